/*
 * Cover picture of an uploading video: after startLoading it dims the picture and shows the part
 * still to upload as a shade over the top, with the percentage in the middle (setPer takes 0..1).
 * At 1 the shade and text disappear.
 */
package com.video.edit.skt.card.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadingImgView extends AppCompatImageView {
    private final Paint mShade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLoading;
    private float mPer;

    public LoadingImgView(Context context) {
        this(context, null);
    }

    public LoadingImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShade.setColor(Color.parseColor("#99000000"));
        mText.setColor(Color.WHITE);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void startLoading() {
        mLoading = true;
        invalidate();
    }

    public void setPer(float per) {
        mPer = Math.max(0f, Math.min(1f, per));
        if (mPer >= 1f) mLoading = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mLoading) return;
        canvas.drawRect(0, 0, getWidth(), getHeight() * (1f - mPer), mShade);
        float y = getHeight() / 2f - (mText.descent() + mText.ascent()) / 2f;
        canvas.drawText((int) (mPer * 100) + "%", getWidth() / 2f, y, mText);
    }
}
