/*
 * ConstraintLayout with a JBackgroundView background (attributes as for BackgroundTextView).
 */
package com.pritedex.base.widget.conner;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Background handling is delegated to a JBackgroundView built from the layout attributes. The same
 * object is kept for the view's life and returned by getBackgroundView.
 */
public class BackgroundConstraintLayout extends ConstraintLayout {
    private final JBackgroundView jBackgroundView;

    public BackgroundConstraintLayout(Context context) {
        // Every constructor chains to the three-argument one, so attributes are read in one place.
        // A view built from code passes null attrs.
        this(context, null);
    }

    public BackgroundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        jBackgroundView = JBackgroundView.read(context, attrs);
        jBackgroundView.checkSetBg(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwards each new width and height after the superclass has handled the change.
        jBackgroundView.onSizeChange(this, w, h);
    }

    public JBackgroundView getBackgroundView() {
        return jBackgroundView;
    }
}
