/*
 * A LinearLayout that keeps its normal measurement but lowers it to optional caps: pixel limits,
 * or fractions of the screen size from UIHelper. Limits are read from XML in init or set later
 * through setters that request a new layout. onMeasure applies every active cap after
 * super.onMeasure and measures the children again within any clamped size.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pritedex.base.R;
import com.pritedex.base.util.UIHelper;

// 限制最大尺寸的LinearLayout
public class LimitSizeLinearLayout extends LinearLayout {
    // 自定义最大宽高，单位px，不设置则不限制
    private float mMaxWidth = -1;
    /**
     * A limit counts only when it is above zero, so the default -1 or a 0 disables it. XML
     * dimensions are already in pixels.
     */
    private float mMaxHeight = -1;
    // 最大宽高占屏幕宽高的比例，不设置则不限制
    private float mMaxWidthOfScreenWidth;
    /**
     * 0 by default, which means no ratio limit; 0.8 allows up to 80 percent of the screen.
     */
    private float mMaxHeightOfScreenHeight;

    public LimitSizeLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LimitSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LimitSizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Without attrs, all four limits keep their disabled defaults.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LimitSizeLinearLayout);
            mMaxWidth = t.getDimension(R.styleable.LimitSizeLinearLayout_maxWidth, mMaxWidth);
            mMaxHeight = t.getDimension(R.styleable.LimitSizeLinearLayout_maxHeight, mMaxHeight);
            mMaxWidthOfScreenWidth = t.getFloat(R.styleable.LimitSizeLinearLayout_maxWidthOfScreenWidth, mMaxWidthOfScreenWidth);
            mMaxHeightOfScreenHeight = t.getFloat(R.styleable.LimitSizeLinearLayout_maxHeightOfScreenHeight, mMaxHeightOfScreenHeight);
            t.recycle();
        }
    }

    public void setMaxWidth(float maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxHeight(float maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    public void setMaxHeightOfScreenHeight(float maxHeightOfScreenHeight) {
        mMaxHeightOfScreenHeight = maxHeightOfScreenHeight;
        requestLayout();
    }

    public void setMaxWidthOfScreenWidth(float maxWidthOfScreenWidth) {
        mMaxWidthOfScreenWidth = maxWidthOfScreenWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured by LinearLayout at the unclamped size first; when a cap below cuts
        // this view's size they are measured again within it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();
        int width = mWidth;
        int height = mHeight;
        if (mMaxWidth > 0) {
            //限制最大宽度
            if (mWidth > mMaxWidth) {
                width = (int) mMaxWidth;
            }
        }
        if (mMaxWidthOfScreenWidth > 0) {
            //限制最大宽度占屏幕宽度的比例
            int screenWidth = UIHelper.getScreenWidth(getContext());
            float max = mMaxWidthOfScreenWidth * screenWidth;
            if (mWidth > max) {
                width = (int) Math.min(width, max);
            }
        }
        if (mMaxHeight > 0) {
            //限制最大高度
            if (mHeight > mMaxHeight) {
                height = (int) mMaxHeight;
            }
        }
        if (mMaxHeightOfScreenHeight > 0) {
            //限制最大高度占屏幕比例
            int screenHeight = UIHelper.getScreenHeight(getContext());
            // For example, a ratio of 0.5 on a 1920 screen gives 960. A 1200 measured height with
            // mMaxHeight 1000 becomes 1000, then min cuts it to 960.
            float max = mMaxHeightOfScreenHeight * screenHeight;
            if (mHeight > max) {
                height = (int) Math.min(height, max);
            }
        }

        // Nothing is measured again unless a cap actually lowered a dimension.
        if (width != mWidth || height != mHeight) {
            // The children are measured again within the clamped size, which becomes this view's
            // measured size for this pass only; the layout params keep the size they were given.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
