/*
 * Small modal dialog shown while a card request runs: an animation built from the given frame
 * drawables (or a plain spinner when none are given) above an optional message. The back key and
 * outside taps do not close it; the caller dismisses it when the request ends.
 */
package com.video.edit.skt.card.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class LoadingDialog extends Dialog {
    private final TextView mMessage;
    private AnimationDrawable mAnimation;

    public LoadingDialog(Context context, String message, int[] frameIds) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);
        int size = (int) (48 * dp);
        if (frameIds != null && frameIds.length > 0) {
            mAnimation = new AnimationDrawable();
            for (int id : frameIds) {
                mAnimation.addFrame(ContextCompat.getDrawable(context, id), 80);
            }
            mAnimation.setOneShot(false);
            ImageView image = new ImageView(context);
            image.setImageDrawable(mAnimation);
            root.addView(image, new LinearLayout.LayoutParams(size, size));
        } else {
            root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        }
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setTextSize(13);
        mMessage.setPadding(0, (int) (8 * dp), 0, 0);
        root.addView(mMessage);
        setMessage(message);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Replaces the message; an empty one hides the text line. */
    public void setMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        if (mAnimation != null) mAnimation.start();
    }

    @Override
    public void dismiss() {
        if (mAnimation != null) mAnimation.stop();
        super.dismiss();
    }
}
