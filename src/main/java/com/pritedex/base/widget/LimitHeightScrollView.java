/*
 * Keeps a NestedScrollView no taller than a fixed pixel limit and/or a fraction of the screen
 * height. Either limit is set from XML or a setter, and the setter requests a new layout.
 * onMeasure lets the scroll view measure normally and only lowers the measured height when a limit
 * is exceeded.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.pritedex.base.R;
import com.pritedex.base.util.UIHelper;

/**
 * 自带最大高度限制的scrollView
 */
public class LimitHeightScrollView extends NestedScrollView {

    //最大高 负数将无效 默认值
    private float mMaxHeight = -1;
    //最大占屏幕的高度比例 负数和0将无效
    private float mMaxHeightOfScreenHeight;

    public LimitHeightScrollView(Context context) {
        super(context);

        init(context, null);
    }

    public LimitHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public LimitHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitHeightScrollView);
            mMaxHeight = typedArray.getDimension(R.styleable.LimitHeightScrollView_maxHeight, mMaxHeight);
            mMaxHeightOfScreenHeight = typedArray.getFloat(R.styleable.LimitHeightScrollView_maxHeightOfScreenHeight, mMaxHeightOfScreenHeight);
            typedArray.recycle();
        }
    }

    //设置ScrollView的最大高度
    public void setMaxHeight(float maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    //设置ScrollView的最大高度为屏幕高度的多少
    public void setMaxHeightOfScreenHeight(float maxHeightOfScreenHeight) {
        mMaxHeightOfScreenHeight = maxHeightOfScreenHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredHeight = getMeasuredHeight();
        int resultHeight = measuredHeight;

        // Both caps apply and the smaller one wins. With measured 1200, mMaxHeight 800 and a
        // 2000px screen at 0.5 (cap 1000), the result is min(800, 1000) = 800.
        if (mMaxHeight > 0 && measuredHeight > mMaxHeight) {
            resultHeight = (int) mMaxHeight;
        }

        if (mMaxHeightOfScreenHeight > 0) {
            float maxHeight = UIHelper.getScreenHeight(getContext()) * mMaxHeightOfScreenHeight;

            if (measuredHeight > maxHeight) {
                resultHeight = (int) Math.min(resultHeight, maxHeight);
            }
        }

        // Only the view's own height shrinks; its child keeps the size super measured, so the
        // cut-off part is reached by scrolling.
        if (resultHeight != measuredHeight) {
            //修改测量高度
            setMeasuredDimension(getMeasuredWidth(), resultHeight);
        }
    }
}
