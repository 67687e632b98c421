/*
 * Base list adapter whose items slide upward into place from one item-height below; subclasses
 * supply counts, holders, layouts and binding.
 */
package com.lansosdk.edit.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pritedex.base.adapter.BaseRecyclerViewAdapter;
import com.pritedex.base.util.UIHelper;

/**
 * 支持动画(下往上弹动)
 */
public abstract class EditAnimListAdapter extends BaseRecyclerViewAdapter {
    @Override
    public Animator[] getItemViewAnim(View view) {
        try {
            Animator[] animators = new Animator[1];
            // The slide runs from the measured height to 0, e.g. 120 to 0; a view not yet measured
            // has height 0 and does not move.
            animators[0] = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0);
            return animators;
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showLog("Exception " + e);
            return null;
        }
    }
}
