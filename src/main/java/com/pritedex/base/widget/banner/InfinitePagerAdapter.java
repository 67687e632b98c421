/*
 * Gives the pager 10000 virtual pages and maps a real position to its copy near the middle.
 */
package com.pritedex.base.widget.banner;

public abstract class InfinitePagerAdapter extends PagerAdapterCopy {

    public int getExtendItem(int position) {
        int realCount = getRealCount();
        int count = getCount();
        if (realCount <= 0) {
            return position;
        }
        // Example: 10000 / 3 is 3333, halved is 1666, times 3 is 4998 for position 0.
        int positionOffset = count / realCount;
        positionOffset = positionOffset / 2;
        return positionOffset * realCount + position;
    }

    @Override
    public int getCount() {
        return 10000;
    }
}
