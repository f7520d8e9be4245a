/*
 * Robolectric tests for the Bangla and English home screens. Each one clicks its four tabs and
 * then swipes the pager, checking after each step that the selected tab and the HTML loaded into
 * the visible page's WebView match the expected string resources in order. Each one also clicks
 * the three buttons and checks that they show the input-method picker, open the input-method
 * settings, and open the matching help screen. PickerShadow replaces the picker call with a static
 * flag, and each run resets that flag first.
 */
package com.telrevel.ajonmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainScreensTest.PickerShadow.class)
public class MainScreensTest {

    /** The HTML of the page at the pager's current item: the pager keeps its neighbours too. */
    private static String shownPage(AppCompatActivity activity) {
        // The pager places pages side by side, each one pager width wide, so the current page is
        // the fragment whose left edge is at currentItem × width: with a width of 480 and item 2,
        // that is 960. If no fragment matches, the result is null and the caller's comparison
        // fails.
        ViewPager pager = activity.findViewById(R.id.pager);
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getView().getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                WebView webView = page.getView().findViewById(R.id.webView);
                // Reads back the data most recently passed to loadDataWithBaseURL, which the
                // caller compares with a string resource.
                return shadowOf(webView).getLastLoadDataWithBaseURL().data;
            }
        }
        return null;
    }

    private static void assertTabsShowPages(AppCompatActivity activity, int... items) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The tab views sit in the TabLayout's first child, so clicking them works like a finger
        // on a tab.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getString(items[0]), shownPage(activity));
        // Goes from tab 3 down to 0, so each click moves to a different page and the swipe below
        // starts from page 0.
        for (int tab = 3; tab >= 0; tab--) {
            tabViews.getChildAt(tab).performClick();
            // Lets the pager's scroll and page-change callbacks run before the page and tab are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(items[tab]), shownPage(activity));
            assertTrue(tabs.getTabAt(tab).isSelected());
        }
        // A swipe from right to left moves the pager on one page, and its tab follows.
        View pager = activity.findViewById(R.id.pager);
        long now = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Down at x 250, then a move to 150 and an up at 50 within 40 ms, drags 200 pixels to the
        // left quickly enough to count as a fling.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 150, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getTabAt(1).isSelected());
        assertEquals(activity.getString(items[1]), shownPage(activity));
    }

    @Test
    public void banglaHomeTabsFollowItemOrder() {
        AppCompatActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTabsShowPages(activity, R.string.about_item_1, R.string.about_item_2, R.string.about_item_3, R.string.about_item_4);
    }

    @Test
    public void englishHomeTabsFollowAboutPagerAdapter() {
        AppCompatActivity activity = Robolectric.setupActivity(MainActivityEN.class);
        // The English screen's first two tabs show the second and first items, so the expected
        // order differs from the Bangla one.
        assertTabsShowPages(activity, R.string.about_item_2, R.string.about_item_1, R.string.about_item_3, R.string.about_item_4);
    }

    /** Records the input-method picker, which Robolectric does not show. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so it outlives each test; assertButtons clears it before starting a screen.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    private static void assertButtons(Class<? extends Activity> home, String help) {
        PickerShadow.shown = false;
        Activity activity = Robolectric.setupActivity(home);
        activity.findViewById(R.id.default_btn).performClick();
        assertTrue(PickerShadow.shown);

        activity.findViewById(R.id.enable_btn).performClick();
        // enable_btn is expected to open the system's input-method settings screen.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // more must start the help activity named by its full class name.
        assertEquals(help, more.getComponent().getClassName());
    }

    @Test
    public void banglaHomeButtonsOpenPickerSettingsAndBanglaHelp() {
        assertButtons(MainActivity.class, HelpUs_Activity.class.getName());
    }

    @Test
    public void englishHomeButtonsOpenPickerSettingsAndEnglishHelp() {
        assertButtons(MainActivityEN.class, HelpUsEn.class.getName());
    }
}
