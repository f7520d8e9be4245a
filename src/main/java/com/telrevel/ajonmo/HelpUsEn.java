/*
 * Builds an English help and credits screen whose links open outside apps, and whose buttons rate
 * the app, close the screen or open the project website. onCreate fills four TextViews from
 * SpannableStringBuilders, attaching clickable URLSpans and inline ImageSpans at character ranges
 * worked out from the end of each appended piece. Each URLSpan's onClick sends a VIEW intent
 * carrying its own URL, so web, mailto, sms and tel links each go to whatever app handles that
 * scheme. The credit text is then slid upward in an endless loop, and the three buttons are wired
 * to store, close and website actions.
 */
package com.telrevel.ajonmo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

public class HelpUsEn extends AppCompatActivity {
    /**
     * Public and static, and rebuilt from the running package name on every onCreate before the
     * rate intent is made from it.
     */
    public static Uri marketUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_us);
        TextView credit = findViewById(R.id.credit);
        TextView finishing = findViewById(R.id.finishing);
        TextView welcome = findViewById(R.id.txt_welcome);
        TextView goodBye = findViewById(R.id.good_bye);
        SpannableStringBuilder ssbCredit = new SpannableStringBuilder();
        SpannableStringBuilder ssbFinishing = new SpannableStringBuilder();
        SpannableStringBuilder ssbWelcome = new SpannableStringBuilder();
        SpannableStringBuilder ssbGoodBye = new SpannableStringBuilder();

        // Every span below overrides onClick the same way: a VIEW intent whose data is the span's
        // own getURL(), started from this activity.
        URLSpan websiteSpan = new URLSpan("http://www.banglakey.example/ajonmo/") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        URLSpan emailSpan = new URLSpan("mailto:ajonmo@banglakey.example") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };
        // A second span object with the same URL is needed because calling setSpan again with an
        // object already on the builder moves it rather than adding a second link.
        URLSpan websiteSpan2 = new URLSpan("http://www.banglakey.example/ajonmo/") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };
        URLSpan emailSpan2 = new URLSpan("mailto:ajonmo@banglakey.example") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        URLSpan tutsplusSpan = new URLSpan("https://code.tutsplus.com/tutorials/create-a-custom-keyboard-on-android--cms-22615") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        URLSpan freepikSpan = new URLSpan("http://www.freepik.com") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };
        URLSpan flaticonSpan = new URLSpan("http://www.flaticon.com") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };
        URLSpan ccBy3Span = new URLSpan("http://creativecommons.org/licenses/by/3.0") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };
        URLSpan shaheedMinarSpan = new URLSpan("https://commons.wikimedia.org/wiki/File:Shaheed_Minar.svg") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };
        URLSpan ccBySa4Span = new URLSpan("https://creativecommons.org/licenses/by-sa/4.0") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };
        URLSpan omicronLabSpan = new URLSpan("https://www.omicronlab.com/") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        URLSpan stackOverflowSpan = new URLSpan("http://stackoverflow.com/questions/7752580/creating-a-softkeyboard-with-multiple-alternate-characters-per-key") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        URLSpan projonmoSpan = new URLSpan("https://play.google.com/store/apps/details?id=com.jhalmuri.projonmo_keyboard_phonetic&hl=en") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        URLSpan ridmikSpan = new URLSpan("http://www.bangla-keyboard.example/ridmik-keyboard") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        // The sms scheme opens a messaging app addressed to the number, and the tel scheme below
        // opens the dialer with it.
        URLSpan smsSpan = new URLSpan("sms:+8801555010123") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        URLSpan phoneSpan = new URLSpan("tel:+8801555010123") {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getURL()));
                startActivity(intent);
            }
        };

        // Spans are placed by offsets counted back from the end of the text appended just before.
        ssbCredit.append("We are thankful to tutsplus ");
        // The appended text is 28 characters, so the range 19 to 27 covers its last word and
        // leaves out the trailing space.
        ssbCredit.setSpan(tutsplusSpan, ssbCredit.length() - 9, ssbCredit.length() - 1, 0);
        ssbCredit.append(" to develop this app. In this app,   ,  ,  ,  ,  , ");
        // Each ImageSpan draws its icon over a two-character range, and the five ranges step back
        // three characters at a time from the end. The spaces and commas in the text just appended
        // are the slots for these icons, so editing that text means recomputing all five offsets.
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.smritishoudha_small), ssbCredit.length() - 15, ssbCredit.length() - 13, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.sym_keyboard_shift_small), ssbCredit.length() - 12, ssbCredit.length() - 10, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.key_hide_small), ssbCredit.length() - 9, ssbCredit.length() - 7, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.sym_keyboard_delete_small), ssbCredit.length() - 6, ssbCredit.length() - 4, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.tick_small), ssbCredit.length() - 3, ssbCredit.length() - 1, 0);
        ssbCredit.append(" icons and almost all emoticons are developed by Freepik ");
        ssbCredit.setSpan(freepikSpan, ssbCredit.length() - 8, ssbCredit.length() - 1, 0);
        ssbCredit.append(" distributed under CC BY 3.0 ");
        ssbCredit.setSpan(ccBy3Span, ssbCredit.length() - 10, ssbCredit.length() - 1, 0);
        ssbCredit.append(" and we collected these iconse from Flaticon. ");
        ssbCredit.setSpan(flaticonSpan, ssbCredit.length() - 10, ssbCredit.length() - 2, 0);
        ssbCredit.append(" The image of Shaheed Minar used in our app icon is drawn by Nabil Chowdhury ");
        ssbCredit.setSpan(shaheedMinarSpan, ssbCredit.length() - 16, ssbCredit.length() - 1, 0);
        ssbCredit.append(" which we used under CC BY-SA 4.0 ");
        ssbCredit.setSpan(ccBySa4Span, ssbCredit.length() - 13, ssbCredit.length() - 1, 0);
        ssbCredit.append(" license. ");
        ssbCredit.append("At last, we are grateful to stackoverflow ");
        ssbCredit.setSpan(stackOverflowSpan, ssbCredit.length() - 14, ssbCredit.length() - 1, 0);
        ssbCredit.append(" for various sorts of programming solutions।" + " We also remember Avro, ");
        // The range from six to two before the end covers the four-letter name just before the
        // closing comma and space.
        ssbCredit.setSpan(omicronLabSpan, ssbCredit.length() - 6, ssbCredit.length() - 2, 0);
        ssbCredit.append("  the pioneer of bengali phonetic computing. We remember Projonmo and Ridmik ");
        // In the closing text the last name is six characters plus a trailing space, so the range
        // from seven to one before the end covers it. The other name is eight characters ending
        // just before the five-character " and ", which puts it at twenty to twelve before the
        // end.
        ssbCredit.setSpan(projonmoSpan, ssbCredit.length() - 20, ssbCredit.length() - 12, 0);
        ssbCredit.setSpan(ridmikSpan, ssbCredit.length() - 7, ssbCredit.length() - 1, 0);
        ssbCredit.append(" for their great attribution to bengali language in android environment.");
        // The leading newline puts a line break before the first sentence of this block.
        ssbFinishing.append("\nYour well wish for us is the greatest help to us. You can help us more by giving ");
        ssbFinishing.append(" any suggestion to our website or e-mail or phone. ");
        // These three ranges count only into the 51-character text just appended: 23 to 30 is
        // "website", 34 to 40 is "e-mail" and 44 to 49 is "phone" without its period. Note which
        // span object goes on which word.
        ssbFinishing.setSpan(websiteSpan, ssbFinishing.length() - 28, ssbFinishing.length() - 21, 0);
        ssbFinishing.setSpan(emailSpan2, ssbFinishing.length() - 17, ssbFinishing.length() - 11, 0);
        ssbFinishing.setSpan(phoneSpan, ssbFinishing.length() - 7, ssbFinishing.length() - 2, 0);
        ssbFinishing.append(" If this app helps you something then you can rate us by the 'Rate us' button at the bottom of this screen. ");
        ssbFinishing.append(" Please don't forget to give your valuable suggestion at ");
        ssbFinishing.append(" banglakey.example/ajonmo website ");
        // The appended text is 34 characters, so this range starts at its leading space and stops
        // just before the 9-character " website ", covering the site address.
        ssbFinishing.setSpan(websiteSpan2, ssbFinishing.length() - 34, ssbFinishing.length() - 9, 0);
        ssbFinishing.append(" or ajonmo@banglakey.example E-mail address ");
        // The 16-character " E-mail address " tail is excluded, and the range starts after the
        // 4-character " or ", so it covers only the address.
        ssbFinishing.setSpan(emailSpan, ssbFinishing.length() - 40, ssbFinishing.length() - 16, 0);
        ssbFinishing.append(" or  +88 01 55 501 0123 ");
        // The range ends one character before the end, so the number's trailing space is left
        // unlinked.
        ssbFinishing.setSpan(smsSpan, ssbFinishing.length() - 19, ssbFinishing.length() - 1, 0);
        ssbFinishing.append(" phone number by comment/mail/SMS.  ");
        ssbWelcome.append("Welcome to Ajonmo Bangla Family");
        ssbGoodBye.append("Best of luck. Thank you.");
        credit.setText(ssbCredit);
        finishing.setText(ssbFinishing);
        welcome.setText(ssbWelcome);
        goodBye.setText(ssbGoodBye);
        // Without LinkMovementMethod the TextView would not pass taps to its URLSpans, and none of
        // the links would respond.
        credit.setMovementMethod(LinkMovementMethod.getInstance());
        credit.setSelected(true);
        finishing.setMovementMethod(LinkMovementMethod.getInstance());
        finishing.setSelected(true);

        // X stays fixed while the view is drawn from 200 pixels below its place up to 50 pixels
        // below, a rise of 150 pixels each cycle.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 50.0f);
        translateAnimation.setDuration(15000);
        // Each cycle restarts from the start, and the repeats go on without end, so the credits
        // keep scrolling upward every 15 seconds.
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        // setAnimation attaches the animation to the view, and it plays once the view is drawn.
        credit.setAnimation(translateAnimation);

        // The market scheme asks a store app to open this package's own listing.
        marketUri = Uri.parse("market://details?id=" + getPackageName());
        final Intent goToMarket = new Intent("android.intent.action.VIEW", marketUri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        Button rate = findViewById(R.id.login);
        // Each button's label is set here in code, replacing whatever text the layout gives it.
        rate.setText("RATE US");
        rate.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // If no installed app handles the market URI, the failure is caught and ignored,
                // and the tap does nothing.
                try {
                    startActivity(goToMarket);
                } catch (Throwable e) {
                }
            }
        });

        Button close = findViewById(R.id.sign_up);
        close.setText("CLOSE");
        close.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The screen finishes first, and then the package's launcher activity is started
                // by its fixed package name. getLaunchIntentForPackage returns null when that
                // package has no launcher entry, and the null check then skips the start.
                finish();
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.telrevel.ajonmo");
                if (launchIntentForPackage != null) {
                    startActivity(launchIntentForPackage);
                }
            }
        });

        Button web = findViewById(R.id.web);
        web.setText(" VISIT WEBSITE ");
        web.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // This opens the same site address as the website spans, but from a button.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://www.banglakey.example/ajonmo/"));
                startActivity(intent);
            }
        });
    }
}
