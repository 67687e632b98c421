/*
 * Wraps the default title bar (jj_base_title): a left back button that finishes the activity, a
 * centred title text, and right-side image or text buttons that stay hidden until set.
 */
package com.pritedex.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedex.base.jk.OnClickNoDoubleListener;

public class Title {
    private final Activity mActivity;
    private final View titleView;
    private final TextView titleText;
    private final View leftBtn;
    private final ImageView leftBtnImage;
    private final View rightTextBtn;
    private final TextView rightText;
    private final View rightBtn;
    private final ImageView rightBtnImage;

    /**
     * Each child view is looked up by id and may be missing in a layout; every setter checks for
     * null and skips what is absent, so a layout without, say, right buttons still works.
     */
    public Title(Activity activity, View titleView) {
        this.mActivity = activity;
        this.titleView = titleView;
        titleText = titleView.findViewById(R.id.title_text);
        leftBtn = titleView.findViewById(R.id.title_left_btn);
        leftBtnImage = titleView.findViewById(R.id.title_left_btn_image);
        rightTextBtn = titleView.findViewById(R.id.title_right_text_btn);
        rightText = titleView.findViewById(R.id.title_right_text);
        rightBtn = titleView.findViewById(R.id.title_right_btn);
        rightBtnImage = titleView.findViewById(R.id.title_right_btn_image);
        if (leftBtn != null) {
            // Goes through onBackPressed rather than finish, so the activity's own back handling
            // decides what happens.
            leftBtn.setOnClickListener(new OnClickNoDoubleListener() {
                @Override
                public void onClick1(View v) {
                    mActivity.onBackPressed();
                }
            });
        }
        // Both right-side buttons start hidden; setRightTextButtonText and setRightButton each
        // make theirs visible.
        if (rightTextBtn != null) rightTextBtn.setVisibility(View.GONE);
        if (rightBtn != null) rightBtn.setVisibility(View.GONE);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setBackgroundResource(int resId) {
        // titleView is used without a null check, so the constructor must be given a non-null
        // view.
        titleView.setBackgroundResource(resId);
    }

    public void setTitleText(CharSequence text) {
        if (titleText != null) titleText.setText(text);
    }

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * 左侧返回按钮图片，0时隐藏按钮
     */
    public void setLeftButtonBack(int drawId) {
        if (leftBtn == null) return;
        // A drawId of 0 hides the whole left button rather than clearing its image.
        if (drawId == 0) {
            leftBtn.setVisibility(View.GONE);
        } else {
            leftBtn.setVisibility(View.VISIBLE);
            if (leftBtnImage != null) leftBtnImage.setImageResource(drawId);
        }
    }

    /**
     * Replaces the default listener that calls onBackPressed.
     */
    public void setLeftButtonClick(View.OnClickListener listener) {
        if (leftBtn != null) leftBtn.setOnClickListener(listener);
    }

    public void setRightTextButtonText(CharSequence text) {
        if (rightTextBtn != null) rightTextBtn.setVisibility(View.VISIBLE);
        if (rightText != null) rightText.setText(text);
    }

    /**
     * Set on both the container and the text view, so a tap on either one fires the listener.
     */
    public void setRightTextButtonClick(View.OnClickListener listener) {
        if (rightTextBtn != null) rightTextBtn.setOnClickListener(listener);
        if (rightText != null) rightText.setOnClickListener(listener);
    }

    /**
     * Every call shows the button and replaces the image and the listener set before.
     */
    public void setRightButton(int drawId, View.OnClickListener listener) {
        if (rightBtn == null) return;
        rightBtn.setVisibility(View.VISIBLE);
        if (rightBtnImage != null) rightBtnImage.setImageResource(drawId);
        rightBtn.setOnClickListener(listener);
    }
}
