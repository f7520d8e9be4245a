/*
 * Robolectric tests for the Bangla and English help screens, run the same way on both. Each screen
 * is started, and every link in its credit and finishing texts is tapped to check that it opens
 * its own URL through a VIEW intent and spans whole words. Then the three buttons are clicked in
 * turn: one opens the app's market details page, one opens the given site, and sign_up finishes
 * the screen and starts the app's launcher activity.
 */
package com.telrevel.ajonmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    /** A letter, digit or Bengali vowel sign, or the plus that starts a phone number. */
    private static boolean inWord(char c) {
        // Vowel signs are combining marks, not letters, so without the type test a Bengali word
        // ending in one would seem to end early.
        int type = Character.getType(c);
        return Character.isLetterOrDigit(c) || c == '+' || type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK;
    }

    /**
     * Taps every link of a text and checks that each starts a VIEW intent for its own URL, and
     * that each link covers whole words, ending on the last one.
     */
    private static void assertLinksOpenTheirUrls(Activity activity, int textId) {
        TextView text = activity.findViewById(textId);
        Spanned spanned = (Spanned) text.getText();
        URLSpan[] links = spanned.getSpans(0, spanned.length(), URLSpan.class);
        assertTrue(links.length > 0);
        for (URLSpan link : links) {
            int start = spanned.getSpanStart(link), end = spanned.getSpanEnd(link);
            String shown = spanned.subSequence(start, end).toString();
            // Moves start past leading spaces: for " ab", the length 3 minus trimmed length 2
            // shifts start by 1; trailing spaces are not skipped, so a link ending in one fails
            // the next check.
            start += shown.length() - shown.trim().length();
            assertTrue(shown, inWord(spanned.charAt(start)) && inWord(spanned.charAt(end - 1)));
            // Outside neighbours must not be word characters, so a link that cuts into a longer
            // word fails.
            assertTrue(shown, (start == 0 || !inWord(spanned.charAt(start - 1))) && (end == spanned.length() || !inWord(spanned.charAt(end))));
            link.onClick(text);
            // Takes the next intent off Robolectric's queue of started activities, so each link is
            // checked against the intent its own tap started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link.getURL(), intent.getDataString());
        }
    }

    private static void assertHelpScreen(Class<? extends Activity> screen, String site) {
        // Runs the activity through its lifecycle until it is resumed, so its views exist and can
        // be clicked.
        Activity activity = Robolectric.setupActivity(screen);
        assertLinksOpenTheirUrls(activity, R.id.credit);
        assertLinksOpenTheirUrls(activity, R.id.finishing);

        activity.findViewById(R.id.login).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.telrevel.ajonmo", rate.getDataString());

        activity.findViewById(R.id.web).performClick();
        assertEquals(site, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.sign_up).performClick();
        assertTrue(activity.isFinishing());
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        // Only the first category is checked.
        assertEquals(Intent.CATEGORY_LAUNCHER, launcher.getCategories().iterator().next());
        assertEquals("com.telrevel.ajonmo", launcher.getComponent().getPackageName());
    }

    @Test
    public void banglaHelpLinksAndButtons() {
        assertHelpScreen(HelpUs_Activity.class, "http://www.banglakey.example/keypad/");
    }

    @Test
    public void englishHelpLinksAndButtons() {
        assertHelpScreen(HelpUsEn.class, "http://www.banglakey.example/ajonmo/");
    }
}
