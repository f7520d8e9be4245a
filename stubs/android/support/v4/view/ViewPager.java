// Stand-in for the support library's ViewPager: shows the fragment of its current page, moves one
// page on a horizontal swipe and tells its listeners which page is shown.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.b.r;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Told of each page that becomes the shown one. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private r adapter;
    private int currentItem;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(r adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (adapter.c() > 0) {
            adapter.show(this, 0);
        }
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.c()) {
            return;
        }
        currentItem = item;
        adapter.show(this, item);
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    /** Adds a page-change listener. */
    public void a(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void rememberDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
    }

    /** Whether the finger has moved sideways past the touch slop, more than up or down. */
    private boolean isHorizontalSwipe(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            rememberDown(event);
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            rememberDown(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isHorizontalSwipe(event)) {
            setCurrentItem(event.getX() < downX ? currentItem + 1 : currentItem - 1);
        }
        return true;
    }
}
