/*
 * Horizontal scroll view that reports every scroll change to an EditScrollViewListener.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.lansosdk.edit.jk.EditScrollViewListener;

/**
 * Adds only a listener hook; the scrolling itself is left to HorizontalScrollView.
 */
public class EditCustomHorizontalScrollView extends HorizontalScrollView {

    private EditScrollViewListener scrollViewListener;

    public EditCustomHorizontalScrollView(Context context) {
        super(context);
    }

    public EditCustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditCustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(EditScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Runs after super, so the view already reports the new position. Passing this lets
            // one listener serve several views and tell which one scrolled.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
