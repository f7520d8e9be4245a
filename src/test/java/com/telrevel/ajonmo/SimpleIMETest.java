/*
 * Robolectric tests that drive SimpleIME through its MyKeyboardView with real touch events, on a
 * single-line field whose action is GO. Setup builds the service, creates the input view, lays the
 * field and the keyboard out in one activity window, and starts input on the field's own
 * connection. The tests then check the typed text and deletions, reach and draw every keyboard
 * through shift and mode change, and check the characters committed by long presses. The keyboards
 * are read back through SimpleIME's static fields.
 */
package com.telrevel.ajonmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleIMETest {
    private MyKeyboardView view;
    private EditText editText;

    @Before
    public void startInput() {
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        // Fills SimpleIME's static keyboards and shows the first Bangla one, which keyWithCode
        // searches first.
        view = (MyKeyboardView) ime.onCreateInputView();
        // The field and the keyboard go into a window, as an app's and the input method's own
        // windows hold them on a device.
        Activity activity = Robolectric.setupActivity(Activity.class);
        editText = new EditText(activity);
        editText.setSingleLine();
        // With GO as the action, KEYCODE_DONE must end up as the GO editor action, not as a
        // newline.
        editText.setImeOptions(EditorInfo.IME_ACTION_GO);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(editText);
        screen.addView(view);
        activity.setContentView(screen);
        editText.requestFocus();
        // Lets layout run, so the keyboard view has the width and height that tap and the drawing
        // test use.
        ShadowLooper.idleMainLooper();
        // Filled in by the field's onCreateInputConnection and then given to startInput together
        // with that connection.
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(editText.onCreateInputConnection(info), info);
    }

    private Keyboard.Key keyWithCode(int code) {
        // Takes the first key on the shown keyboard whose primary code matches, and throws if
        // there is none.
        for (Keyboard.Key key : SimpleIME.currentKeyboard.getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** Touches a key of the shown keyboard and lets go, as a finger does; its preview shows meanwhile. */
    private void tap(Keyboard.Key key) {
        long now = SystemClock.uptimeMillis();
        // Aims at the centre of the key, so the touch falls inside its bounds.
        float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lets the handler messages queued by the touch run between down and up, as time passing
        // would on a device.
        ShadowLooper.idleMainLooper();
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private void tap(int code) {
        tap(keyWithCode(code));
    }

    private String typed() {
        return editText.getText().toString();
    }

    @Test
    public void typesBanglaAndEnglishAndDeletes() {
        // Space first, while no other key's preview is up.
        tap(' ');
        assertEquals(" ", typed());
        tap(Keyboard.KEYCODE_DELETE);
        // The second delete meets an empty field and must leave it empty.
        tap(Keyboard.KEYCODE_DELETE);
        assertEquals("", typed());
        tap('ক');
        tap(0);
        // Mode change moves to the first English keyboard, which has the q key.
        tap(Keyboard.KEYCODE_MODE_CHANGE);
        tap('q');
        tap(' ');
        assertEquals("কোq ", typed());
        tap(Keyboard.KEYCODE_DELETE);
        tap(Keyboard.KEYCODE_DELETE);
        assertEquals("কো", typed());
        int[] action = {0};
        // Records the action id that reaches the field and reports it as handled when it is
        // nonzero.
        editText.setOnEditorActionListener((field, id, event) -> (action[0] = id) != 0);
        tap(Keyboard.KEYCODE_DONE);
        assertEquals(EditorInfo.IME_ACTION_GO, action[0]);
    }

    @Test
    public void shiftAndModeChangeReachAndDrawEveryKeyboard() {
        // The bitmap takes its size from the laid-out view; each keyboard is drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Set<Keyboard> seen = new LinkedHashSet<>();
        // Eight groups hold 3+3+1+3+3+2+2+1 = 18 keyboards; shifting until the first keyboard
        // comes back covers one group, and the eighth mode change wraps back to Bangla.
        for (int group = 0; group < 8; group++) {
            Keyboard first = SimpleIME.currentKeyboard;
            do {
                seen.add(SimpleIME.currentKeyboard);
                view.draw(new Canvas(bitmap));
                // The Greek keyboard is recorded and drawn, then left without a shift tap.
                if (SimpleIME.currentKeyboard == SimpleIME.greekKeyboard) {
                    break;
                }
                tap(Keyboard.KEYCODE_SHIFT);
            } while (SimpleIME.currentKeyboard != first);
            tap(Keyboard.KEYCODE_MODE_CHANGE);
        }
        assertSame(SimpleIME.banglaKeyboard, SimpleIME.currentKeyboard);
        assertEquals(18, seen.size());
    }

    @Test
    public void longPressCommitsAlternate() {
        assertFalse(view.onLongPress(keyWithCode('\u09c3')));
        view.onLongPress(keyWithCode('ক'));
        view.onLongPress(keyWithCode('হ'));
        view.onLongPress(keyWithCode(0));
        // The three long presses append in order: খ from ক, the visarga from হ through
        // KEYCODE_VISARGA, and ও from the key whose code is 0.
        assertEquals("খঃও", typed());
    }
}
