/*
 * A text view styled as a button: it builds two rounded, optionally stroked rectangles from XML
 * attributes, one for the normal look and one for the pressed, selected or focused look, and
 * installs them as a state-list background with a matching text colour list. init reads the
 * attributes once, then reset applies them, and reset runs again whenever the height changes in
 * half-height corner mode. Text size and text style are not part of the colour lists; they are
 * swapped by the background drawable's state callback each time the view state changes.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritedex.base.R;
import com.pritedex.base.util.UIHelper;

/**
 * 用来设置简单的按钮样式
 */
public class SimpleButton extends AppCompatTextView {

    /**
     * A colour of 0 counts as unset throughout, so reset leaves the fill off when the value is 0.
     */
    private int bgColor_n = 0;
    private int bgColor_p = 0;
    private int lineColor_n;
    private int lineColor_p;
    private float lineWidth;
    /**
     * Corner radius in pixels; values of 0 or less leave corners square. In half-height mode
     * onSizeChanged overwrites it.
     */
    private float conner;
    private boolean isConnerHalfHeight;
    private int textColor_n = Color.BLACK;
    private int textColor_p = Color.BLACK;
    /**
     * A size of 0 means the current text size is kept for that state.
     */
    private float textSize_n;
    private float textSize_p;
    /**
     * -1 means unset; otherwise compared with Typeface.NORMAL, BOLD or ITALIC in
     * MyStateListDrawable.
     */
    private int textStyle_n = -1;
    private int textStyle_p = -1;
    private boolean isChecked;

    /**
     * Created once and reused, so later reset calls update the same objects instead of allocating
     * new ones.
     */
    private GradientDrawable normalDrawable, selectedDrawable;

    public SimpleButton(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The stroke width defaults to the dp1 dimension before attributes are read, so a stroke
        // colour alone gives a visible border. With null attrs every field keeps its initial
        // value.
        lineWidth = UIHelper.getDimePx(context, R.dimen.dp1);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleButton);
            bgColor_n = typedArray.getColor(R.styleable.SimpleButton_jj_bgColor_n, bgColor_n);
            bgColor_p = typedArray.getColor(R.styleable.SimpleButton_jj_bgColor_p, bgColor_p);
            lineColor_n = typedArray.getColor(R.styleable.SimpleButton_jj_lineColor_n, lineColor_n);
            lineColor_p = typedArray.getColor(R.styleable.SimpleButton_jj_lineColor_p, lineColor_p);
            lineWidth = typedArray.getDimension(R.styleable.SimpleButton_jj_lineWidth, lineWidth);
            conner = typedArray.getDimension(R.styleable.SimpleButton_jj_conner, conner);
            isConnerHalfHeight = typedArray.getBoolean(R.styleable.SimpleButton_jj_connerHalfHeight, isConnerHalfHeight);
            textColor_n = typedArray.getColor(R.styleable.SimpleButton_jj_textColor_n, textColor_n);
            textColor_p = typedArray.getColor(R.styleable.SimpleButton_jj_textColor_p, textColor_p);
            textSize_n = typedArray.getDimension(R.styleable.SimpleButton_jj_textSize_n, textSize_n);
            textSize_p = typedArray.getDimension(R.styleable.SimpleButton_jj_textSize_p, textSize_p);
            textStyle_n = typedArray.getInt(R.styleable.SimpleButton_jj_textStyle_n, textStyle_n);
            textStyle_p = typedArray.getInt(R.styleable.SimpleButton_jj_textStyle_p, textStyle_p);
            isChecked = typedArray.getBoolean(R.styleable.SimpleButton_jj_isChecked, isChecked);

