package com.telrevel.ajonmo;

import android.support.v4.b.h;
import android.support.v4.b.m;
import android.support.v4.b.r;

/**
 * Position 0 shows item 2 and position 1 shows item 1, unlike AlternatePagerAdapter; positions
 * past 3 yield null, so count must not exceed 4.
 */
public final class AboutPagerAdapter extends r {

    int count;

    public AboutPagerAdapter(m m, int count) {
        super(m);
        this.count = count;
    }

    @Override
    public h a(int position) {
        switch (position) {
            case 0:
                return new AboutItem2Fragment();
            case 1:
                return new AboutItem1Fragment();
            case 2:
                return new AboutItem3Fragment();
            case 3:
                return new AboutItem4Fragment();
            default:
                return null;
        }
    }

    @Override
    public int c() {
        return count;
    }
}
