/*
 * Small modal loading dialog: a spinner and a message. setMessage shows it with that text;
 * cancel and dismiss close it.
 */
package com.bridatix.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Same build as the export dialog but with no close control, a centred layout and a 0xcc black
 * panel. Since the user cannot dismiss it, the caller must call dismiss or cancel itself once the
 * work ends.
 */
public class LoadingUtil extends Dialog {
    private final TextView messageView;

    public LoadingUtil(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int pad = MeasureUtil.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        background.setCornerRadius(pad / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    /**
     * Calling it again while the dialog is showing only changes the text, so one dialog can report
     * successive steps.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        if (!isShowing()) {
            try {
                // show can throw when the window's activity is gone; the error is printed rather
                // than rethrown.
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
