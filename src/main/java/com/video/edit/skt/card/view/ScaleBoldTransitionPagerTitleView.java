/*
 * Scaling tab title (see ScaleTransitionPagerTitleView) whose selected tab is also drawn bold.
 */
package com.video.edit.skt.card.view;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Only the typeface follows selection; scale and colour still come from the parent's enter and
 * leave callbacks.
 */
public class ScaleBoldTransitionPagerTitleView extends ScaleTransitionPagerTitleView {
    public ScaleBoldTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Set after the parent call so the bold face is what remains; deselecting restores the
        // plain default.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
