/*
 * Sets up the main screen: a four-tab TabLayout kept in step with a ViewPager, plus buttons for
 * keyboard setup and navigation. Tab taps move the pager and page swipes reselect the matching
 * tab, so both stay on the same index. Two buttons hand off to the system input method picker and
 * the input method settings, one ends the whole process, and one opens the help screen by explicit
 * component.
 */
package com.telrevel.ajonmo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	    TabLayout tabLayout = findViewById(R.id.tabs);
	    // The adapter's page count is read from the tab count, so all tabs must be added before
	    // the adapter is built.
	    tabLayout.addTab(tabLayout.newTab().setText("বাংলা"));
	    tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.key_ab));
	    tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.key_num));
		tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ajonmo_num));
		final ViewPager pager = findViewById(R.id.pager);
	    AlternatePagerAdapter adapter = new AlternatePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
	    pager.setAdapter(adapter);

	    Button keyboardButton = findViewById(R.id.default_btn);
	    Button enableButton = findViewById(R.id.enable_btn);
	    // This covers the swipe-to-tab direction; the listener below covers tab-to-page.
	    pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
	    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
	        @Override
	        public final void onTabSelected(TabLayout.Tab tab) {
	            pager.setCurrentItem(tab.getPosition());
	        }

	        @Override
	        public final void onTabUnselected(TabLayout.Tab tab) {
	        }

	        @Override
	        public final void onTabReselected(TabLayout.Tab tab) {
	        }
	    });
		keyboardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				((InputMethodManager) MainActivity.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
			}
		});
		enableButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// A keyboard must be enabled in these settings before it appears in the picker.
				startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS"));
			}
		});
		findViewById(R.id.sign_up).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// Ends the whole app process, not only this activity.
				android.os.Process.killProcess(android.os.Process.myPid());
				MainActivity.this.finish();
			}
		});
		findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_MAIN);
					// The target is named by package and class strings, so renaming the package or
					// HelpUs_Activity requires changing these strings too.
					intent.setComponent(new ComponentName("com.telrevel.ajonmo", "com.telrevel.ajonmo.HelpUs_Activity"));
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					MainActivity.this.startActivity(intent);

			}
		});

	}
}
