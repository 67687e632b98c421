/*
 * LinearLayout with a JBackgroundView background (attributes as for BackgroundTextView).
 */
package com.pritedex.base.widget.conner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Keeps a single JBackgroundView, read from the XML attributes at construction, and returns that
 * same instance from getBackgroundView.
 */
public class BackgroundLinearLayout extends LinearLayout {
    private final JBackgroundView jBackgroundView;

    public BackgroundLinearLayout(Context context) {
        this(context, null);
    }

    public BackgroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        jBackgroundView = JBackgroundView.read(context, attrs);
        // checkSetBg runs only after read has filled in the object, and before any size is known.
        jBackgroundView.checkSetBg(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change reaches jBackgroundView through onSizeChange, after LinearLayout's own
        // handling.
        jBackgroundView.onSizeChange(this, w, h);
    }

    public JBackgroundView getBackgroundView() {
        return jBackgroundView;
    }
}
