/*
 * Static helpers that set text size, view size, margins and padding. Each value is first converted
 * through the EditUIUtils singleton and then applied. Horizontal values go through getWidth, while
 * vertical values and text size go through getHeight. Padding uses the separate
 * getPaddingLeftAndRight and getPaddingTopAndBottom conversions. The layout-param helpers cast the
 * view's current params, so the view must already belong to a RelativeLayout or a LinearLayout.
 */
package com.lansosdk.edit.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EditViewCalculateUtils {
    /**
     *
     * @param textView the TextView whose TextSize will be change
     * @param textSize the TextSize in SDK375
     */
    public static void setTextSize(TextView textView, int textSize){
        // The converted size is applied in raw pixels, so TextView adds no further density
        // scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,EditUIUtils.getInstance().getHeight(textSize));
    }

    /**
     *
     * @param view the view whose relative will be calculated
     * @param layoutWidth
     * @param layoutHeight
     * @param marginLeft   the marginLeft in SDK375
     * @param marginTop    the marginTop in SDK375
     * @param marginRight  the marginRight in SDK375
     * @param marginBottom the marginBottom in SDK375
     * @param isMarginLeftOrRight
     */
    public static void setRelativeLayoutParam(View view,int layoutWidth,int layoutHeight,int marginLeft,int marginTop,int marginRight,int marginBottom,boolean isMarginLeftOrRight){
        // The cast throws ClassCastException if the view's params are not
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams!=null){
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are sentinels, not sizes, so they are copied
            // through unconverted. Any other value, including 0, goes through getWidth.
            if (layoutWidth!=ViewGroup.LayoutParams.MATCH_PARENT&&layoutWidth!=ViewGroup.LayoutParams.WRAP_CONTENT&&layoutWidth != -1){
                layoutParams.width = EditUIUtils.getInstance().getWidth(layoutWidth);
            }else {
                layoutParams.width=layoutWidth;
            }
            // Same rule for the height, using the getHeight conversion.
            if (layoutHeight!=ViewGroup.LayoutParams.MATCH_PARENT&&layoutHeight!=ViewGroup.LayoutParams.WRAP_CONTENT&&layoutHeight!=-1){
                layoutParams.height=EditUIUtils.getInstance().getHeight(layoutHeight);
            } else {
                layoutParams.height=layoutHeight;
            }
        }
        // Vertical margins use the height conversion and horizontal margins use the width
        // conversion.
        layoutParams.topMargin = isMarginLeftOrRight ? EditUIUtils.getInstance().getHeight(marginTop) : EditUIUtils.getInstance().getHeight(marginTop);
        layoutParams.bottomMargin = isMarginLeftOrRight ? EditUIUtils.getInstance().getHeight(marginBottom) : EditUIUtils.getInstance().getHeight(marginBottom);
        layoutParams.leftMargin = EditUIUtils.getInstance().getWidth(marginLeft);
        layoutParams.rightMargin= EditUIUtils.getInstance().getWidth(marginRight);
        // Reassigning the params makes the view request a new layout pass with the changed values.
        view.setLayoutParams(layoutParams);
    }

    /**
     *
     * @param view the view whose relative will be calculated
     * @param layoutWidth
     * @param layoutHeight
     * @param marginLeft   the marginLeft in SDK375
     * @param marginTop    the marginTop in SDK375
     * @param marginRight  the marginRight in SDK375
     * @param marginBottom the marginBottom in SDK375
     * @param isMarginLeftOrRight
     */
    public static void setLinearLayoutLayoutParam(View view,int layoutWidth,int layoutHeight,int marginLeft,int marginTop,int marginRight,int marginBottom,boolean isMarginLeftOrRight){
        // Same steps as setRelativeLayoutParam, but the cast requires LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams!=null){
            if (layoutWidth!=ViewGroup.LayoutParams.MATCH_PARENT&&layoutWidth!=ViewGroup.LayoutParams.WRAP_CONTENT&&layoutWidth!=-1){
                layoutParams.width = EditUIUtils.getInstance().getWidth(layoutWidth);
            }else {
                layoutParams.width=layoutWidth;
            }
            if (layoutHeight!=ViewGroup.LayoutParams.MATCH_PARENT&&layoutHeight!=ViewGroup.LayoutParams.WRAP_CONTENT&&layoutHeight!=-1){
                layoutParams.height=EditUIUtils.getInstance().getHeight(layoutHeight);
            } else {
                layoutParams.height=layoutHeight;
            }
        }
        layoutParams.topMargin = isMarginLeftOrRight ? EditUIUtils.getInstance().getHeight(marginTop) : EditUIUtils.getInstance().getHeight(marginTop);
        layoutParams.bottomMargin = isMarginLeftOrRight ? EditUIUtils.getInstance().getHeight(marginBottom) : EditUIUtils.getInstance().getHeight(marginBottom);
        layoutParams.leftMargin = EditUIUtils.getInstance().getWidth(marginLeft);
        layoutParams.rightMargin= EditUIUtils.getInstance().getWidth(marginRight);
        view.setLayoutParams(layoutParams);
    }

    /**
     *
     * @param view
     * @param paddingLeft in SDK375
     * @param paddingBottom in SDK375
     * @param paddingRight in SDK375
     * @param paddingTop in SDK375
     */
    public static void setRelativePadding(View view, int paddingLeft,int paddingBottom,int paddingRight,int paddingTop){
        // Parameters arrive as left, bottom, right, top, but View.setPadding takes left, top,
        // right, bottom, so the call below reorders them.
        int offsetLeft=EditUIUtils.getInstance().getPaddingLeftAndRight(paddingLeft);
        int offsetRight=EditUIUtils.getInstance().getPaddingLeftAndRight(paddingRight);
        view.setPadding(offsetLeft,EditUIUtils.getInstance().getPaddingTopAndBottom(paddingTop),offsetRight,EditUIUtils.getInstance().getPaddingTopAndBottom(paddingBottom));
    }

    /**
     *
     * @param width in SDK375
     * @return after calculate the width
     */
    public static int getWith(int width){
        // The same width conversion the layout helpers use, for callers computing sizes
        // themselves.
        return EditUIUtils.getInstance().getWidth(width);
    }

    /**
     *
     * @param height in SDK375
     * @return after calculate the height
     */
    public static int getHeight(int height){
        // The matching height conversion.
        return EditUIUtils.getInstance().getHeight(height);
    }
}
