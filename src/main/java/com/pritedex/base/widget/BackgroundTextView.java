/*
 * Extends the text view so it can show one set of text, size, color and style for the normal state
 * and another for the selected state, over a background held by a JBackgroundView. Layout
 * attributes are read once in init into that JBackgroundView and into the per-state fields. The
 * JBackgroundView is given this view, and its selection callback records the new state and
 * re-applies the matching set. Setters change one field and re-apply the current state at once.
 * Size changes are passed on to the JBackgroundView.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pritedex.base.R;
import com.pritedex.base.widget.conner.JBackgroundView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 可设置背景的文本框组件
 */

public class BackgroundTextView extends AppCompatTextView {

    /**
     * Only created when the view is inflated with attributes; it stays null when the one-argument
     * constructor is used, so getBackgroundView can return null and onSizeChanged checks for it.
     */
    private JBackgroundView jBackgroundView;
    /**
     * Starts false and is changed only by the JBackgroundView selection callback, so setters apply
     * the normal set until that callback has fired.
     */
    private boolean isSelectedCurrent;
    /**
     * Marks a size, color or style as not configured, so refreshStatus leaves that property of the
     * view alone; a color attribute that resolves to exactly -999 is treated as unset.
     */
    private final int unSetValue = -999;
    /**
     * Normal and selected texts; null means the state does not change the text.
     */
    private String textN;
    private String textP;
    private int textStyle_n = unSetValue;
    private int textStyle_p = unSetValue;
    private float textSize_n = unSetValue;
    private float textSize_p = unSetValue;
    private int textColor_n = unSetValue;
    private int textColor_p = unSetValue;

