/*
 * Progress dialog of an export: the progress message and a close button that cancels. It cannot be
 * dismissed otherwise; setMessage shows it the first time.
 */
package com.bridatix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridatix.common.util.MeasureUtil;

/**
 * Builds its whole view in code, so it needs no layout resource: a rounded vertical panel holding
 * the close mark at the top end, a spinning ProgressBar and a message line. The caller registers a
 * close listener and then feeds progress text through setMessage. The close mark runs the listener
 * before dismissing, so the listener still sees the dialog showing.
 */
public class ExportProgressDialog extends Dialog {
    private final TextView messageView;
    /**
     * Optional; when it is null, the close mark only dismisses the dialog.
     */
    private OnClickCloseListener onClickCloseListener;

    public interface OnClickCloseListener {
        void onClose();
    }

    public ExportProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 16 dp in pixels, used for the padding and, halved, for the corner radius; at density 2.0
        // that is 32 px of padding and a 16 px radius.
        int pad = MeasureUtil.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xee makes the dark grey panel almost opaque.
        background.setColor(0xee222222);
        background.setCornerRadius(pad / 2f);
        layout.setBackground(background);
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(Color.WHITE);
        close.setTextSize(18);
        close.setOnClickListener(v -> {
            if (onClickCloseListener != null) onClickCloseListener.onClose();
            dismiss();
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        layout.addView(close, closeParams);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        if (getWindow() != null) {
            // Replaces the window's default background with a colourless GradientDrawable, so only
            // the rounded panel is drawn.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
    }

    public void setMessage(String message) {
        messageView.setText(message);
        if (!isShowing()) {
            try {
                // show can throw when the owning activity's window is no longer valid; the error
                // is printed and the new text still stays set.
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
