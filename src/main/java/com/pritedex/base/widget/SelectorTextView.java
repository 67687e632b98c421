/*
 * TextView that follows its selected state: the text is bold while selected.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text weight tracks the selected state, so code that selects this view switches it between bold
 * and normal.
 */
public class SelectorTextView extends AppCompatTextView {

    public SelectorTextView(Context context) {
        super(context);
    }

    public SelectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A null typeface with a style makes TextView use the default family in that style, so a
        // custom font set earlier is replaced on each call.
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
