// Stand-in for the support library's fragment, known here by its short name; built on
// android.app.Fragment.
package android.support.v4.b;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class h extends Fragment {

    /** Makes this fragment's view. */
    public abstract View a(LayoutInflater inflater, ViewGroup container);

    /** Reads a string resource. */
    public final String a(int resId) {
        return getString(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }
}
