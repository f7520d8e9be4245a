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
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen with credit and contact text (tappable links, inline icons) and buttons to rate the app,
 * close the screen or open the website.
 */
public class HelpUsEn extends AppCompatActivity {
    /**
     * Rebuilt from the package name on every onCreate, so it always points at the store page for
     * the running package.
     */
    public static Uri marketUri;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.help_us);
        TextView textView = (TextView) findViewById(R.id.credit);
        TextView textView2 = (TextView) findViewById(R.id.finishing);
        TextView textView3 = (TextView) findViewById(R.id.txt_welcome);
        TextView textView4 = (TextView) findViewById(R.id.good_bye);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();

        // Every span below overrides the click to start a plain VIEW intent for its own URL from
        // this activity. The scheme picks the handler: web page, mail, SMS or dialer.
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
        // A span object can sit at only one place in a builder, and setting it again moves it. The
        // second website and e-mail links in the contact text therefore need their own instances.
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
        spannableStringBuilder.append("We are thankful to tutsplus ");
        // "We are thankful to tutsplus " is 28 characters, so length-9 to length-1 covers the
        // 8-character name and leaves the trailing blank unlinked.
        spannableStringBuilder.setSpan(tutsplusSpan, spannableStringBuilder.length() - 9, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" to develop this app. In this app,   ,  ,  ,  ,  , ");
        // Each icon is drawn over two characters of the blank-and-comma run at the end of the text
        // just appended. Editing that run shifts every icon.
        spannableStringBuilder.setSpan(new ImageSpan(this, R.drawable.smritishoudha_small), spannableStringBuilder.length() - 15, spannableStringBuilder.length() - 13, 0);
        spannableStringBuilder.setSpan(new ImageSpan(this, R.drawable.sym_keyboard_shift_small), spannableStringBuilder.length() - 12, spannableStringBuilder.length() - 10, 0);
        spannableStringBuilder.setSpan(new ImageSpan(this, R.drawable.key_hide_small), spannableStringBuilder.length() - 9, spannableStringBuilder.length() - 7, 0);
        spannableStringBuilder.setSpan(new ImageSpan(this, R.drawable.sym_keyboard_delete_small), spannableStringBuilder.length() - 6, spannableStringBuilder.length() - 4, 0);
        spannableStringBuilder.setSpan(new ImageSpan(this, R.drawable.tick_small), spannableStringBuilder.length() - 3, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" icons and almost all emoticons are developed by Freepik ");
        spannableStringBuilder.setSpan(freepikSpan, spannableStringBuilder.length() - 8, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" distributed under CC BY 3.0 ");
        spannableStringBuilder.setSpan(ccBy3Span, spannableStringBuilder.length() - 10, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" and we collected these iconse from Flaticon. ");
        spannableStringBuilder.setSpan(flaticonSpan, spannableStringBuilder.length() - 10, spannableStringBuilder.length() - 2, 0);
        spannableStringBuilder.append(" The image of Shaheed Minar used in our app icon is drawn by Nabil Chowdhury ");
        spannableStringBuilder.setSpan(shaheedMinarSpan, spannableStringBuilder.length() - 16, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" which we used under CC BY-SA 4.0 ");
        spannableStringBuilder.setSpan(ccBySa4Span, spannableStringBuilder.length() - 13, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" license. ");
        spannableStringBuilder.append("At last, we are grateful to stackoverflow ");
        spannableStringBuilder.setSpan(stackOverflowSpan, spannableStringBuilder.length() - 14, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" for various sorts of programming solutions।" + " We also remember Avro, ");
        // length-6 to length-2 links only the four-letter name and skips the trailing ", ".
        spannableStringBuilder.setSpan(omicronLabSpan, spannableStringBuilder.length() - 6, spannableStringBuilder.length() - 2, 0);
        spannableStringBuilder.append("  the pioneer of bengali phonetic computing. We remember Projonmo and Ridmik ");
        // Both links are measured from the same end, so they must be set before the next append.
        // "Projonmo and Ridmik " is 20 characters, so length-20 to length-12 is "Projonmo".
        spannableStringBuilder.setSpan(projonmoSpan, spannableStringBuilder.length() - 20, spannableStringBuilder.length() - 12, 0);
        spannableStringBuilder.setSpan(ridmikSpan, spannableStringBuilder.length() - 7, spannableStringBuilder.length() - 1, 0);
        spannableStringBuilder.append(" for their great attribution to bengali language in android environment.");
        spannableStringBuilder2.append("\nYour well wish for us is the greatest help to us. You can help us more by giving ");
        spannableStringBuilder2.append(" any suggestion to our website or e-mail or phone. ");
        // These three links are counted back from the end of the second append only, so the first
        // sentence stays unlinked. "website or e-mail or phone. " is 28 characters, so length-17
        // to length-11 is "e-mail".
        spannableStringBuilder2.setSpan(websiteSpan, spannableStringBuilder2.length() - 28, spannableStringBuilder2.length() - 21, 0);
        spannableStringBuilder2.setSpan(emailSpan2, spannableStringBuilder2.length() - 17, spannableStringBuilder2.length() - 11, 0);
        spannableStringBuilder2.setSpan(phoneSpan, spannableStringBuilder2.length() - 7, spannableStringBuilder2.length() - 2, 0);
        spannableStringBuilder2.append(" If this app helps you something then you can rate us by the 'Rate us' button at the bottom of this screen. ");
        spannableStringBuilder2.append(" Please don't forget to give your valuable suggestion at ");
        spannableStringBuilder2.append(" banglakey.example/ajonmo website ");
        // Covers the leading blank and the site name and stops before " website ", the last 9
        // characters.
        spannableStringBuilder2.setSpan(websiteSpan2, spannableStringBuilder2.length() - 34, spannableStringBuilder2.length() - 9, 0);
        spannableStringBuilder2.append(" or ajonmo@banglakey.example E-mail address ");
        // Covers the address and stops before " E-mail address ", the last 16 characters.
        spannableStringBuilder2.setSpan(emailSpan, spannableStringBuilder2.length() - 40, spannableStringBuilder2.length() - 16, 0);
        spannableStringBuilder2.append(" or  +88 01 55 501 0123 ");
        // Tapping the number opens an SMS, while tapping the word "phone" above opens the dialer.
        spannableStringBuilder2.setSpan(smsSpan, spannableStringBuilder2.length() - 19, spannableStringBuilder2.length() - 1, 0);
        spannableStringBuilder2.append(" phone number by comment/mail/SMS.  ");
        spannableStringBuilder3.append("Welcome to Ajonmo Bangla Family");
        spannableStringBuilder4.append("Best of luck. Thank you.");
        textView.setText(spannableStringBuilder);
        textView2.setText(spannableStringBuilder2);
        textView3.setText(spannableStringBuilder3);
        textView4.setText(spannableStringBuilder4);
        // Without a link movement method the spans display but do not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setSelected(true);
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        textView2.setSelected(true);

        // Moves the text only vertically, from 200 px below its laid-out position up to 50 px
        // below it.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 50.0f);
        translateAnimation.setDuration(15000);
        // Mode 1 restarts each cycle from the start, and a count of -1 repeats without end, so the
        // credits keep scrolling upward every 15 seconds.
        translateAnimation.setRepeatMode(1);
        translateAnimation.setRepeatCount(-1);
        textView.setAnimation(translateAnimation);

        marketUri = Uri.parse("market://details?id=" + getPackageName());
        final Intent intent = new Intent("android.intent.action.VIEW", marketUri);
        intent.addFlags(1208483840);

        Button button = (Button) findViewById(R.id.login);
        button.setText("RATE US");
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Any failure to start the store intent is ignored, so the button then does
                // nothing.
                try {
                    startActivity(intent);
                } catch (Throwable th) {
                }
            }
        });

        Button button2 = (Button) findViewById(R.id.sign_up);
        button2.setText("CLOSE");
        button2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Finishes this screen first, then opens the launcher activity of the named
                // package. If it has none the screen just closes.
                finish();
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.telrevel.ajonmo");
                if (launchIntentForPackage != null) {
                    startActivity(launchIntentForPackage);
                }
            }
        });

        Button button3 = (Button) findViewById(R.id.web);
        button3.setText(" VISIT WEBSITE ");
        button3.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://www.banglakey.example/ajonmo/"));
                startActivity(intent);
            }
        });
    }
}
