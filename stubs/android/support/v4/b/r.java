// Stand-in for the support library's fragment pager adapter, known here by its short name: each
// page is a fragment, put into the pager through the platform's fragment manager.
package android.support.v4.b;

import android.view.ViewGroup;

public abstract class r {
    private final m fragmentManager;

    public r(m fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of a page. */
    public abstract h a(int position);

    /** The number of pages. */
    public abstract int c();

    /** Shows the fragment of the given page in the container, in place of the one before. */
    public void show(ViewGroup container, int position) {
        fragmentManager.manager.beginTransaction().replace(container.getId(), a(position)).commitNow();
    }
}
