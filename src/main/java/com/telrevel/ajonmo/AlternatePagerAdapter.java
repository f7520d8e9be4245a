/*
 * Supplies the four about fragments to a ViewPager in plain numeric order, position n giving the
 * fragment for item n+1, with the page count set by the caller.
 */
package com.telrevel.ajonmo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class AlternatePagerAdapter extends FragmentPagerAdapter {

    /**
     * Pages reported to the pager; only positions 0 to 3 have a fragment.
     */
    int count;

    public AlternatePagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AboutItem1Fragment();
            case 1:
                return new AboutItem2Fragment();
            case 2:
                return new AboutItem3Fragment();
            case 3:
                return new AboutItem4Fragment();
            // No page exists past position 3, so a count above 4 would make getItem return null.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
