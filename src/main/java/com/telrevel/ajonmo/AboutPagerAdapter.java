/*
 * Supplies the four about fragments to a ViewPager, with the page count fixed by the caller at
 * construction. Position 0 gives AboutItem2Fragment and position 1 AboutItem1Fragment, then
 * positions 2 and 3 give items 3 and 4.
 */
package com.telrevel.ajonmo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class AboutPagerAdapter extends FragmentPagerAdapter {

    /**
     * Number of pages the pager will ask for; MainActivityEN passes its tab count, 4.
     */
    int count;

    public AboutPagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AboutItem2Fragment();
            case 1:
                return new AboutItem1Fragment();
            case 2:
                return new AboutItem3Fragment();
            case 3:
                return new AboutItem4Fragment();
            // Positions past 3 yield null, so count must not exceed 4.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
