/*
 * Builds a four-tab screen whose tabs and ViewPager stay in step, each page being an about
 * fragment from AboutPagerAdapter. Page swipes move the tab selection through the TabLayout
 * listener, and tab taps move the pager. The remaining buttons open the system keyboard picker,
 * open the input method settings, end the app's process, or launch the HelpUsEn activity.
 */
package com.telrevel.ajonmo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

public class MainActivityEN extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_en);

        TabLayout tabLayout = findViewById(R.id.tabs);

        // Tab order matters: the tab count sizes the adapter below and each tab index is used as a
        // page index.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.key_ab));
        tabLayout.addTab(tabLayout.newTab().setText("বাংলা"));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.key_num));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ajonmo_num));

        final ViewPager viewPager = findViewById(R.id.pager);
        // Created after the tabs are added so getTabCount returns 4, matching the adapter's four
        // cases.
        final AboutPagerAdapter adapter = new AboutPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        final Button defaultButton = findViewById(R.id.default_btn);
        final Button enableButton = findViewById(R.id.enable_btn);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Selecting a tab switches the pager to the matching page
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map one-to-one onto page indexes.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker dialog lets the user choose which enabled keyboard is active.
                InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imeManager.showInputMethodPicker();
            }
        });

        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system screen where keyboards are enabled or disabled.
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                startActivity(intent);
            }
        });

        Button btnSignUp = findViewById(R.id.sign_up);
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this app's whole process rather than just this activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                finish();
            }
        });

        Button btnMore = findViewById(R.id.more);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // Explicit component in this app's own package, started as a new task like a
                // launcher entry.
                intent.setComponent(new ComponentName("com.telrevel.ajonmo", "com.telrevel.ajonmo.HelpUsEn"));
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

}
