/*
 * A FrameLayout that measures itself normally and then lowers its measured size to optional caps.
 * The caps are a fixed pixel width or height, or a fraction of the screen width or height read
 * through UIHelper. They come from XML in init or from the setters, which store the value and
 * request a new layout. onMeasure never enlarges the view, and it measures the children again
 * within any clamped size.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pritedex.base.R;
import com.pritedex.base.util.UIHelper;

// 限制最大尺寸的FrameLayout
public class LimitSizeFrameLayout extends FrameLayout {
    // 自定义最大宽高，单位px，不设置则不限制
    private float mMaxWidth = -1;
    /**
     * -1 and 0 both leave a limit off, because onMeasure only applies values above zero. XML
     * dimensions arrive already converted to pixels.
     */
    private float mMaxHeight = -1;
    // 最大宽高占屏幕宽高的比例，不设置则不限制
    private float mMaxWidthOfScreenWidth;
    /**
     * The default 0 disables these; 0.5 means at most half the screen size.
     */
    private float mMaxHeightOfScreenHeight;

    public LimitSizeFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LimitSizeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LimitSizeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * attrs is null only for the code-only constructor, so such a view has all limits off until a
     * setter is called.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LimitSizeFrameLayout);
            mMaxWidth = t.getDimension(R.styleable.LimitSizeFrameLayout_maxWidth, mMaxWidth);
            mMaxHeight = t.getDimension(R.styleable.LimitSizeFrameLayout_maxHeight, mMaxHeight);
            mMaxWidthOfScreenWidth = t.getFloat(R.styleable.LimitSizeFrameLayout_maxWidthOfScreenWidth, mMaxWidthOfScreenWidth);
            mMaxHeightOfScreenHeight = t.getFloat(R.styleable.LimitSizeFrameLayout_maxHeightOfScreenHeight, mMaxHeightOfScreenHeight);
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
        // Children are measured here at full size; when a cap below lowers this view's size they
        // are measured again within it.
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
            // The test uses the unclamped mWidth, but min with width keeps the smaller of both
            // caps. For example, measured 800, mMaxWidth 600 and ratio 0.5 of a 1080 screen give
            // 540.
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
            float max = mMaxHeightOfScreenHeight * screenHeight;
            if (mHeight > max) {
                height = (int) Math.min(height, max);
            }
        }

        // When no cap applied, the first measurement stands.
        if (width != mWidth || height != mHeight) {
            // The children are measured again within the clamped size, which becomes this view's
            // measured size for this pass only; the layout params keep the size they were given.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
