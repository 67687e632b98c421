/*
 * ViewPager for the banner adapters: it reports every selected page to a PagerAdapterCopy
 * together with the adapter's real item count.
 */
package com.pritedex.base.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerCopy extends ViewPager {

    public ViewPagerCopy(Context context) {
        super(context);
        init();
    }

    public ViewPagerCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PagerAdapter adapter = getAdapter();
                if (adapter instanceof PagerAdapterCopy) {
                    PagerAdapterCopy copy = (PagerAdapterCopy) adapter;
                    copy.onPageSelected(position, copy.getRealCount());
                }
            }
        });
    }
}
