/*
 * LinearLayout whose direct children work as one radio group: tapping a child selects it (and
 * checks it if it is a CompoundButton) and unselects the others, then the listener gets the
 * child's index. check(index) selects from code; check(index, false) does so without notifying.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.pritedex.base.jk.OnListener;

public class RadioGroupLayout extends LinearLayout {
    private int checkedIndex = -1;
    private OnListener<Integer> onSelectListener;

    public RadioGroupLayout(Context context) {
        super(context);
    }

    public RadioGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> check(indexOfChild(v), true));
        if (checkedIndex < 0 && (child.isSelected() || child instanceof CompoundButton && ((CompoundButton) child).isChecked())) {
            checkedIndex = indexOfChild(child);
        }
    }

    public void setOnSelectListener(OnListener<Integer> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void check(int index) {
        check(index, true);
    }

    public void check(int index, boolean notify) {
        if (index < 0 || index >= getChildCount()) return;
        checkedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof CompoundButton) ((CompoundButton) child).setChecked(i == index);
        }
        if (notify && onSelectListener != null) {
            onSelectListener.onListen(index);
        }
    }
}