            typedArray.recycle();
        }
        reset();
    }

    private void reset() {
        if (normalDrawable == null) {
            normalDrawable = new GradientDrawable();
        }
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        if (bgColor_n != 0) {
            normalDrawable.setColor(bgColor_n);
        }
        int color = lineColor_n;
        // Both a non-zero colour and a positive width are needed. The width is cut to an int, so
        // 1.5px becomes 1px.
        if (color != 0 && lineWidth > 0) {
            normalDrawable.setStroke((int) lineWidth, color);
        }
        if (conner > 0) {
            normalDrawable.setCornerRadius(conner);
        }

        if (selectedDrawable == null) {
            selectedDrawable = new GradientDrawable();
        }
        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        if (bgColor_p != 0) {
            selectedDrawable.setColor(bgColor_p);
        }
        color = lineColor_p;
        if (color != 0 && lineWidth > 0) {
            selectedDrawable.setStroke((int) lineWidth, color);
        }
        if (conner > 0) {
            selectedDrawable.setCornerRadius(conner);
        }

        // Both drawables are wrapped in a new state list each time, which replaces any background
        // set earlier.
        setBackground(normalDrawable, selectedDrawable);
        setTextColor(textColor_n, textColor_p);
        // Setting the selected state makes the background run onStateChange, which applies the
        // matching text size and style.
        setSelected(isChecked);

        invalidate();
    }

    private void setTextColor(int color_n, int color_p) {
        setTextColor(createColorStateList(color_n, color_p));
    }

    private ColorStateList createColorStateList(int normal, int pressed) {
        // The colours line up with states by index: entries 0 to 2 use the pressed colour and
        // entry 3 the normal colour.
        int[] colors = new int[]{pressed, pressed, pressed, normal};
        int[][] states = new int[4][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_focused};
        // This entry matches only when pressed, selected and focused are all absent, so any one of
        // them gives the pressed colour.
        states[3] = new int[]{-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed};
        return new ColorStateList(states, colors);
    }

    private void setBackground(Drawable normalDrawable, Drawable selectedDrawable) {
        StateListDrawable listDrawable = new MyStateListDrawable();
        // The normal drawable is registered under the same all-absent state set as the colour
        // list, so each state shows the drawable that matches the text colour.
        listDrawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, normalDrawable);
        if (selectedDrawable != null) {
            listDrawable.addState(new int[]{android.R.attr.state_focused}, selectedDrawable);
            listDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            listDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
        }

        setBackground(listDrawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A pill shape follows the real height: for h = 80 the radius becomes 40 and reset
        // rebuilds both drawables with it, keeping the selection the button has now.
        if (isConnerHalfHeight) {
            conner = h / 2.0f;
            isChecked = isSelected();
            reset();
        }

    }

    /**
     * Inner, not static, so it can call setTextSize and getPaint on the enclosing button while the
     * background changes state.
     */
    private class MyStateListDrawable extends StateListDrawable {
        @Override
        protected boolean onStateChange(int[] stateSet) {
            // Only pressed or selected count here; a focused-only state takes the normal text size
            // and style even though it shows the selected background.
            boolean selected = false;
            for (int state : stateSet) {
                if (state == android.R.attr.state_pressed || state == android.R.attr.state_selected) {
                    selected = true;
                    break;
                }
            }
            if (selected) {//当前是按下或选中状态
                if (textSize_p != 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_p);
                }
                if (textStyle_p != -1) {
                    TextPaint paint = getPaint();
                    if (textStyle_p == Typeface.NORMAL) {
                        paint.setFakeBoldText(false);
                        paint.setTextSkewX(0);
                    } else if (textStyle_p == Typeface.BOLD) {//加粗
                        paint.setFakeBoldText(true);
                    } else if (textStyle_p == Typeface.ITALIC) {//变斜
                        paint.setTextSkewX(-0.5f);
                    }
                }
            } else {//未选中状态
                if (textSize_n != 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_n);
                }
                if (textStyle_n != -1) {
                    TextPaint paint = getPaint();
                    if (textStyle_n == Typeface.NORMAL) {
                        paint.setFakeBoldText(false);
                        paint.setTextSkewX(0);
                    } else if (textStyle_n == Typeface.BOLD) {//加粗
                        paint.setFakeBoldText(true);
                    } else if (textStyle_n == Typeface.ITALIC) {//变斜
                        paint.setTextSkewX(-0.5f);
                    }
                }
            }
            // The superclass call picks the drawable for the new state and returns whether it
            // changed.
            return super.onStateChange(stateSet);
        }
    }


}
