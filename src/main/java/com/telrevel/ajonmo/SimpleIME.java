/*
 * Builds eighteen keyboards from XML layouts when the input view is created, arranges them into
 * eight groups, and turns each key the view reports into an edit on the current input connection.
 * The keyboards and the shown one are kept in static fields, so onCreateInputView must run before
 * any key is handled; until then the groups, the view and currentKeyboard are all unset. Every
 * switch goes through show, which keeps currentKeyboard and the view in step. switchKeyboard finds
 * the shown keyboard by looking it up in the groups, so a keyboard shown from outside them could
 * not be switched away from.
 */
package com.telrevel.ajonmo;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputConnection;

import java.util.Arrays;

/**
 * The Bangla input method. Its keyboards sit in groups: shift shows the next keyboard of the same
 * group and mode change the first keyboard of the next group, both wrapping around. MyKeyboardView
 * reads the keyboards and the current one from the static fields below.
 */
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /** Sent by the long press of হ; commits the visarga. */
    static final int KEYCODE_VISARGA = -123;

    static Keyboard banglaKeyboard, banglaAltKeyboard, banglaHighKeyboard;
    static Keyboard englishLowKeyboard, englishAlphaKeyboard, alternateKeyboard;
    static Keyboard greekKeyboard;
    static Keyboard englishPhoneKeyboard, englishUrlKeyboard, englishWebKeyboard;
    static Keyboard englishEmailKeyboard, banglaUrlKeyboard, banglaWebKeyboard;
    static Keyboard banglaNumSymbolKeyboard, banglaSymbolShiftKeyboard;
    static Keyboard banglaPhoneKeyboard, banglaEmailKeyboard;
    static Keyboard numberKeyboard;
    /**
     * The keyboard on screen, set only by show; switchKeyboard looks it up to decide what comes
     * next.
     */
    static Keyboard currentKeyboard;
    static char keyboardMode2;
    static boolean markSpaceKey;

    private MyKeyboardView keyboardView;
    private Keyboard[][] groups;

    @Override
    public View onCreateInputView() {
        keyboardView = (MyKeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view, null);
        banglaKeyboard = new Keyboard(this, R.xml.bangla);
        banglaAltKeyboard = new Keyboard(this, R.xml.bangla_alt);
        banglaHighKeyboard = new Keyboard(this, R.xml.bangla_high);
        englishLowKeyboard = new Keyboard(this, R.xml.english_low);
        englishAlphaKeyboard = new Keyboard(this, R.xml.english_alpha);
        alternateKeyboard = new Keyboard(this, R.xml.alternate);
        greekKeyboard = new Keyboard(this, R.xml.greek);
        englishPhoneKeyboard = new Keyboard(this, R.xml.english_phone);
        englishUrlKeyboard = new Keyboard(this, R.xml.english_url);
        englishWebKeyboard = new Keyboard(this, R.xml.english_web);
        englishEmailKeyboard = new Keyboard(this, R.xml.english_email);
        banglaUrlKeyboard = new Keyboard(this, R.xml.bangla_url);
        banglaWebKeyboard = new Keyboard(this, R.xml.bangla_web);
        banglaNumSymbolKeyboard = new Keyboard(this, R.xml.bangla_num_symbol);
        banglaSymbolShiftKeyboard = new Keyboard(this, R.xml.bangla_symbol_shift);
        banglaPhoneKeyboard = new Keyboard(this, R.xml.bangla_phone);
        banglaEmailKeyboard = new Keyboard(this, R.xml.bangla_email);
        numberKeyboard = new Keyboard(this, R.xml.number);
        // The order of the groups is the order that mode change cycles through, and the order
        // inside a group is the order for shift; Greek and number groups hold one keyboard, so
        // shift on them shows the same keyboard again.
        groups = new Keyboard[][] {
                {banglaKeyboard, banglaAltKeyboard, banglaHighKeyboard},
                {englishLowKeyboard, englishAlphaKeyboard, alternateKeyboard},
                {greekKeyboard},
                {englishPhoneKeyboard, englishUrlKeyboard, englishWebKeyboard},
                {englishEmailKeyboard, banglaUrlKeyboard, banglaWebKeyboard},
                {banglaNumSymbolKeyboard, banglaSymbolShiftKeyboard},
                {banglaPhoneKeyboard, banglaEmailKeyboard},
                {numberKeyboard}};
        keyboardView.setOnKeyboardActionListener(this);
        // Starts on the first Bangla keyboard and records it as current, so the first shift or
        // mode change can find it in group 0.
        show(banglaKeyboard);
        return keyboardView;
    }

    /**
     * Sets the static field before the view, so any code reading currentKeyboard agrees with what
     * the view draws.
     */
    private void show(Keyboard keyboard) {
        currentKeyboard = keyboard;
        keyboardView.setKeyboard(keyboard);
    }

    /** Shows the next keyboard of the current group, or the first of the next group. */
    private void switchKeyboard(boolean nextGroup) {
        // Scans the groups in order and acts on the first one holding the current keyboard; if
        // none holds it, nothing changes. For example, from banglaHighKeyboard (group 0, index 2)
        // shift gives index (2+1)%3 = 0, the first Bangla keyboard, while mode change gives
        // groups[1][0]; from numberKeyboard in group 7, mode change wraps to (7+1)%8 = 0.
        for (int g = 0; g < groups.length; g++) {
            int i = Arrays.asList(groups[g]).indexOf(currentKeyboard);
            if (i >= 0) {
                show(nextGroup ? groups[(g + 1) % groups.length][0] : groups[g][(i + 1) % groups[g].length]);
                return;
            }
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor; with nothing before it, nothing is
                // removed.
                ic.deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_DONE:
                // InputMethodService.sendKeyChar turns a newline into the editor's action when the
                // field has one, so a single-line field gets its action rather than a line break.
                sendKeyChar('\n');
                break;
            case Keyboard.KEYCODE_CANCEL:
                // Hides the keyboard window.
                requestHideSelf(0);
                break;
            case Keyboard.KEYCODE_SHIFT:
                switchKeyboard(false);
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                switchKeyboard(true);
                break;
            case KEYCODE_VISARGA:
                ic.commitText("\u0983", 1);
                break;
            default:
                // A code of zero, or a negative code that no case above handles, commits nothing;
                // keys that carry text reach onText instead.
                if (primaryCode > 0) {
                    ic.commitText(String.valueOf((char) primaryCode), 1);
                }
        }
    }

    @Override
    public void onText(CharSequence text) {
        // The cursor position 1 puts the cursor just after the committed text.
        getCurrentInputConnection().commitText(text, 1);
    }

    /**
     * Press, release and the four swipes take no action; the listener interface needs them all.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
