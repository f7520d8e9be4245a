// Stand-in for the support library's fragment manager, known here by its short name; it hands
// work on to the platform's android.app.FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class m {
    final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }
}