    public BackgroundTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BackgroundTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BackgroundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Does nothing when attrs is null, which leaves every per-state field unset and no background
     * helper.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTextView);
            jBackgroundView = new JBackgroundView();

            // Each lookup falls back to the JBackgroundView's own field, so an attribute missing
            // from the layout keeps that object's default.
            jBackgroundView.bgColor = typedArray.getColor(R.styleable.BackgroundTextView_bgColor, jBackgroundView.bgColor);
            jBackgroundView.bgColor_p = typedArray.getColor(R.styleable.BackgroundTextView_bgColor_p, jBackgroundView.bgColor_p);
            jBackgroundView.lineColor = typedArray.getColor(R.styleable.BackgroundTextView_lineColor, jBackgroundView.lineColor);
            jBackgroundView.lineColor_p = typedArray.getColor(R.styleable.BackgroundTextView_lineColor_p, jBackgroundView.lineColor_p);
            jBackgroundView.lineWidth = typedArray.getDimension(R.styleable.BackgroundTextView_lineWidth, jBackgroundView.lineWidth);
            jBackgroundView.connerHalfWidth = typedArray.getBoolean(R.styleable.BackgroundTextView_connerHalfWidth, jBackgroundView.connerHalfWidth);
            jBackgroundView.connerHalfHeight = typedArray.getBoolean(R.styleable.BackgroundTextView_connerHalfHeight, jBackgroundView.connerHalfHeight);
            jBackgroundView.conner = typedArray.getDimension(R.styleable.BackgroundTextView_conner, jBackgroundView.conner);
            jBackgroundView.connerLeftTop = typedArray.getDimension(R.styleable.BackgroundTextView_conner_left_top, jBackgroundView.connerLeftTop);
            jBackgroundView.connerLeftBottom = typedArray.getDimension(R.styleable.BackgroundTextView_conner_left_bottom, jBackgroundView.connerLeftBottom);
            jBackgroundView.connerRightTop = typedArray.getDimension(R.styleable.BackgroundTextView_conner_right_top, jBackgroundView.connerRightTop);
            jBackgroundView.connerRightBottom = typedArray.getDimension(R.styleable.BackgroundTextView_conner_right_bottom, jBackgroundView.connerRightBottom);

            jBackgroundView.orientation = typedArray.getInt(R.styleable.BackgroundTextView_colors_orientation, jBackgroundView.orientation);

            // Gradient stops use unSetValue as the missing value so that only the stops actually
            // given are collected below.
            int colors_n_start = typedArray.getColor(R.styleable.BackgroundTextView_colors_start, unSetValue);
            int colors_p_start = typedArray.getColor(R.styleable.BackgroundTextView_colors_start_p, unSetValue);
            int colors_n_center = typedArray.getColor(R.styleable.BackgroundTextView_colors_center, unSetValue);
            int colors_p_center = typedArray.getColor(R.styleable.BackgroundTextView_colors_center_p, unSetValue);
            int colors_n_end = typedArray.getColor(R.styleable.BackgroundTextView_colors_end, unSetValue);
            int colors_p_end = typedArray.getColor(R.styleable.BackgroundTextView_colors_end_p, unSetValue);

            // Stops are added in start, center, end order and absent ones are skipped. For
            // example, setting only start and end gives a two-element array; setting none leaves
            // colors at the JBackgroundView default.
            List<Integer> list = new ArrayList<>();
            if (colors_n_start != unSetValue) list.add(colors_n_start);
            if (colors_n_center != unSetValue) list.add(colors_n_center);
            if (colors_n_end != unSetValue) list.add(colors_n_end);

            if (list.size() > 0) {
                jBackgroundView.colors = new int[list.size()];

                for (int i = 0; i < list.size(); i++) {
                    jBackgroundView.colors[i] = list.get(i);
                }
            }

            // The same list is emptied and reused for the selected-state stops.
            list.clear();
            if (colors_p_start != unSetValue) list.add(colors_p_start);
            if (colors_p_center != unSetValue) list.add(colors_p_center);
            if (colors_p_end != unSetValue) list.add(colors_p_end);

            if (list.size() > 0) {
                jBackgroundView.colors_p = new int[list.size()];

                for (int i = 0; i < list.size(); i++) {
                    jBackgroundView.colors_p[i] = list.get(i);
                }
            }

            // getString returns null for a missing attribute, which keeps the matching state from
            // replacing the text.
            textN = typedArray.getString(R.styleable.BackgroundTextView_text_n);
            textP = typedArray.getString(R.styleable.BackgroundTextView_text_p);
            // Sizes come from getDimension in pixels, which is why they are later applied with
            // COMPLEX_UNIT_PX.
            textStyle_n = typedArray.getInt(R.styleable.BackgroundTextView_textStyle_n, textStyle_n);
            textStyle_p = typedArray.getInt(R.styleable.BackgroundTextView_textStyle_p, textStyle_p);
            textSize_n = typedArray.getDimension(R.styleable.BackgroundTextView_textSize_n, textSize_n);
            textSize_p = typedArray.getDimension(R.styleable.BackgroundTextView_textSize_p, textSize_p);
            textColor_n = typedArray.getColor(R.styleable.BackgroundTextView_textColor_n, textColor_n);
            textColor_p = typedArray.getColor(R.styleable.BackgroundTextView_textColor_p, textColor_p);

            // Recycled only after every attribute has been read; the array must not be used after
            // this.
            typedArray.recycle();

            // Runs after all background fields are filled in, so the helper sees the complete
            // configuration for this view.
            jBackgroundView.checkSetBg(this);

            // The selection state lives in the JBackgroundView; each change is mirrored into
            // isSelectedCurrent and the matching text set is applied.
            jBackgroundView.setOnSelectedChangeListener(selected -> {
                isSelectedCurrent = selected;
                refreshStatus();
            });

            // 默认的左上对齐改为居中
            if (getGravity() == 8388659) {
                setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Every setter stores its value and immediately re-applies whichever state is current, so a
     * setter for the other state only takes effect after the next state change.
     */
    public void setTextN(String textN) {
        this.textN = textN;
        refreshStatus();
    }

    public void setTextP(String textP) {
        this.textP = textP;
        refreshStatus();
    }

    public void setTextSizeN(float textSize_n) {
        this.textSize_n = textSize_n;
        refreshStatus();
    }

    public void setTextSizeP(float textSize_p) {
        this.textSize_p = textSize_p;
        refreshStatus();
    }

    public void setTextColorP(int textColor_p) {
        this.textColor_p = textColor_p;
        refreshStatus();
    }

    public void setTextColorN(int textColor_n) {
        this.textColor_n = textColor_n;
        refreshStatus();
    }

    public void setTextStyleN(int textStyle_n) {
        this.textStyle_n = textStyle_n;
        refreshStatus();
    }

    public void setTextStyleP(int textStyle_p) {
        this.textStyle_p = textStyle_p;
        refreshStatus();
    }

    /**
     * Single place that picks the selected or normal set based on isSelectedCurrent.
     */
    private void refreshStatus() {
        if (isSelectedCurrent) {
            onStatusSelected();
        } else {
            onStatusNormal();
        }
    }

    private void onStatusSelected() {
        if (textP != null) {
            // The first switch to the selected state saves the text currently shown as the normal
            // text, so switching back restores it even when no normal text was configured.
            if (textN == null) {
                textN = getText().toString();
            }
            setText(textP);
        }

        // Each property is touched only when configured; an unset one keeps whatever the previous
        // state or the layout left on the view.
        if (textSize_p != unSetValue) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_p);
        }

        if (textColor_p != unSetValue) {
            setTextColor(textColor_p);
        }

        // Style is applied through the paint rather than the typeface. NORMAL clears both fake
        // bold and skew, BOLD sets only fake bold and ITALIC sets only skew, so these two flags
        // can carry over from the state shown before.
        if (textStyle_p != unSetValue) {
            TextPaint tp = getPaint();
            if (textStyle_p == Typeface.NORMAL) {
                tp.setFakeBoldText(false);//取消默认粗体
                tp.setTextSkewX(0);//取消默认斜体
            } else if (textStyle_p == Typeface.BOLD) {
                tp.setFakeBoldText(true);//给文字加粗
            } else if (textStyle_p == Typeface.ITALIC) {
                tp.setTextSkewX((float) -0.5);//设置字体显示为斜体
            }
        }
    }

    private void onStatusNormal() {
        // Restores the normal text, which may be the text saved on the first switch to selected.
        if (textN != null) {
            setText(textN);
        }

        if (textSize_n != unSetValue) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_n);
        }

        if (textColor_n != unSetValue) {
            setTextColor(textColor_n);
        }

        if (textStyle_n != unSetValue) {
            TextPaint tp = getPaint();
            if (textStyle_n == Typeface.NORMAL) {
                tp.setFakeBoldText(false);//取消默认粗体
                tp.setTextSkewX(0);//取消默认斜体
            } else if (textStyle_n == Typeface.BOLD) {
                tp.setFakeBoldText(true);//给文字加粗
            } else if (textStyle_n == Typeface.ITALIC) {
                tp.setTextSkewX((float) -0.5);//设置字体显示为斜体
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Null when the view was built without attributes.
        if (jBackgroundView != null) {
            jBackgroundView.onSizeChange(this, w, h);
        }
    }

    /**
     * May return null when the view was created without attributes.
     */
    public JBackgroundView getBackgroundView() {
        return jBackgroundView;
    }
}
