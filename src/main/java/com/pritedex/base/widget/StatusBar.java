/*
 * A view used only as a placeholder for the status bar. It always fills the width it is offered
 * and takes the status bar's height only when the APP setting says the title area includes the
 * status bar; otherwise its height is zero.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritedex.base.app.APP;

/**
 * 状态栏占位<br>
 * 标题栏包含状态栏时高度为状态栏高度，否则为0
 */
public class StatusBar extends AppCompatTextView {
    public StatusBar(Context context) {
        super(context);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is the spec size whatever the measure mode, so the view fills the space its
        // parent allows.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (APP.isTitleContainStatusBar()) {
            setMeasuredDimension(width, APP.getStatusBarHeight());
        } else {
            setMeasuredDimension(width, 0);
        }
    }
}
