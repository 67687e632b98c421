/*
 * Plain stand-in for the video engine SDK: a FrameLayout that shows one layer's picture (fitted,
 * at the time sought) while its crop is chosen; the crop is set on the layer. While the engine is
 * unlicensed it shows no picture (see StandIn).
 */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lansosdk.box.LSOLayer;
import com.lansosdk.box.OnCreateListener;
import com.lansosdk.box.OnResumeListener;
import com.lansosdk.box.StandIn;

public class LSOLayerCrop extends FrameLayout {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private LSOLayer layer;
    private Bitmap frame;

    public LSOLayerCrop(Context context) {
        this(context, null);
    }

    public LSOLayerCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreateAsync(LSOLayer l, OnCreateListener listener) {
        layer = l;
        seekToTimeUs(0);
        StandIn.post(() -> {
            if (listener != null) listener.onCreate();
        });
    }

    public void onResumeAsync(OnResumeListener listener) {
        StandIn.post(() -> {
            if (listener != null) listener.onResume();
        });
    }

    /** The picture shown is still; there is nothing to start. */
    public void start() {
    }

    /** Shows the layer's picture at timeUs of its cut part. */
    public void seekToTimeUs(long timeUs) {
        if (layer == null) return;
        if (StandIn.refused("LSOLayerCrop: preview")) {
            frame = null;
            invalidate();
            return;
        }
        Bitmap b = layer.getAsset().getBitmap();
        frame = b != null ? b : StandIn.frame(layer.getAsset().getPath(), layer.getCutStartTimeUs() + timeUs, layer.getLayerWidth(), layer.getLayerHeight());
        invalidate();
    }

    /** The crop as fractions of the layer (x, y, width, height). */
    public void setCropRectPercent(float x, float y, float width, float height) {
        if (layer != null) layer.setCropRectPercent(new float[]{x, y, width, height});
    }

    public void setCropRectToOriginal() {
        if (layer != null) layer.setCropRectPercent(null);
    }

    public void onDestroy() {
        layer = null;
        frame = null;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (frame == null || getWidth() == 0 || getHeight() == 0) return;
        float k = Math.min(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
        float w = frame.getWidth() * k, h = frame.getHeight() * k, l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
        c.drawBitmap(frame, null, new RectF(l, t, l + w, t + h), paint);
    }
}
