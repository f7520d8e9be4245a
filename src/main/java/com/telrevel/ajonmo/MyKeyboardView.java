/*
 * Draws extra hint characters onto the keys of whichever layout SimpleIME currently has active,
 * and remaps long presses to alternate key codes. onDraw lets the base KeyboardView paint the keys
 * first. It then picks one branch by comparing SimpleIME.currentKeyboard with SimpleIME's static
 * keyboard instances, and places each hint at a fixed fraction of a key's bounds, finding keys by
 * their position in the layout's key list. The static mode character SimpleIME.keyboardMode2 sets
 * the hint color and, for 'L', swaps icons or labels on fixed key positions. onLongPress looks up
 * the pressed key's first code in a fixed table and forwards the result to the attached
 * OnKeyboardActionListener, falling back to the base class for any code not in the table.
 */
package com.telrevel.ajonmo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

/**
 * Holds no keyboard state of its own: every draw reads the static fields of SimpleIME. Keys are
 * addressed only by index, so each branch of onDraw depends on the XML key order of the layout it
 * targets.
 */
public class MyKeyboardView extends KeyboardView {
    /**
     * Kept only so onDraw can read the display density from its resources when sizing hint text
     * and stroke widths.
     */
    Context context;

    /**
     * The only constructor takes an AttributeSet, so the view is meant to be inflated from a
     * layout or built with explicit attributes; the context is stored before any draw can need it.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // draws the secondary (long press) characters on top of the keys of the current layout
    @Override
    public void onDraw(Canvas canvas)  {
        // getKeyboard() must already return a keyboard when the first draw happens, or this line
        // throws. The list is in the order the keys were declared in the layout, which is what the
        // fixed indices below rely on.
        List<Keyboard.Key> keys = getKeyboard().getKeys();

        // The base class paints key backgrounds, labels and icons first, so every hint drawn after
        // this line lands on top of them.
        super.onDraw(canvas);

        // A new Paint is built on each draw, so color, size and stroke changes made inside one
        // branch never carry over into the next frame.
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.rgb(171,171,150));
        // The color starts at (171,171,150) and is replaced only for modes 'L' and 'B'; any other
        // mode character keeps that starting value for the first hints of each branch.
        if(SimpleIME.keyboardMode2 == 'L')
            paint.setColor(Color.BLACK);
        else if(SimpleIME.keyboardMode2 == 'B')
            paint.setColor(Color.rgb(255,215,0));

        // Density scales the dp-style sizes below into pixels; for example a density of 2.0
        // doubles every text size and stroke width.
        float fontDensity = context.getResources().getDisplayMetrics().density;
        // The product is truncated to a whole pixel: with density 1.5 the size is (int)18.0 = 18,
        // with density 2.75 it is (int)33.0 = 33.
        paint.setTextSize((int)(12 * fontDensity));

        // The three Bangla layouts share one placement table, so each needs at least 34 keys
        // (indices up to 33) in matching positions. Key x, y, width and height are ints, so every
        // fraction below is integer division. With Paint.Align.CENTER the x value is the hint's
        // horizontal center and y is its text baseline.
        if( SimpleIME.currentKeyboard == SimpleIME.banglaKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.banglaAltKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.banglaHighKeyboard) {

            // Worked placement for a key at x=100, y=0, width 80, height 120: x is 100 + 80/5 =
            // 116, and y is 0 + 120/4 + 120/16 = 30 + 7 = 37.
            canvas.drawText("\u09fa", (keys.get(1).x + keys.get(1).width/5), (keys.get(1).y + keys.get(1).height/4 + keys.get(1).height/16), paint);
            // The usual top-right spot is width minus a quarter: with width 80 the center lands at
            // x + 60, mirroring the top-left spot at x + 20.
            canvas.drawText("\u0982", (keys.get(1).x + keys.get(1).width - keys.get(1).width/4), (keys.get(1).y + keys.get(1).height/4), paint);
            canvas.drawText("\u09f0", (keys.get(2).x + keys.get(2).width/4), (keys.get(2).y + keys.get(2).height/4), paint);
            canvas.drawText("\u0985", (keys.get(2).x + keys.get(2).width - keys.get(2).width/4), (keys.get(2).y + keys.get(2).height/4), paint);
            // This string is centered horizontally on key 2 and sits just above the bottom edge:
            // with height 120 the baseline is y + 120 - 6 = y + 114.
            canvas.drawText("\u09ac'\u09ab\u09b2\u09be", (keys.get(2).x + keys.get(2).width/2), (keys.get(2).y + keys.get(2).height - keys.get(2).height/18), paint);
            canvas.drawText("\u09c7", (keys.get(3).x + keys.get(3).width/4), (keys.get(3).y + keys.get(3).height/4), paint);
            canvas.drawText("\u098f", (keys.get(3).x + keys.get(3).width - keys.get(3).width/4), (keys.get(3).y + keys.get(3).height/4), paint);
            // Bottom-row hints subtract height/24 from the bottom edge, so with height 120 their
            // baseline is y + 115, near the key's lower border.
            canvas.drawText("\u09c0", (keys.get(3).x + keys.get(3).width/5), (keys.get(3).y + keys.get(3).height - keys.get(3).height/24), paint);
            canvas.drawText("\u09df\u09c7", (keys.get(3).x + keys.get(3).width - keys.get(3).width/5), (keys.get(3).y + keys.get(3).height - keys.get(3).height/24), paint);
            canvas.drawText("\u09b0", (keys.get(4).x + keys.get(4).width/4), (keys.get(4).y + keys.get(4).height/4), paint);
            canvas.drawText("\u09dc", (keys.get(4).x + keys.get(4).width - keys.get(4).width/4), (keys.get(4).y + keys.get(4).height/4), paint);
            canvas.drawText("\u098b", (keys.get(4).x + keys.get(4).width/4), (keys.get(4).y + keys.get(4).height - keys.get(4).height/18), paint);
            canvas.drawText("\u09dd", (keys.get(4).x + keys.get(4).width - keys.get(4).width/4), (keys.get(4).y + keys.get(4).height - keys.get(4).height/18), paint);
            canvas.drawText("\u09a4", (keys.get(5).x + keys.get(5).width/4), (keys.get(5).y + keys.get(5).height/4), paint);
            canvas.drawText("\u099f", (keys.get(5).x + keys.get(5).width - keys.get(5).width/4), (keys.get(5).y + keys.get(5).height/4), paint);
            canvas.drawText("\u09a5", (keys.get(5).x + keys.get(5).width/4), (keys.get(5).y + keys.get(5).height - keys.get(5).height/24), paint);
            canvas.drawText("\u09a0", (keys.get(5).x + keys.get(5).width - keys.get(5).width/4), (keys.get(5).y + keys.get(5).height - keys.get(5).height/24), paint);
            canvas.drawText("\u09c0", (keys.get(6).x + keys.get(6).width/4), (keys.get(6).y + keys.get(6).height/4 + keys.get(6).height/24), paint);
            // Both y offsets on key 6 add height/40 taken from key 1, so these hints shift with
            // key 1's height rather than key 6's.
            canvas.drawText("\u0988", (keys.get(6).x + keys.get(6).width - keys.get(6).width/4), (keys.get(6).y + keys.get(6).height/4 + keys.get(1).height/40), paint);
            canvas.drawText("\u09df", (keys.get(6).x + keys.get(6).width/4), (keys.get(6).y + keys.get(6).height - keys.get(6).height/24 + keys.get(1).height/40), paint);
            // The extra width/24 pulls this longer string left so it stays inside key 6: with
            // width 96 its center is x + 96 - 24 - 4 = x + 68.
            canvas.drawText("\u09cd\u09af\u09be", (keys.get(6).x + keys.get(6).width - keys.get(6).width/4 - keys.get(6).width/24), (keys.get(6).y + keys.get(6).height - keys.get(6).height/24 + keys.get(1).height/40), paint);
            canvas.drawText("\u09c1", (keys.get(7).x + keys.get(7).width/4), (keys.get(7).y + keys.get(7).height/5), paint);
            canvas.drawText("\u0989", (keys.get(7).x + keys.get(7).width - keys.get(7).width/4), (keys.get(7).y + keys.get(7).height/4), paint);
            canvas.drawText("\u09c1", (keys.get(7).x + keys.get(7).width/4), (keys.get(7).y + keys.get(7).height - keys.get(7).height/12), paint);
            canvas.drawText("\u098a", (keys.get(7).x + keys.get(7).width - keys.get(7).width/4), (keys.get(7).y + keys.get(7).height - keys.get(7).height/24), paint);
            canvas.drawText("\u09bf", (keys.get(8).x + keys.get(8).width/4), (keys.get(8).y + keys.get(8).height/4 + keys.get(8).height/40), paint);
            canvas.drawText("\u0987", (keys.get(8).x + keys.get(8).width - keys.get(8).width/4), (keys.get(8).y + keys.get(8).height/4 + keys.get(8).height/40), paint);
            canvas.drawText("\u09c8", (keys.get(8).x + keys.get(8).width/4), (keys.get(8).y + keys.get(8).height - keys.get(8).height/24), paint);
            canvas.drawText("\u0990", (keys.get(8).x + keys.get(8).width - keys.get(8).width/4), (keys.get(8).y + keys.get(8).height - keys.get(8).height/24), paint);
            canvas.drawText("\u09cb", (keys.get(9).x + keys.get(9).width/4), (keys.get(9).y + keys.get(9).height/4), paint);
            canvas.drawText("\u0993", (keys.get(9).x + keys.get(9).width - keys.get(9).width/4), (keys.get(9).y + keys.get(9).height/4), paint);
            canvas.drawText("\u09cc", (keys.get(9).x + keys.get(9).width/4), (keys.get(9).y + keys.get(9).height - keys.get(9).height/24), paint);
            canvas.drawText("\u0994", (keys.get(9).x + keys.get(9).width - keys.get(9).width/4), (keys.get(9).y + keys.get(9).height - keys.get(9).height/24), paint);
            canvas.drawText("\u09aa", (keys.get(10).x + keys.get(10).width/4), (keys.get(10).y + keys.get(10).height/4), paint);
            canvas.drawText("\u09ab", (keys.get(10).x + keys.get(10).width - keys.get(10).width/4), (keys.get(10).y + keys.get(10).height/4), paint);
            canvas.drawText("\u09be", (keys.get(11).x + keys.get(11).width/4), (keys.get(11).y + keys.get(11).height/4), paint);
            canvas.drawText("\u0986", (keys.get(11).x + keys.get(11).width - keys.get(11).width/4), (keys.get(11).y + keys.get(11).height/4), paint);
            // Key 12 carries three hints in its top row, centered at one fifth, one half and four
            // fifths of its width: with width 80, x + 16, x + 40 and x + 64.
            canvas.drawText("\u09b8", (keys.get(12).x + keys.get(12).width/5), (keys.get(12).y + keys.get(12).height/4), paint);
            canvas.drawText("\u09b6", (keys.get(12).x + keys.get(12).width/2), (keys.get(12).y + keys.get(12).height/4), paint);
            canvas.drawText("\u09b7", (keys.get(12).x + keys.get(12).width - keys.get(12).width/5), (keys.get(12).y + keys.get(12).height/4), paint);
            canvas.drawText("\u09a6", (keys.get(13).x + keys.get(13).width/4), (keys.get(13).y + keys.get(13).height/4), paint);
            canvas.drawText("\u09a1", (keys.get(13).x + keys.get(13).width - keys.get(13).width/4), (keys.get(13).y + keys.get(13).height/4), paint);
            canvas.drawText("\u09a7", (keys.get(13).x + keys.get(13).width/4), (keys.get(13).y + keys.get(13).height - keys.get(13).height/24), paint);
            canvas.drawText("\u09a2", (keys.get(13).x + keys.get(13).width - keys.get(13).width/4), (keys.get(13).y + keys.get(13).height - keys.get(13).height/24), paint);
            canvas.drawText("\u09ab", (keys.get(14).x + keys.get(14).width/4), (keys.get(14).y + keys.get(14).height/4), paint);
            canvas.drawText("\u09f1", (keys.get(14).x + keys.get(14).width - keys.get(14).width/4), (keys.get(14).y + keys.get(14).height/4), paint);
            canvas.drawText("\u0997", (keys.get(15).x + keys.get(15).width/4), (keys.get(15).y + keys.get(15).height/4), paint);
            canvas.drawText("\u0998", (keys.get(15).x + keys.get(15).width - keys.get(15).width/4), (keys.get(15).y + keys.get(15).height/4), paint);
            canvas.drawText("\u09b9", (keys.get(16).x + keys.get(16).width/4), (keys.get(16).y + keys.get(16).height/4), paint);
            canvas.drawText("\u0983", (keys.get(16).x + keys.get(16).width - keys.get(16).width/4), (keys.get(16).y + keys.get(16).height/4), paint);
            canvas.drawText("\u099c", (keys.get(17).x + keys.get(17).width/4), (keys.get(17).y + keys.get(17).height/4), paint);
            canvas.drawText("\u099d", (keys.get(17).x + keys.get(17).width - keys.get(17).width/4), (keys.get(17).y + keys.get(17).height/4), paint);
            canvas.drawText("\u099e\u09cd\u099c", (keys.get(17).x + keys.get(17).width/4), (keys.get(17).y + keys.get(17).height - keys.get(17).height/24), paint);
            canvas.drawText("\u099c\u09cd\u099e", (keys.get(17).x + keys.get(17).width - keys.get(17).width/4), (keys.get(17).y + keys.get(17).height - keys.get(17).height/24), paint);
            canvas.drawText("\u0995", (keys.get(18).x + keys.get(18).width/4), (keys.get(18).y + keys.get(18).height/4), paint);
            canvas.drawText("\u0996", (keys.get(18).x + keys.get(18).width - keys.get(18).width/4), (keys.get(18).y + keys.get(18).height/4), paint);
            canvas.drawText("\u09b2", (keys.get(19).x + keys.get(19).width/4), (keys.get(19).y + keys.get(19).height/4), paint);
            // This hint sits lower than most, at a third of the key height: with height 120 its
            // baseline is y + 40 instead of y + 30.
            canvas.drawText("\uff07", (keys.get(19).x + keys.get(19).width - keys.get(19).width/5), (keys.get(19).y + keys.get(19).height/3), paint);
            // Key 31 carries two stacked hints on its right side, one at a third of its height and
            // one a quarter above its bottom edge.
            canvas.drawText("\uff1f", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height/3), paint);
            canvas.drawText(": ;", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height - keys.get(31).height/4), paint);

            // These assignments change Key objects owned by the current Keyboard, so they stay in
            // place after this draw and after leaving mode 'L'. Because super.onDraw has already
            // run, the base class shows the new icons only when it repaints these keys.
            if(SimpleIME.keyboardMode2 == 'L') {
                keys.get(20).icon = null;
                keys.get(20).icon = getResources().getDrawable(R.drawable.black_shift);
                keys.get(28).icon = null;
                keys.get(28).icon = getResources().getDrawable(R.drawable.black_delete);
                keys.get(30).icon = null;
                keys.get(30).icon = getResources().getDrawable(R.drawable.black_hide);
            }

            // Key 21 takes three hints: two along the top, plus one at the far right edge
            // (width/8) near the bottom (height/25).
            canvas.drawText("\u09af", (keys.get(21).x + keys.get(21).width/4), (keys.get(21).y + keys.get(21).height/4), paint);
            canvas.drawText("\u09cd\u09af", (keys.get(21).x + keys.get(21).width - keys.get(21).width/4), (keys.get(21).y + keys.get(21).height/4), paint);
            canvas.drawText("!", (keys.get(21).x + keys.get(21).width - keys.get(21).width/8), (keys.get(21).y + keys.get(21).height - keys.get(21).height/25), paint);
            // Key 33 gets one hint near its bottom-right corner here, and another near its
            // top-left corner further down.
            canvas.drawText("!", (keys.get(33).x + keys.get(33).width - keys.get(33).width/4), (keys.get(33).y + keys.get(33).height - keys.get(33).height/15), paint);
            canvas.drawText("\u09cd", (keys.get(22).x + keys.get(22).width/4), (keys.get(22).y + keys.get(22).height/5), paint);
            canvas.drawText("\u0995\u09cd\u09b7", (keys.get(22).x + keys.get(22).width - keys.get(22).width/4), (keys.get(22).y + keys.get(22).height/4), paint);
            canvas.drawText("\u09ce", (keys.get(22).x + keys.get(22).width/2), (keys.get(22).y + keys.get(22).height - keys.get(22).height/15), paint);
            canvas.drawText("\u099a", (keys.get(23).x + keys.get(23).width/4), (keys.get(23).y + keys.get(23).height/4), paint);
            canvas.drawText("\u099b", (keys.get(23).x + keys.get(23).width - keys.get(23).width/4), (keys.get(23).y + keys.get(23).height/4), paint);
            canvas.drawText("\u09ac", (keys.get(25).x + keys.get(25).width/4), (keys.get(25).y + keys.get(25).height/4), paint);
            canvas.drawText("\u09ad", (keys.get(25).x + keys.get(25).width - keys.get(25).width/4), (keys.get(25).y + keys.get(25).height/4), paint);
            canvas.drawText("\u09ad", (keys.get(24).x + keys.get(24).width/4), (keys.get(24).y + keys.get(24).height/4), paint);
            canvas.drawText("\u099e", (keys.get(24).x + keys.get(24).width - keys.get(24).width/4), (keys.get(24).y + keys.get(24).height/4), paint);
            canvas.drawText("\u09a8", (keys.get(26).x + keys.get(26).width/4), (keys.get(26).y + keys.get(26).height/4), paint);
            canvas.drawText("\u09a3", (keys.get(26).x + keys.get(26).width - keys.get(26).width/4), (keys.get(26).y + keys.get(26).height/4), paint);
            canvas.drawText("\u09ae", (keys.get(27).x + keys.get(27).width/4), (keys.get(27).y + keys.get(27).height/4), paint);
            canvas.drawText("\u0999", (keys.get(27).x + keys.get(27).width - keys.get(27).width/4), (keys.get(27).y + keys.get(27).height/4), paint);
            // The baseline adds height/32 to a third of the height: with height 120 that is y + 40
            // + 3 = y + 43.
            canvas.drawText("\u09f7", (keys.get(33).x + keys.get(33).width/4), (keys.get(33).y + keys.get(33).height/3 + keys.get(33).height/32), paint);

            // The color change affects only what is drawn after it, so the key-32 label and the
            // space bracket use this color while every hint above kept the mode color.
            paint.setColor(Color.rgb(250, 250, 125));
            if(SimpleIME.keyboardMode2 == 'L')
                paint.setColor(Color.DKGRAY);
            // Centered on key 32 at a third of its height: with width 300 and height 120 it is
            // drawn at x + 150, baseline y + 40.
            canvas.drawText("\u09ac\u09be\u0982\u09b2\u09be", (keys.get(32).x + keys.get(32).width/2), (keys.get(32).y + keys.get(32).height/3), paint);

            // Stroke width only affects the lines below; with density 2.0 each line is 4 pixels
            // thick.
            paint.setStrokeWidth(2 * fontDensity);
            // The three lines form an open bracket shape near the bottom of key 32. With width 300
            // and height 120, this horizontal line runs from x + 100 to x + 200 at y + 108.
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, paint);
            // Each vertical starts one pixel below the horizontal line and rises to the
            // fifth-height mark: with height 120, from y + 109 up to y + 96, at x + 100 here and x
            // + 200 next.
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width - keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);

            // marker on the space key
            if(SimpleIME.markSpaceKey) {
                // This color and size apply only when SimpleIME.markSpaceKey is set, and nothing
                // else is drawn afterwards in this branch.
                paint.setColor(Color.rgb(200, 200, 150));
                if(SimpleIME.keyboardMode2 == 'L')
                    paint.setColor(Color.DKGRAY);
                // Unlike the initial size, this value is not truncated to an int, so a density of
                // 1.5 gives exactly 30.0.
                paint.setTextSize(20 * fontDensity);
                // The marker goes near the right edge of key 32, at mid-height: with width 300 and
                // height 120 it is centered at x + 263, baseline y + 60.
                canvas.drawText("*", (keys.get(32).x + keys.get(32).width - keys.get(32).width/8), (keys.get(32).y + keys.get(32).height/2), paint);
            }
        }
        else if(   SimpleIME.currentKeyboard == SimpleIME.englishAlphaKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.alternateKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.englishLowKeyboard) {

            // The three English layouts need at least 34 keys. The top row gets one hint per key
            // at two sevenths of its height: with height 140 the baseline is y + 40. Horizontal
            // position moves from the left fifth on keys 1-4, to the center on keys 5-6, to the
            // right fifth on keys 7-10.
            canvas.drawText("1", (keys.get(1).x + keys.get(1).width/5), (keys.get(1).y + 2*keys.get(1).height/7), paint);
            canvas.drawText("2", (keys.get(2).x + keys.get(2).width/5), (keys.get(2).y + 2*keys.get(2).height/7), paint);
            canvas.drawText("3", (keys.get(3).x + keys.get(3).width/5), (keys.get(3).y + 2*keys.get(3).height/7), paint);
            canvas.drawText("4", (keys.get(4).x + keys.get(4).width/5), (keys.get(4).y + 2*keys.get(4).height/7), paint);
            canvas.drawText("5", (keys.get(5).x + keys.get(5).width/2), (keys.get(5).y + 2*keys.get(5).height/7), paint);
            canvas.drawText("6", (keys.get(6).x + keys.get(6).width/2), (keys.get(6).y + 2*keys.get(6).height/7), paint);
            canvas.drawText("7", (keys.get(7).x + keys.get(7).width - keys.get(7).width/5), (keys.get(7).y + 2*keys.get(7).height/7), paint);
            canvas.drawText("8", (keys.get(8).x + keys.get(8).width - keys.get(8).width/5), (keys.get(8).y + 2*keys.get(8).height/7), paint);
            canvas.drawText("9", (keys.get(9).x + keys.get(9).width - keys.get(9).width/5), (keys.get(9).y + 2*keys.get(9).height/7), paint);
            canvas.drawText("0", (keys.get(10).x + keys.get(10).width - keys.get(10).width/5), (keys.get(10).y + 2*keys.get(10).height/7), paint);

            // Second- and third-row symbols sit at one sixth from the left on the left-hand keys
            // and one sixth from the right on the right-hand keys: with width 96, x + 16 or x +
            // 80.
            canvas.drawText("<", (keys.get(11).x + keys.get(11).width/6), (keys.get(11).y + 2*keys.get(11).height/7), paint);
            canvas.drawText("(", (keys.get(12).x + keys.get(12).width/6), (keys.get(12).y + 2*keys.get(12).height/7), paint);
            canvas.drawText("+", (keys.get(13).x + keys.get(13).width/6), (keys.get(13).y + 2*keys.get(13).height/7), paint);
            // Key 14 uses two ninths of the height, so its baseline sits higher than its
            // neighbours': with height 126, y + 28 instead of y + 36.
            canvas.drawText("_", (keys.get(14).x + keys.get(14).width/6), (keys.get(14).y + 2*keys.get(14).height/9), paint);
            // Key 15 uses six nineteenths of the height: with height 114 that is y + 36.
            canvas.drawText("*", (keys.get(15).x + keys.get(15).width/2), (keys.get(15).y + 6*keys.get(15).height/19), paint);
            canvas.drawText("/", (keys.get(16).x + keys.get(16).width - keys.get(16).width/6), (keys.get(16).y + 2*keys.get(16).height/7), paint);
            canvas.drawText("=", (keys.get(17).x + keys.get(17).width - keys.get(17).width/6), (keys.get(17).y + 2*keys.get(17).height/7), paint);
            canvas.drawText(")", (keys.get(18).x + keys.get(18).width - keys.get(18).width/6), (keys.get(18).y + 2*keys.get(18).height/7), paint);
            canvas.drawText(">", (keys.get(19).x + keys.get(19).width - keys.get(19).width/6), (keys.get(19).y + 2*keys.get(19).height/7), paint);
            canvas.drawText("\\", (keys.get(21).x + keys.get(21).width/6), (keys.get(21).y + 2*keys.get(21).height/7), paint);
            canvas.drawText(";", (keys.get(22).x + keys.get(22).width/6), (keys.get(22).y + 2*keys.get(22).height/7), paint);
            canvas.drawText(":", (keys.get(23).x + keys.get(23).width/6), (keys.get(23).y + 2*keys.get(23).height/7), paint);
            // Key 24's hint is centered horizontally at a third of the key height, unlike the
            // corner hints around it.
            canvas.drawText("'", (keys.get(24).x + keys.get(24).width/2), (keys.get(24).y + keys.get(24).height/3), paint);
            canvas.drawText("!", (keys.get(25).x + keys.get(25).width - keys.get(25).width/6), (keys.get(25).y + 2*keys.get(25).height/7), paint);
            canvas.drawText("#", (keys.get(26).x + keys.get(26).width - keys.get(26).width/6), (keys.get(26).y + 2*keys.get(26).height/7), paint);
            canvas.drawText("%", (keys.get(27).x + keys.get(27).width - keys.get(27).width/5), (keys.get(27).y + 2*keys.get(27).height/7), paint);
            // Keys 31 and 33 take the same hint positions here as in the Bangla branch, so those
            // keys must sit at the same indices in both layout families.
            canvas.drawText("?", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height/3), paint);
            canvas.drawText(": ;", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height - keys.get(31).height/4), paint);
            canvas.drawText("@", (keys.get(33).x + keys.get(33).width/3), (keys.get(33).y + keys.get(33).height/3), paint);
            canvas.drawText("!", (keys.get(33).x + keys.get(33).width - keys.get(33).width/4), (keys.get(33).y + keys.get(33).height - keys.get(33).height/15), paint);

            // KeyboardView draws a key's label when it is non-null and its icon only otherwise, so
            // the labels are cleared here for the new icons to show. Like the Bangla branch, this
            // changes the shared Key objects for later frames.
            if(SimpleIME.keyboardMode2 == 'L') {
                keys.get(20).label=null;
                keys.get(20).icon = getResources().getDrawable(R.drawable.black_shift);
                keys.get(28).label=null;
                keys.get(28).icon = getResources().getDrawable(R.drawable.black_delete);
                keys.get(30).label=null;
                keys.get(30).icon = getResources().getDrawable(R.drawable.black_hide);
            }

            // This color applies only to the bracket lines drawn next; all hints above kept the
            // mode color.
            paint.setColor(Color.rgb(250, 250, 125));
            if(SimpleIME.keyboardMode2 == 'L')
                paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(2 * fontDensity);
            // Same bracket geometry on key 32 as in the Bangla branch: a horizontal line across
            // the middle third at height - height/10, with short verticals rising to height -
            // height/5.
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width - keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);
        }
        else if(SimpleIME.currentKeyboard == SimpleIME.greekKeyboard) {

            // The Greek layout draws a single hint per chosen key at its top-right: with width 80
            // and height 120, at x + 64, baseline y + 40. Its highest index is 21, so it needs at
            // least 22 keys.
            canvas.drawText("\u03b2", (keys.get(1).x + keys.get(1).width - keys.get(1).width/5), (keys.get(1).y + keys.get(1).height/3), paint);
            canvas.drawText("\u03b4", (keys.get(2).x + keys.get(2).width - keys.get(2).width/5), (keys.get(2).y + keys.get(2).height/3), paint);

            canvas.drawText("\u03b6", (keys.get(6).x + keys.get(6).width - keys.get(6).width/5), (keys.get(6).y + keys.get(6).height/3), paint);
            canvas.drawText("\u03b8", (keys.get(7).x + keys.get(7).width - keys.get(7).width/5), (keys.get(7).y + keys.get(7).height/3), paint);
            canvas.drawText("\u03bb", (keys.get(8).x + keys.get(8).width - keys.get(8).width/5), (keys.get(8).y + keys.get(8).height/3), paint);
            canvas.drawText("\u03be", (keys.get(9).x + keys.get(9).width - keys.get(9).width/5), (keys.get(9).y + keys.get(9).height/3), paint);

            canvas.drawText("\u03c1", (keys.get(13).x + keys.get(13).width - keys.get(13).width/5), (keys.get(13).y + keys.get(13).height/3), paint);
            canvas.drawText("\u03c3", (keys.get(14).x + keys.get(14).width - keys.get(14).width/5), (keys.get(14).y + keys.get(14).height/3), paint);
            canvas.drawText("\u03c6", (keys.get(15).x + keys.get(15).width - keys.get(15).width/5), (keys.get(15).y + keys.get(15).height/3), paint);
            canvas.drawText("\u03c9", (keys.get(16).x + keys.get(16).width - keys.get(16).width/5), (keys.get(16).y + keys.get(16).height/3), paint);

            // Keys 20 and 21 also get top-right hints here, while in the English branch index 20
            // is one of the keys whose icon is swapped in mode 'L'.
            canvas.drawText("\u03a3", (keys.get(20).x + keys.get(20).width - keys.get(20).width/5), (keys.get(20).y + keys.get(20).height/3), paint);
            canvas.drawText("\u00f7", (keys.get(21).x + keys.get(21).width - keys.get(21).width/5), (keys.get(21).y + keys.get(21).height/3), paint);

            // Only the key at index 28 gets a new icon in this layout; keys 20 and 30 keep their
            // current icons.
            if(SimpleIME.keyboardMode2 == 'L') {
                keys.get(28).icon = null;
                keys.get(28).icon = getResources().getDrawable(R.drawable.black_delete);
            }
        }
        else if(   SimpleIME.currentKeyboard == SimpleIME.englishPhoneKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.englishUrlKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.englishWebKeyboard) {
            // Besides the icon swaps shared with other branches, key 15 loses its icon and gets a
            // text label, which the base class then draws instead of an icon.
            if(SimpleIME.keyboardMode2 == 'L') {
                keys.get(20).icon = null;
                keys.get(20).icon = getResources().getDrawable(R.drawable.black_shift);
                keys.get(28).icon = null;
                keys.get(28).icon = getResources().getDrawable(R.drawable.black_delete);
                keys.get(30).icon = null;
                keys.get(30).icon = getResources().getDrawable(R.drawable.black_hide);
                keys.get(15).icon = null;
                keys.get(15).label = "\u09cd";
            }

            // Size and color change before anything is drawn in this branch, so every hint here
            // uses 13 times density and the (250,250,125) or dark gray color rather than the mode
            // color.
            paint.setTextSize(13 * fontDensity);
            paint.setColor(Color.rgb(250, 250, 125));
            if(SimpleIME.keyboardMode2 == 'L')
                paint.setColor(Color.DKGRAY);
            canvas.drawText("\uff1f", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height/3), paint);
            canvas.drawText(": ;", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height - keys.get(31).height/4), paint);
            canvas.drawText("!", (keys.get(33).x + keys.get(33).width - keys.get(33).width/4), (keys.get(33).y + keys.get(33).height - keys.get(33).height/15), paint);
            canvas.drawText("\u09f7", (keys.get(33).x + keys.get(33).width/4), (keys.get(33).y + keys.get(33).height/3 + keys.get(33).height/32), paint);
            // Key 12's width and height set the offsets here and for keys 13, 18, 22 and 23 below,
            // so those hints land in the same relative spot only while those keys match key 12's
            // size.
            canvas.drawText("\u0989", (keys.get(12).x + keys.get(12).width - keys.get(12).width/5), (keys.get(12).y + keys.get(12).height/3), paint);
            canvas.drawText("\u0987", (keys.get(13).x + keys.get(12).width - keys.get(12).width/5), (keys.get(13).y + keys.get(12).height/3), paint);
            canvas.drawText("\u09ce", (keys.get(18).x + keys.get(12).width - keys.get(12).width/5), (keys.get(18).y + keys.get(12).height/3), paint);
            // Keys 22 and 23 take their hint at one fifth from the left, mirroring the right-side
            // hints on keys 12, 13 and 18.
            canvas.drawText("\u0993", (keys.get(22).x + keys.get(12).width/5), (keys.get(22).y + keys.get(12).height/3), paint);
            canvas.drawText("\u098f", (keys.get(23).x + keys.get(12).width/5), (keys.get(23).y + keys.get(12).height/3), paint);

            // The bracket lines reuse the yellow or dark gray color and the 13-size paint; only
            // the stroke width changes.
            paint.setStrokeWidth(2 * fontDensity);
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width - keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);
        }
        else if(   SimpleIME.currentKeyboard == SimpleIME.englishEmailKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.banglaUrlKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.banglaWebKeyboard) {
            // These three layouts share the icon swaps on indices 20, 28 and 30, so each needs at
            // least 34 keys with those roles.
            if(SimpleIME.keyboardMode2 == 'L') {
                keys.get(20).icon = null;
                keys.get(20).icon = getResources().getDrawable(R.drawable.black_shift);
                keys.get(28).icon = null;
                keys.get(28).icon = getResources().getDrawable(R.drawable.black_delete);
                keys.get(30).icon = null;
                keys.get(30).icon = getResources().getDrawable(R.drawable.black_hide);
            }

            // These four hints are drawn before the size and color change below, so they use the
            // 12-size paint and the mode color.
            canvas.drawText("\uff1f", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height/3), paint);
            canvas.drawText(": ;", (keys.get(31).x + keys.get(31).width - keys.get(31).width/4), (keys.get(31).y + keys.get(31).height - keys.get(31).height/4), paint);
            canvas.drawText("!", (keys.get(33).x + keys.get(33).width - keys.get(33).width/4), (keys.get(33).y + keys.get(33).height - keys.get(33).height/15), paint);
            canvas.drawText("\u09f7", (keys.get(33).x + keys.get(33).width/4), (keys.get(33).y + keys.get(33).height/3 + keys.get(33).height/32), paint);

            // From here on the paint is 13 times density and yellow, or dark gray in mode 'L',
            // which covers the four hints and the bracket below.
            paint.setTextSize(13 * fontDensity);
            paint.setColor(Color.rgb(250, 250, 125));
            if(SimpleIME.keyboardMode2 == 'L')
                paint.setColor(Color.DKGRAY);
            // Offsets for keys 13, 22 and 23 are also taken from key 12's width and height. Key
            // 22's hint sits at one fifth from the left, the others at one fifth from the right.
            canvas.drawText("\u098a", (keys.get(12).x + keys.get(12).width - keys.get(12).width/5), (keys.get(12).y + keys.get(12).height/3), paint);
            canvas.drawText("\u0988", (keys.get(13).x + keys.get(12).width - keys.get(12).width/5), (keys.get(13).y + keys.get(12).height/3), paint);
            canvas.drawText("\u0994", (keys.get(22).x + keys.get(12).width/5), (keys.get(22).y + keys.get(12).height/3), paint);
            canvas.drawText("\u0990", (keys.get(23).x + keys.get(12).width - keys.get(12).width/5), (keys.get(23).y + keys.get(12).height/3), paint);

            paint.setStrokeWidth(2 * fontDensity);
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/10, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width - keys.get(32).width/3, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/10, keys.get(32).x + keys.get(32).width - keys.get(32).width/3, keys.get(32).y + keys.get(32).height - keys.get(32).height/5, paint);
        }
        else if((   SimpleIME.currentKeyboard == SimpleIME.banglaNumSymbolKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.banglaSymbolShiftKeyboard)) {
            // Nothing is drawn for these two layouts; in mode 'L' the key at index 45 gets a text
            // label in place of its icon, so they need at least 46 keys.
            if (SimpleIME.keyboardMode2 == 'L') {
                paint.setColor(Color.DKGRAY);
                keys.get(45).icon = null;
                keys.get(45).label = "\u09cd";
            }
        }
        else if(   SimpleIME.currentKeyboard == SimpleIME.banglaPhoneKeyboard
                || SimpleIME.currentKeyboard == SimpleIME.banglaEmailKeyboard) {

            // These layouts place their punctuation hints on keys 47 and 49 and the bracket on key
            // 48, so they need at least 50 keys. These four hints use the mode color and the
            // initial size, before the change below.
            canvas.drawText("\uff1f", (keys.get(47).x + keys.get(47).width - keys.get(47).width/4), (keys.get(47).y + keys.get(47).height/3), paint);
            canvas.drawText(": ;", (keys.get(47).x + keys.get(47).width - keys.get(47).width/4), (keys.get(47).y + keys.get(47).height - keys.get(47).height/4), paint);
            canvas.drawText("!", (keys.get(49).x + keys.get(49).width - keys.get(49).width/4), (keys.get(49).y + keys.get(49).height - keys.get(49).height/15), paint);
            canvas.drawText("\u09f7", (keys.get(49).x + keys.get(49).width/4), (keys.get(49).y + keys.get(49).height/3 + keys.get(49).height/32), paint);

            // Size and color are changed after the first four hints, so only the hints on keys 1
            // and 43 and the bracket use them.
            paint.setTextSize(13 * fontDensity);
            paint.setColor(Color.rgb(250, 250, 125));
            // In mode 'L' the key at index 36 gets a text label in place of its icon; unlike other
            // branches, no shift, delete or hide icon is swapped here.
            if(SimpleIME.keyboardMode2 == 'L') {
                paint.setColor(Color.DKGRAY);
                keys.get(36).icon = null;
                keys.get(36).label = "\u09cd";
            }

            // Keys 1 and 43 are positioned with key 12's width and height, so the hints sit at one
            // fifth from the right and a third down only while the sizes match.
            canvas.drawText("\u09fa", (keys.get(1).x + keys.get(12).width - keys.get(12).width/5), (keys.get(1).y + keys.get(12).height/3), paint);
            canvas.drawText("\u0983", (keys.get(43).x + keys.get(12).width - keys.get(12).width/5), (keys.get(43).y + keys.get(12).height/3), paint);

            // Here the bracket goes on key 48 rather than key 32, with the same one-third and
            // tenth/fifth proportions as the other branches.
            paint.setStrokeWidth(2 * fontDensity);
            canvas.drawLine(keys.get(48).x + keys.get(48).width/3, keys.get(48).y + keys.get(48).height - keys.get(48).height/10, keys.get(48).x + keys.get(48).width - keys.get(48).width/3, keys.get(48).y + keys.get(48).height - keys.get(48).height/10, paint);
            canvas.drawLine(keys.get(48).x + keys.get(48).width/3, 1 + keys.get(48).y + keys.get(48).height - keys.get(48).height/10, keys.get(48).x + keys.get(48).width/3, keys.get(48).y + keys.get(48).height - keys.get(48).height/5, paint);
            canvas.drawLine(keys.get(48).x + keys.get(48).width - keys.get(48).width/3, 1 + keys.get(48).y + keys.get(48).height - keys.get(48).height/10, keys.get(48).x + keys.get(48).width - keys.get(48).width/3, keys.get(48).y + keys.get(48).height - keys.get(48).height/5, paint);
        }
        else {
            // Any current keyboard not matched above lands here, including one that is none of
            // SimpleIME's listed instances. This table reaches index 35, so it needs at least 36
            // keys, and its shift and delete icons sit at indices 19 and 27 instead of 20 and 28.
            if(SimpleIME.keyboardMode2 == 'L') {
                keys.get(19).icon = null;
                keys.get(19).icon = getResources().getDrawable(R.drawable.black_shift);
                keys.get(27).icon = null;
                keys.get(27).icon = getResources().getDrawable(R.drawable.black_delete);
            }

            // Most hints in this branch sit near the right edge at width/7 and just above
            // mid-height: with width 84 and height 120 the digit on key 4 is centered at x + 72,
            // baseline y + 60 - 15 = y + 45.
            canvas.drawText("[", (keys.get(1).x + keys.get(1).width/7), (keys.get(1).y + keys.get(1).height/2 - keys.get(1).height/11), paint);
            canvas.drawText("\u2245", (keys.get(2).x + keys.get(2).width - keys.get(2).width/5), (keys.get(2).y + keys.get(2).height/3), paint);


            canvas.drawText("1", (keys.get(4).x + keys.get(4).width - keys.get(4).width/7), (keys.get(4).y + keys.get(4).height/2 - keys.get(4).height/8), paint);
            canvas.drawText("2", (keys.get(5).x + keys.get(5).width - keys.get(5).width/7), (keys.get(5).y + keys.get(5).height/2 - keys.get(5).height/8), paint);
            canvas.drawText("3", (keys.get(6).x + keys.get(6).width - keys.get(6).width/7), (keys.get(6).y + keys.get(6).height/2 - keys.get(6).height/8), paint);
            canvas.drawText("+", (keys.get(7).x + keys.get(7).width - keys.get(7).width/5), (keys.get(7).y + keys.get(7).height/3), paint);
            canvas.drawText("_", (keys.get(7).x + keys.get(7).width - keys.get(7).width/5), (keys.get(7).y + keys.get(7).height/3), paint);
            // The baselines for keys 8 and 18 use key 2's height for the half-height term, and key
            // 9 subtracts a ninth of key 10's height, so these hints also depend on those keys'
            // sizes.
            canvas.drawText("}", (keys.get(8).x + keys.get(8).width - keys.get(8).width/7), (keys.get(8).y + keys.get(2).height/2 - keys.get(8).height/9), paint);
            canvas.drawText("]", (keys.get(9).x + keys.get(9).width - keys.get(9).width/7), (keys.get(9).y + keys.get(9).height/2 - keys.get(10).height/9), paint);
            canvas.drawText("|", (keys.get(10).x + keys.get(10).width - keys.get(10).width/7), (keys.get(10).y + keys.get(10).height/2 - keys.get(10).height/9), paint);
            canvas.drawText("&", (keys.get(11).x + keys.get(11).width - keys.get(11).width/5), (keys.get(11).y + keys.get(11).height/3), paint);

            canvas.drawText("4", (keys.get(13).x + keys.get(13).width - keys.get(13).width/7), (keys.get(13).y + keys.get(13).height/2 - keys.get(13).height/8), paint);
            canvas.drawText("5", (keys.get(14).x + keys.get(14).width - keys.get(14).width/7), (keys.get(14).y + keys.get(14).height/2 - keys.get(14).height/8), paint);
            canvas.drawText("6", (keys.get(15).x + keys.get(15).width - keys.get(15).width/7), (keys.get(15).y + keys.get(15).height/2 - keys.get(15).height/8), paint);
            // Both underscore strings on key 16 are centered horizontally and sit a sixth above
            // the bottom edge: with height 120, baseline y + 100.
            canvas.drawText("__", (keys.get(16).x + keys.get(16).width/2), (keys.get(16).y + keys.get(16).height - keys.get(16).height/6), paint);
            canvas.drawText("_", (keys.get(16).x + keys.get(16).width/2), (keys.get(16).y + keys.get(16).height - keys.get(16).height/6), paint);
            canvas.drawText("$", (keys.get(18).x + keys.get(18).width - keys.get(18).width/7), (keys.get(18).y + keys.get(2).height/2 - keys.get(18).height/11), paint);

            canvas.drawText("#", (keys.get(20).x + keys.get(20).width - keys.get(20).width/5), (keys.get(20).y + keys.get(20).height/3), paint);
            canvas.drawText("7", (keys.get(22).x + keys.get(22).width - keys.get(22).width/7), (keys.get(22).y + keys.get(22).height/2 - keys.get(22).height/8), paint);
            // The x for key 23 uses key 10's width and the y for key 24 uses key 19's height,
            // tying these two hints to those keys' sizes.
            canvas.drawText("8", (keys.get(23).x + keys.get(10).width - keys.get(23).width/7), (keys.get(23).y + keys.get(23).height/2 - keys.get(23).height/8), paint);
            canvas.drawText("9", (keys.get(24).x + keys.get(24).width - keys.get(24).width/7), (keys.get(24).y + keys.get(24).height/2 - keys.get(19).height/8), paint);
            canvas.drawText("x", (keys.get(25).x + keys.get(25).width - keys.get(25).width/5), (keys.get(25).y + keys.get(25).height/3), paint);
            canvas.drawText("<", (keys.get(29).x + keys.get(29).width - keys.get(29).width/5), (keys.get(29).y + keys.get(29).height/3), paint);
            canvas.drawText("0", (keys.get(31).x + keys.get(31).width - keys.get(31).width/7), (keys.get(31).y + keys.get(31).height/2 - keys.get(31).height/8), paint);
            // Key 33's hint sits at two thirds of its width and a third of its height: with width
            // 90 and height 120, x + 60, baseline y + 40.
            canvas.drawText("@", (keys.get(33).x + keys.get(33).width - keys.get(33).width/3), (keys.get(33).y + keys.get(33).height/2  - keys.get(33).height/6), paint);
            canvas.drawText("\u2260", (keys.get(35).x + keys.get(35).width - keys.get(35).width/5), (keys.get(35).y + keys.get(35).height/3), paint);
            canvas.drawText("\u00f7", (keys.get(34).x + keys.get(34).width - keys.get(34).width/5), (keys.get(34).y + keys.get(34).height/3), paint);


            // These two punctuation hints are drawn larger, at 20 times density; the size stays
            // set, but only lines are drawn after them.
            paint.setTextSize(20 * fontDensity);
            // The hint on key 26 sits below mid-height, at three quarters of the height: with
            // height 120, baseline y + 90.
            canvas.drawText("\uff0c", (keys.get(26).x + keys.get(26).width - keys.get(26).width/5), (keys.get(26).y + keys.get(26).height/2 + keys.get(26).height/4), paint);
            canvas.drawText("\uff07", (keys.get(17).x + keys.get(17).width - keys.get(17).width/5), (keys.get(17).y + keys.get(17).height/2 - keys.get(17).height/12), paint);

            // Color changes only here in this branch, so every hint above kept the mode color and
            // only the bracket uses yellow or dark gray.
            paint.setColor(Color.rgb(250, 250, 125));
            if(SimpleIME.keyboardMode2=='L')
                paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(2 * fontDensity);
            // This bracket is wider and higher than in the other branches: with width 300 and
            // height 120 the horizontal line runs from x + 75 to x + 225 at y + 105, and the
            // verticals rise from y + 106 to y + 90.
            canvas.drawLine(keys.get(32).x + keys.get(32).width/4, keys.get(32).y + keys.get(32).height - keys.get(32).height/8, keys.get(32).x + keys.get(32).width - keys.get(32).width/4, keys.get(32).y + keys.get(32).height - keys.get(32).height/8, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width/4, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/8, keys.get(32).x + keys.get(32).width/4, keys.get(32).y + keys.get(32).height - keys.get(32).height/4, paint);
            canvas.drawLine(keys.get(32).x + keys.get(32).width - keys.get(32).width/4, 1 + keys.get(32).y + keys.get(32).height - keys.get(32).height/8, keys.get(32).x + keys.get(32).width - keys.get(32).width/4, keys.get(32).y + keys.get(32).height - keys.get(32).height/4, paint);
        }
    }

    // long press sends the key's alternate code
    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        // Set by every case in the switch; it stays false only when the first code is not in the
        // table, which is what sends the press to the base class.
        boolean handled=false;
        // Only codes[0] is examined, so a key with several codes is matched on its first one
        // alone. Each case forwards a single replacement code to the listener with a null keyCodes
        // array, which requires a listener to be attached.
        switch(key.codes[0]) {
            // Negative codes map to other negative codes, mostly the next lower value (-2228 to
            // -2229, -224 to -225); this first case instead maps -2432 to the positive code 21.
            case -2432:
                getOnKeyboardActionListener().onKey(21,null);
                handled = true;
                break;
            case -2228:
                getOnKeyboardActionListener().onKey(-2229,null);
                handled = true;
                break;
            case -2226:
                getOnKeyboardActionListener().onKey(-2227,null);
                handled = true;
                break;
            case -2224:
                getOnKeyboardActionListener().onKey(-2225,null);
                handled = true;
                break;
            case -2222:
                getOnKeyboardActionListener().onKey(-2223,null);
                handled = true;
                break;
            case -2220:
                getOnKeyboardActionListener().onKey(-2221,null);
                handled = true;
                break;
            case -2200:
                getOnKeyboardActionListener().onKey(-2201,null);
                handled = true;
                break;
            // These two pairs step by two instead of one: -335 sends -337 and -334 sends -336.
            case -335:
                getOnKeyboardActionListener().onKey(-337,null);
                handled = true;
                break;
            case -334:
                getOnKeyboardActionListener().onKey(-336,null);
                handled = true;
                break;
            case -228:
                getOnKeyboardActionListener().onKey(-229,null);
                handled = true;
                break;
            case -226:
                getOnKeyboardActionListener().onKey(-227,null);
                handled = true;
                break;
            case -224:
                getOnKeyboardActionListener().onKey(-225,null);
                handled = true;
                break;
            // A key whose first code is 0 is also remapped, to 2451, rather than left to the base
            // class.
            case 0:
                getOnKeyboardActionListener().onKey(2451,null);
                handled = true;
                break;
            case 20:
                getOnKeyboardActionListener().onKey(15,null);
                handled = true;
                break;
            case 33:
                getOnKeyboardActionListener().onKey(38,null);
                handled = true;
                break;
            case 37:
                getOnKeyboardActionListener().onKey(36,null);
                handled = true;
                break;
            case 40:
                getOnKeyboardActionListener().onKey(91,null);
                handled = true;
                break;
            case 41:
                getOnKeyboardActionListener().onKey(93,null);
                handled = true;
                break;
            case 42:
                getOnKeyboardActionListener().onKey(120,null);
                handled = true;
                break;
            case 43:
                getOnKeyboardActionListener().onKey(177,null);
                handled = true;
                break;
            case 44:
                getOnKeyboardActionListener().onKey(63,null);
                handled = true;
                break;
            case 45:
                getOnKeyboardActionListener().onKey(95,null);
                handled = true;
                break;
            case 46:
                getOnKeyboardActionListener().onKey(64,null);
                handled = true;
                break;
            case 47:
                getOnKeyboardActionListener().onKey(247,null);
                handled = true;
                break;
            // Stacked case labels share one target, so two different keys (here 48 and 2534)
            // produce the same long-press code; the same pattern runs through the 57/2543 pair.
            case 48:
            case 2534:
                getOnKeyboardActionListener().onKey(186,null);
                handled = true;
                break;
            case 49:
            case 2535:
                getOnKeyboardActionListener().onKey(185,null);
                handled = true;
                break;
            case 50:
            case 2536:
                getOnKeyboardActionListener().onKey(178,null);
                handled = true;
                break;
            case 51:
            case 2537:
                getOnKeyboardActionListener().onKey(179,null);
                handled = true;
                break;
            case 52:
            case 2538:
                getOnKeyboardActionListener().onKey(8308,null);
                handled = true;
                break;
            case 53:
            case 2539:
                getOnKeyboardActionListener().onKey(8309,null);
                handled = true;
                break;
            case 54:
            case 2540:
                getOnKeyboardActionListener().onKey(8310,null);
                handled = true;
                break;
            case 55:
            case 2541:
                getOnKeyboardActionListener().onKey(8311,null);
                handled = true;
                break;
            case 56:
            case 2542:
                getOnKeyboardActionListener().onKey(8312,null);
                handled = true;
                break;
            case 57:
            case 2543:
                getOnKeyboardActionListener().onKey(8313,null);
                handled = true;
                break;
            // From here through 126 each single code has its own target. Several targets repeat
            // across cases, for example 60 from both 62 and 97, 35 from 63 and 110, and 39 from 94
            // and 118.
            case 61:
                getOnKeyboardActionListener().onKey(8800,null);
                handled = true;
                break;
            case 62:
                getOnKeyboardActionListener().onKey(60,null);
                handled = true;
                break;
            case 63:
                getOnKeyboardActionListener().onKey(35,null);
                handled = true;
                break;
            case 92:
                getOnKeyboardActionListener().onKey(124,null);
                handled = true;
                break;
            case 94:
                getOnKeyboardActionListener().onKey(39,null);
                handled = true;
                break;
            case 97:
                getOnKeyboardActionListener().onKey(60,null);
                handled = true;
                break;
            case 98:
                getOnKeyboardActionListener().onKey(33,null);
                handled = true;
                break;
            case 99:
                getOnKeyboardActionListener().onKey(58,null);
                handled = true;
                break;
            case 100:
                getOnKeyboardActionListener().onKey(43,null);
                handled = true;
                break;
            case 101:
                getOnKeyboardActionListener().onKey(51,null);
                handled = true;
                break;
            case 102:
                getOnKeyboardActionListener().onKey(45,null);
                handled = true;
                break;
            case 103:
                getOnKeyboardActionListener().onKey(42,null);
                handled = true;
                break;
            case 104:
                getOnKeyboardActionListener().onKey(47,null);
                handled = true;
                break;
            case 105:
                getOnKeyboardActionListener().onKey(56,null);
                handled = true;
                break;
            case 106:
                getOnKeyboardActionListener().onKey(61,null);
                handled = true;
                break;
            case 107:
                getOnKeyboardActionListener().onKey(41,null);
                handled = true;
                break;
            case 108:
                getOnKeyboardActionListener().onKey(62,null);
                handled = true;
                break;
            case 109:
                getOnKeyboardActionListener().onKey(37,null);
                handled = true;
                break;
            case 110:
                getOnKeyboardActionListener().onKey(35,null);
                handled = true;
                break;
            case 111:
                getOnKeyboardActionListener().onKey(57,null);
                handled = true;
                break;
            case 112:
                getOnKeyboardActionListener().onKey(48,null);
                handled = true;
                break;
            case 113:
                getOnKeyboardActionListener().onKey(49,null);
                handled = true;
                break;
            case 114:
                getOnKeyboardActionListener().onKey(52,null);
                handled = true;
                break;
            case 115:
                getOnKeyboardActionListener().onKey(40,null);
                handled = true;
                break;
            case 116:
                getOnKeyboardActionListener().onKey(53,null);
                handled = true;
                break;
            case 117:
                getOnKeyboardActionListener().onKey(55,null);
                handled = true;
                break;
            case 118:
                getOnKeyboardActionListener().onKey(39,null);
                handled = true;
                break;
            case 119:
                getOnKeyboardActionListener().onKey(50,null);
                handled = true;
                break;
            case 120:
                getOnKeyboardActionListener().onKey(59,null);
                handled = true;
                break;
            case 121:
                getOnKeyboardActionListener().onKey(54,null);
                handled = true;
                break;
            case 122:
                getOnKeyboardActionListener().onKey(92,null);
                handled = true;
                break;
            case 123:
                getOnKeyboardActionListener().onKey(125,null);
                handled = true;
                break;
            case 126:
                getOnKeyboardActionListener().onKey(8773,null);
                handled = true;
                break;
            // The cases from 916 to 968 map each code to a nearby value, usually the next one up,
            // such as 945 to 946, or two up, such as 964 to 966.
            case 916:
                getOnKeyboardActionListener().onKey(931,null);
                handled = true;
                break;
            case 937:
                getOnKeyboardActionListener().onKey(247,null);
                handled = true;
                break;
            case 945:
                getOnKeyboardActionListener().onKey(946,null);
                handled = true;
                break;
            case 947:
                getOnKeyboardActionListener().onKey(948,null);
                handled = true;
                break;
            case 949:
                getOnKeyboardActionListener().onKey(950,null);
                handled = true;
                break;
            case 951:
                getOnKeyboardActionListener().onKey(952,null);
                handled = true;
                break;
            case 953:
                getOnKeyboardActionListener().onKey(955,null);
                handled = true;
                break;
            case 956:
                getOnKeyboardActionListener().onKey(958,null);
                handled = true;
                break;
            case 960:
                getOnKeyboardActionListener().onKey(961,null);
                handled = true;
                break;
            case 962:
                getOnKeyboardActionListener().onKey(963,null);
                handled = true;
                break;
            case 964:
                getOnKeyboardActionListener().onKey(966,null);
                handled = true;
                break;
            case 968:
                getOnKeyboardActionListener().onKey(969,null);
                handled = true;
                break;
            // 2404 maps down to 46, outside the range of the codes around it.
            case 2404:
                getOnKeyboardActionListener().onKey(46,null);
                handled = true;
                break;
            case 2433:
                getOnKeyboardActionListener().onKey(2434,null);
                handled = true;
                break;
            case 2453:
                getOnKeyboardActionListener().onKey(2454,null);
                handled = true;
                break;
            case 2455:
                getOnKeyboardActionListener().onKey(2456,null);
                handled = true;
                break;
            case 2458:
                getOnKeyboardActionListener().onKey(2459,null);
                handled = true;
                break;
            case 2460:
                getOnKeyboardActionListener().onKey(2461,null);
                handled = true;
                break;
            case 2468:
                getOnKeyboardActionListener().onKey(2463,null);
                handled = true;
                break;
            case 2470:
                getOnKeyboardActionListener().onKey(2465,null);
                handled = true;
                break;
            case 2472:
                getOnKeyboardActionListener().onKey(2467,null);
                handled = true;
                break;
            case 2474:
                getOnKeyboardActionListener().onKey(2475,null);
                handled = true;
                break;
            // 2475 is both the target of 2474 and a case of its own, as 2544 is for 2475. Calling
            // onKey does not re-enter onLongPress, so one long press moves only one step along
            // such a chain.
            case 2475:
                getOnKeyboardActionListener().onKey(2544,null);
                handled = true;
                break;
            case 2476:
                getOnKeyboardActionListener().onKey(2477,null);
                handled = true;
                break;
            case 2477:
                getOnKeyboardActionListener().onKey(2462,null);
                handled = true;
                break;
            case 2478:
                getOnKeyboardActionListener().onKey(2457,null);
                handled = true;
                break;
            case 2479:
                getOnKeyboardActionListener().onKey(33,null);
                handled = true;
                break;
            case 2480:
                getOnKeyboardActionListener().onKey(2524,null);
                handled = true;
                break;
            case 2482:
                getOnKeyboardActionListener().onKey(39,null);
                handled = true;
                break;
            case 2488:
                getOnKeyboardActionListener().onKey(2486,null);
                handled = true;
                break;
            // The target here is the constant SimpleIME.KEYCODE_VISARGA rather than a literal, so
            // changing that constant changes what this long press sends.
            case 2489:
                getOnKeyboardActionListener().onKey(SimpleIME.KEYCODE_VISARGA,null);
                handled = true;
                break;
            case 2494:
                getOnKeyboardActionListener().onKey(2438,null);
                handled = true;
                break;
            case 2495:
                getOnKeyboardActionListener().onKey(2439,null);
                handled = true;
                break;
            case 2496:
                getOnKeyboardActionListener().onKey(2527,null);
                handled = true;
                break;
            case 2497:
                getOnKeyboardActionListener().onKey(2498,null);
                handled = true;
                break;
            case 2503:
                getOnKeyboardActionListener().onKey(2447,null);
                handled = true;
                break;
            case 2509:
                getOnKeyboardActionListener().onKey(2444,null);
                handled = true;
                break;
            case 2544:
                getOnKeyboardActionListener().onKey(2437,null);
                handled = true;
                break;
            // Last table entry: 8730 sends 44. Any code not listed, such as 2434 or 2451, falls
            // through to the base class.
            case 8730:
                getOnKeyboardActionListener().onKey(44,null);
                handled = true;
                break;
        }
        // For unmatched codes the base KeyboardView decides, which opens the key's popup keyboard
        // if it has one; returning true for matched codes tells the base class the long press was
        // consumed, so no popup opens.
        if(!handled) {
            return super.onLongPress(key);
        } else  {
            return true;
        }
    }
}
