// Stand-in for the support library's TabLayout, known here with its short member names: a row of
// tabs that show their text or icon, the selected one in another colour; a tap selects a tab and
// tells the listeners.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private static final int SELECTED_COLOUR = Color.rgb(0, 105, 92);
    private static final int UNSELECTED_COLOUR = Color.rgb(178, 223, 219);

    /** Told of each tab that becomes the selected one. */
    public interface b {
        void a(e tab);
    }

    /** Selects the tab of the page that the pager shows. */
    public static class f implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public f(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.select(tabLayout.tabs.get(position));
        }
    }

    /** A tab. */
    public final class e {
        /** Its position in the row. */
        public int e = -1;
        final TextView view;

        e() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(8, 16, 8, 16);
            view.setOnClickListener(v -> select(this));
        }

        /** Sets its text. */
        public e a(CharSequence text) {
            view.setText(text);
            return this;
        }

        /** Sets its icon. */
        public e a(int iconResId) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
            return this;
        }
    }

    private final List<e> tabs = new ArrayList<>();
    private final List<b> listeners = new ArrayList<>();
    private e selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab, not yet added. */
    public e a() {
        return new e();
    }

    /** Adds a tab at the end; the first one added is selected. */
    public void a(e tab) {
        tab.e = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.view.setBackgroundColor(UNSELECTED_COLOUR);
        if (selected == null) {
            select(tab);
        }
    }

    /** Adds a tab-selected listener. */
    public void a(b listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabs.size();
    }

    void select(e tab) {
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
            selected.view.setBackgroundColor(UNSELECTED_COLOUR);
            selected.view.setTextColor(Color.BLACK);
        }
        selected = tab;
        tab.view.setSelected(true);
        tab.view.setBackgroundColor(SELECTED_COLOUR);
        tab.view.setTextColor(Color.WHITE);
        for (b listener : listeners) {
            listener.a(tab);
        }
    }
}
