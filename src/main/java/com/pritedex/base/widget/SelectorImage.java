/*
 * ImageView whose look follows its selected state (through a state-list drawable or the
 * selected alpha): unselected images are drawn at the given alpha, 1 by default.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SelectorImage extends AppCompatImageView {
    private float unselectedAlpha = 1f;

    public SelectorImage(Context context) {
        super(context);
    }

    public SelectorImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
        setAlpha(isSelected() ? 1f : unselectedAlpha);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : unselectedAlpha);
    }
}
