// Stand-in for the support library's activity base class, known here by its short name; built on
// android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.b.m;

public class d extends Activity {

    /** The fragment manager of this activity. */
    public m c() {
        return new m(getFragmentManager());
    }
}
