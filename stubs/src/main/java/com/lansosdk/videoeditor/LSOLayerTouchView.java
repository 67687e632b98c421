/*
 * Plain stand-in for the video engine SDK: a FrameLayout laid over the player that edits one layer
 * by touch. It draws the bound layer's frame with a delete handle (top left) and a mirror handle
 * (top right); a drag moves the layer, two fingers scale and rotate it, a tap picks another layer
 * of the player. Everything it changes is set on the layer and reported to the listener.
 */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lansosdk.box.ILayerInterface;
import com.lansosdk.box.LSOLayer;

public class LSOLayerTouchView extends FrameLayout {
    public interface OnLayerTouchListener {
        void onLayerSelected(ILayerInterface layer);

        /** x, y: the layer's centre in the view. */
        void onLayerMove(ILayerInterface layer, float x, float y);

        /** scale: size against the gesture's start; rotate: change of this step; rotation: the layer's angle. */
        void onLayerScaleRotate(ILayerInterface layer, float scale, float rotate, float rotation);

        void onLayerDeleted(ILayerInterface layer);

        void onLayerMirror(ILayerInterface layer);

        void onTouchOutSide();

        void onLayerTouchUp();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private LSOEditPlayer player;
    private LSOLayer layer;
    private OnLayerTouchListener listener;
    private boolean touchEnable = true, noSelectLine;
    private float lastX, lastY, startDist, startW, startH, lastAngle;

    public LSOLayerTouchView(Context context) {
        this(context, null);
    }

    public LSOLayerTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        handle = 12 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setTouchPlayer(LSOEditPlayer p) {
        player = p;
    }

    public void setLayer(LSOEditPlayer p, LSOLayer l) {
        player = p;
        layer = l;
        invalidate();
    }

    public void clearAllLayers() {
        layer = null;
        invalidate();
    }

    public void setDisableSelectLine(boolean disable) {
        noSelectLine = disable;
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setOnLayerTouchListener(OnLayerTouchListener l) {
        listener = l;
    }

    private float scale() {
        return player != null ? player.viewScale() : 1f;
    }

    /** Moves the bound layer by (dx, dy) view pixels. */
    public void updatePos(float dx, float dy) {
        if (layer == null) return;
        float s = scale();
        layer.setPosition(layer.getPositionX() + dx / s, layer.getPositionY() + dy / s);
        invalidate();
    }

    /** Turns the bound layer by degree. */
    public void updateRotate(float degree) {
        if (layer == null) return;
        layer.setRotation(layer.getRotation() + degree);
        invalidate();
    }

    /** The view point (x, y) in the bound layer's own frame, from its centre. */
    private float[] local(float x, float y) {
        float s = scale();
        double r = Math.toRadians(-layer.getRotation()), dx = x - layer.getPositionX() * s, dy = y - layer.getPositionY() * s;
        return new float[]{(float) (dx * Math.cos(r) - dy * Math.sin(r)), (float) (dx * Math.sin(r) + dy * Math.cos(r))};
    }

    private boolean near(float[] p, float hx, float hy) {
        return Math.abs(p[0] - hx) <= 2 * handle && Math.abs(p[1] - hy) <= 2 * handle;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (layer == null || noSelectLine) return;
        float s = scale(), hw = layer.getScaleWidth() * s / 2, hh = layer.getScaleHeight() * s / 2;
        c.save();
        c.translate(layer.getPositionX() * s, layer.getPositionY() * s);
        c.rotate(layer.getRotation());
        c.drawRect(-hw, -hh, hw, hh, paint);
        c.drawCircle(-hw, -hh, handle, paint);
        c.drawCircle(hw, -hh, handle, paint);
        c.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnable) return super.onTouchEvent(e);
        float x = e.getX(), y = e.getY(), s = scale();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (layer != null) {
                    float[] p = local(x, y);
                    float hw = layer.getScaleWidth() * s / 2, hh = layer.getScaleHeight() * s / 2;
                    if (near(p, -hw, -hh)) {
                        LSOLayer gone = layer;
                        layer = null;
                        invalidate();
                        if (listener != null) listener.onLayerDeleted(gone);
                        return true;
                    }
                    if (near(p, hw, -hh)) {
                        layer.setLayerMirror(!layer.isMirrorX(), layer.isMirrorY());
                        if (listener != null) listener.onLayerMirror(layer);
                        return true;
                    }
                    if (layer.contains(x, y, s)) break;
                }
                LSOLayer hit = player != null ? player.hit(x, y) : null;
                if (hit != null) {
                    layer = hit;
                    invalidate();
                    if (listener != null) listener.onLayerSelected(hit);
                } else if (listener != null) {
                    listener.onTouchOutSide();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (layer != null && e.getPointerCount() == 2) {
                    startDist = LSOEditPlayer.dist(e);
                    lastAngle = LSOEditPlayer.angle(e);
                    startW = layer.getScaleWidth();
                    startH = layer.getScaleHeight();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (layer == null) break;
                if (e.getPointerCount() == 1) {
                    updatePos(x - lastX, y - lastY);
                    if (listener != null) listener.onLayerMove(layer, layer.getPositionX() * s, layer.getPositionY() * s);
                } else if (startDist > 0) {
                    float k = LSOEditPlayer.dist(e) / startDist, a = LSOEditPlayer.angle(e), d = a - lastAngle;
                    layer.setScaledValue(startW * k, startH * k);
                    updateRotate(d);
                    lastAngle = a;
                    if (listener != null) listener.onLayerScaleRotate(layer, k, d, layer.getRotation());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startDist = 0;
                if (listener != null) listener.onLayerTouchUp();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
