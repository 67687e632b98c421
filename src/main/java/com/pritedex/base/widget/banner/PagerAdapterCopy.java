/*
 * PagerAdapter of the banner pagers: besides the pager's virtual count it knows the real item
 * count, and ViewPagerCopy tells it which page was selected.
 */
package com.pritedex.base.widget.banner;

import androidx.viewpager.widget.PagerAdapter;

public abstract class PagerAdapterCopy extends PagerAdapter {

    /**
     * 真实的条目数
     */
    public abstract int getRealCount();

    /**
     * 选中了第position页（虚拟位置）
     */
    public void onPageSelected(int position, int realCount) {
    }
}
