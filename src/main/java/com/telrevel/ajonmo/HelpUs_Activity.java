/*
 * Builds a credits and feedback screen. Two rich-text paragraphs are built in
 * SpannableStringBuilders. Clickable URLSpans and inline ImageSpans are attached by character
 * offsets counted back from the builder's current end, so each range refers to the text just
 * appended. Both paragraphs are shown in TextViews whose taps reach the spans through
 * LinkMovementMethod, and the credit text slides upward in a repeating TranslateAnimation. Three
 * buttons open this package's store page, close the screen and relaunch the app's launcher
 * activity, or open the website.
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

public class HelpUs_Activity extends AppCompatActivity {
    /**
     * Static, so it is shared across instances; it holds null until the first onCreate assigns it.
     */
    public static Uri marketUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_us);
        TextView credit = findViewById(R.id.credit);
        TextView finishing = findViewById(R.id.finishing);
        SpannableStringBuilder ssbCredit = new SpannableStringBuilder();
        SpannableStringBuilder ssbFinishing = new SpannableStringBuilder();
        // Each link is an anonymous URLSpan whose onClick parses getURL() back into a Uri and
        // starts a VIEW activity with it. The scheme (http, https, mailto, sms) decides which app
        // answers. All the spans below repeat this pattern.
        URLSpan websiteSpan = new URLSpan("http://www.banglakey.example/keypad/") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        URLSpan emailSpan = new URLSpan("mailto:keypad@banglakey.example") {
            @Override
            public final void onClick(View widget) {
                Intent mailIntent = new Intent("android.intent.action.VIEW");
                mailIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(mailIntent);
            }
        };
        // Same target as websiteSpan, but a separate object. Setting an already attached span again only
        // moves it, so each visible link needs its own instance.
        URLSpan websiteSpan2 = new URLSpan("http://www.banglakey.example/keypad/") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        // A duplicate of emailSpan for the same reason as websiteSpan2.
        URLSpan emailSpan2 = new URLSpan("mailto:keypad@banglakey.example") {
            @Override
            public final void onClick(View widget) {
                Intent mailIntent = new Intent("android.intent.action.VIEW");
                mailIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(mailIntent);
            }
        };
        URLSpan tutsplusSpan = new URLSpan("https://code.tutsplus.com/tutorials/create-a-custom-keyboard-on-android--cms-22615") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };

        URLSpan freepikSpan = new URLSpan("http://www.freepik.com") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        URLSpan flaticonSpan = new URLSpan("http://www.flaticon.com") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        URLSpan ccBy3Span = new URLSpan("http://creativecommons.org/licenses/by/3.0") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };

        URLSpan shaheedMinarSpan = new URLSpan("https://commons.wikimedia.org/wiki/File:Shaheed_Minar.svg") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        URLSpan ccBySa4Span = new URLSpan("https://creativecommons.org/licenses/by-sa/4.0") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        URLSpan omicronLabSpan = new URLSpan("https://www.omicronlab.com/") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };


        URLSpan stackOverflowSpan = new URLSpan("http://stackoverflow.com/questions/7752580/creating-a-softkeyboard-with-multiple-alternate-characters-per-key") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };

        URLSpan projonmoSpan = new URLSpan("https://play.google.com/store/apps/details?id=com.jhalmuri.projonmo_keyboard_phonetic&hl=en") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        URLSpan mayabiSpan = new URLSpan("https://mayabisoft.wordpress.com/") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        URLSpan ridmikSpan = new URLSpan("http://www.keyboard-dev.example/ridmik-keyboard") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        // The sms: URI goes to whichever app handles it, with the number taken from the URI.
        URLSpan smsSpan = new URLSpan("sms:+8801005550100") {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getURL()));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        };
        // After the append the text ends in "tutsplus " (9 chars), so L-9 to L-1 links the eight
        // letters and leaves the trailing space unlinked. Most later text spans follow this same
        // one-trailing-space pattern.
        ssbCredit.append("এই অ্যাপটি উন্নয়নে আমরা tutsplus ");
        ssbCredit.setSpan(tutsplusSpan, ssbCredit.length() - 9, ssbCredit.length() - 1, 0);
        ssbCredit.append(" এর কাছে বিশেষভাবে কৃতজ্ঞ। এই অ্যাপে ব্যবহৃত ");
        // Sixteen placeholder chars: five groups of two spaces and a comma, then a final space.
        // The spans below start 15, 12, 9, 6 and 3 from the end and each cover two chars, so the
        // five icons sit three chars apart.
        ssbCredit.append("  ,  ,  ,  ,  , ");
        // Each ImageSpan loads its drawable resource through this Activity as Context and replaces
        // its two chars with the image.
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.smritishoudha_small), ssbCredit.length() - 15, ssbCredit.length() - 13, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.sym_keyboard_shift_small), ssbCredit.length() - 12, ssbCredit.length() - 10, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.key_hide_small), ssbCredit.length() - 9, ssbCredit.length() - 7, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.sym_keyboard_delete_small), ssbCredit.length() - 6, ssbCredit.length() - 4, 0);
        ssbCredit.setSpan(new ImageSpan(this, R.drawable.tick_small), ssbCredit.length() - 3, ssbCredit.length() - 1, 0);
        ssbCredit.append(" আইকনগুলো এবং প্রায় সবগুলো ইমোটিকন Freepik ");
        // "Freepik " is 8 chars, so L-8 to L-1 covers the seven letters.
        ssbCredit.setSpan(freepikSpan, ssbCredit.length() - 8, ssbCredit.length() - 1, 0);
        ssbCredit.append(" এর তৈরি যা CC BY 3.0 ");
        // "CC BY 3.0 " is 10 chars, so L-10 to L-1 covers the licence name.
        ssbCredit.setSpan(ccBy3Span, ssbCredit.length() - 10, ssbCredit.length() - 1, 0);
        ssbCredit.append(" লাইসেন্সের আওতায় Flaticon ");
        ssbCredit.setSpan(flaticonSpan, ssbCredit.length() - 9, ssbCredit.length() - 1, 0);
        ssbCredit.append(" থেকে নেয়া হয়েছে। ");

        ssbCredit.append(" অ্যাপ আইকনে ব্যবহৃত শহীদ মিনারের ছবিটি এঁকেছেন Rafiq Chowdhury ");
        // "Rafiq Chowdhury" is 15 chars, and with the trailing space that gives L-16.
        ssbCredit.setSpan(shaheedMinarSpan, ssbCredit.length() - 16, ssbCredit.length() - 1, 0);
        ssbCredit.append(" যা CC BY-SA 4.0 ");
        // "CC BY-SA 4.0" is 12 chars plus a space, hence L-13.
        ssbCredit.setSpan(ccBySa4Span, ssbCredit.length() - 13, ssbCredit.length() - 1, 0);
        ssbCredit.append(" লাইসেন্সের আওতায় ব্যবহার করা হয়েছে। ");
        ssbCredit.append("সর্বোপরি প্রোগ্রামিং সংক্রান্ত বিভিন্ন সমাধানের জন্য stackoverflow ");
        ssbCredit.setSpan(stackOverflowSpan, ssbCredit.length() - 14, ssbCredit.length() - 1, 0);
        ssbCredit.append(" এর কথা উল্লেখ না করলেই নয়। বাংলা ফোনেটিক টাইপিং-এর অগ্রদূত অভ্র ");
        // Offsets count UTF-16 chars, not visible letters. The Bengali word before the trailing
        // space is four code units, including a joining sign, hence L-5.
        ssbCredit.setSpan(omicronLabSpan, ssbCredit.length() - 5, ssbCredit.length() - 1, 0);
        ssbCredit.append(" এবং অ্যান্ড্রয়েড বাংলা কী-বোর্ড হিসেবে মায়াবী, প্রজন্ম ও রিদ্মিক ");
        // Three spans fall in one appended run, each ending one char before the following comma or
        // space. Editing any of the three words changes the offsets of the spans before it.
        ssbCredit.setSpan(mayabiSpan, ssbCredit.length() - 27, ssbCredit.length() - 20, 0);
        ssbCredit.setSpan(projonmoSpan, ssbCredit.length() - 18, ssbCredit.length() - 11, 0);
        ssbCredit.setSpan(ridmikSpan, ssbCredit.length() - 8, ssbCredit.length() - 1, 0);
        ssbCredit.append("এর অবদানের কথাও কৃতজ্ঞতার সাথে স্মরণ করছি।");
        ssbFinishing.append("আমাদের জন্য আপনার আন্তরিক শুভকামনাই সবচেয়ে বড় সাহায্য। আর যদি এই অ্যাপ সম্পর্কে  ");
        ssbFinishing.append(" কোন পরামর্শ বা অভিযোগ আমাদের ওয়েবসাইট বা ই-মেল ");
        // Both ranges point into the run just appended: the website word ends 10 chars from the
        // end, and the e-mail word ends one char from the end.
        ssbFinishing.setSpan(websiteSpan, ssbFinishing.length() - 19, ssbFinishing.length() - 10, 0);
        ssbFinishing.setSpan(emailSpan, ssbFinishing.length() - 6, ssbFinishing.length() - 1, 0);
        ssbFinishing.append(" ঠিকানায় জানান তাহলে বিশেষভাবে কৃতজ্ঞ থাকব। অ্যাপটি যদি আপনার সামান্য উপকারেও ");
        ssbFinishing.append(" এসে থাকে তাহলে নীচের রেটিং বাটনের মাধ্যমে আপনার রেটিং জানাতে পারেন। ");
        ssbFinishing.append(" banglakey.example/keypad ওয়েবসাইটে ");
        // The range runs from L-36 to L-12, so it depends on the exact length of the Bengali word
        // that follows the domain text.
        ssbFinishing.setSpan(websiteSpan2, ssbFinishing.length() - 36, ssbFinishing.length() - 12, 0);
        ssbFinishing.append(" বা keypad@banglakey.example ই-মেল ঠিকানায় ");
        // The 24-char address is followed by 16 trailing chars, so L-40 to L-16 covers exactly the
        // address. As with websiteSpan2, this depends on the UTF-16 length of the Bengali words
        // after it.
        ssbFinishing.setSpan(emailSpan2, ssbFinishing.length() - 40, ssbFinishing.length() - 16, 0);
        ssbFinishing.append(" বা  +88 01 00 555 0100 ");
        // "+88 01 00 555 0100" is 18 chars plus a trailing space, so L-19 to L-1 links the whole
        // number.
        ssbFinishing.setSpan(smsSpan, ssbFinishing.length() - 19, ssbFinishing.length() - 1, 0);
        ssbFinishing.append(" ফোন নাম্বারে এসএমএস'র মাধ্যমে আপনার মূল্যবান মতামত জানানোর অনুরোধ রইল আবারও। ");
        credit.setText(ssbCredit);
        finishing.setText(ssbFinishing);
        // LinkMovementMethod routes taps on the text to the URLSpans' onClick; without it the
        // links would show but not respond.
        credit.setMovementMethod(LinkMovementMethod.getInstance());
        credit.setSelected(true);
        finishing.setMovementMethod(LinkMovementMethod.getInstance());
        finishing.setSelected(true);
        // The Y offset goes from 200 to 50 pixels over 15 s. Each repeat restarts from the
        // beginning, and a repeat count of 2 means three runs, 45 s in all.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 50.0f);
        translateAnimation.setDuration(15000);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(2);
        // setAnimation attaches the animation without an explicit start call, so it begins when
        // the view is next drawn.
        credit.setAnimation(translateAnimation);
        // Built from getPackageName(), so the store link follows the package the app is installed
        // as.
        marketUri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", marketUri);
        // NO_HISTORY keeps the store screen off the back stack once it is left. NEW_DOCUMENT
        // together with MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        Button rate = findViewById(R.id.login);
        rate.setText("রেটিং দিন");
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // startActivity throws ActivityNotFoundException when no app handles market: URIs.
                // The empty catch makes the tap do nothing in that case instead of ending the app.
                try {
                    HelpUs_Activity.this.startActivity(goToMarket);
                } catch (Throwable e) {
                }
            }
        });
        Button close = findViewById(R.id.sign_up);
        close.setText("বন্ধ করুন");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The screen finishes first, then the app's launch intent is started.
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // hence the check.
                HelpUs_Activity.this.finish();
                Intent i = HelpUs_Activity.this.getPackageManager().getLaunchIntentForPackage("com.telrevel.ajonmo");
                if (i != null) {
                    HelpUs_Activity.this.startActivity(i);
                }
            }
        });

        Button web = findViewById(R.id.web);
        web.setText("ওয়েবসাইট দেখুন");
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                // Same address as websiteSpan, opened from a button instead of from the text.
                webIntent.setData(Uri.parse("http://www.banglakey.example/keypad/"));
                HelpUs_Activity.this.startActivity(webIntent);
            }
        });
    }
}
