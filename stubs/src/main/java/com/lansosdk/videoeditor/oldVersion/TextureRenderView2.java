/* Plain stand-in for the video engine SDK: a TextureView that keeps the video's aspect inside its space (display ratio 0: fit). */
package com.lansosdk.videoeditor.oldVersion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureRenderView2 extends TextureView {
    private int videoW, videoH, ratio;

    public TextureRenderView2(Context context) {
        this(context, null);
    }

    public TextureRenderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayRatio(int displayRatio) {
        ratio = displayRatio;
        requestLayout();
    }

    public void setVideoSize(int width, int height) {
        videoW = width;
        videoH = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int mw = getMeasuredWidth(), mh = getMeasuredHeight();
        if (ratio == 0 && videoW > 0 && videoH > 0 && mw > 0 && mh > 0) {
            float k = Math.min(mw / (float) videoW, mh / (float) videoH);
            setMeasuredDimension((int) (videoW * k), (int) (videoH * k));
        }
    }
}
