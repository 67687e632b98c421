/*
 * Horizontal scroll view used by the picture-in-picture popup's thumbnail row.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * HorizontalScrollView, so scrolling, layout and touch handling all stay the platform's.
 */
public class EditObservableHorizontalScrollView extends HorizontalScrollView {

    public EditObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public EditObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The style-attribute form lets a theme attribute supply the scroll view's defaults.
     */
    public EditObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
