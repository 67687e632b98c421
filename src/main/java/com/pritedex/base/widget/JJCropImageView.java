/*
 * Shows a bitmap under a fixed-ratio crop frame centred in the view (90% of the width, or less
 * when the height does not allow it). The image is moved with one finger and zoomed with two, and
 * always covers the frame. getCropBitmap returns the part of the image inside the frame.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * matrix maps bitmap pixels to view coordinates, and cropRect sits in view coordinates.
 * resetMatrix scales the bitmap to cover the frame and centres it there, and runs on a new bitmap,
 * a size change or a ratio change, which discards any pan or zoom. Each pan or pinch updates
 * matrix and then calls fixMatrix, which scales and shifts it back so the image covers the frame
 * again. getCropBitmap runs matrix in reverse to turn the frame into bitmap pixels.
 */
public class JJCropImageView extends View {
    private Bitmap bitmap;
    /**
     * 裁剪框的 高/宽
     */
    private float ratio = 1f;
    private final RectF cropRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public JJCropImageView(Context context) {
        this(context, null);
    }

    public JJCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JJCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms around the point between the fingers. fixMatrix then undoes any zoom-out
                // that would leave the image smaller than the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                fixMatrix();
                invalidate();
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetMatrix();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * @param ratio 裁剪框的 高/宽
     */
    public void setRatio(float ratio) {
        if (ratio > 0) this.ratio = ratio;
        // Uses the current size. Before layout this does nothing, and onSizeChanged computes the
        // frame later.
        updateCropRect(getWidth(), getHeight());
        resetMatrix();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect(w, h);
        resetMatrix();
    }

    private void updateCropRect(int w, int h) {
        if (w <= 0 || h <= 0) return;
        // The frame is 90% of the width, then refitted to 90% of the height if it is too tall.
        // Example: w=1000, h=800, ratio 1.5 gives ch=1350>720, so ch=720 and cw=480, and the frame
        // is (260,40,740,760).
        float cw = w * 0.9f, ch = cw * ratio;
        if (ch > h * 0.9f) {
            ch = h * 0.9f;
            cw = ch / ratio;
        }
        cropRect.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
    }

    private void resetMatrix() {
        matrix.reset();
        if (bitmap == null || cropRect.isEmpty()) return;
        // The larger of the two scales makes the image cover the frame. Example: a 2000x1000
        // bitmap in a 480x720 frame gives scales 0.24 and 0.72, so 0.72 is used; the image becomes
        // 1440x720 and is placed at x=500-720=-220, y=400-360=40.
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f, cropRect.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /**
     * 图片始终覆盖裁剪框
     */
    private void fixMatrix() {
        if (bitmap == null) return;
        // Maps the bitmap bounds into view coordinates to see where the image lies now.
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        // When the image is narrower or shorter than the frame, it is scaled up around the frame
        // centre just enough to cover it, and its bounds are mapped again.
        if (r.width() < cropRect.width() || r.height() < cropRect.height()) {
            float s = Math.max(cropRect.width() / r.width(), cropRect.height() / r.height());
            matrix.postScale(s, s, cropRect.centerX(), cropRect.centerY());
            r.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(r);
        }
        float dx = 0, dy = 0;
        // Once the image is at least as large as the frame, at most one check per axis can hold. A
        // gap on the left means the right edge is already past the frame, and the same goes for
        // the other sides.
        if (r.left > cropRect.left) dx = cropRect.left - r.left;
        if (r.right < cropRect.right) dx = cropRect.right - r.right;
        if (r.top > cropRect.top) dy = cropRect.top - r.top;
        if (r.bottom < cropRect.bottom) dy = cropRect.bottom - r.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector gets every event, including the ones the switch below ignores.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and when no pinch is running. The last position is
                // still updated so that panning after a pinch does not jump.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixMatrix();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the position switches to the finger that stays,
                // so the next move starts from that finger without a jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        // Always consumes the event so the whole gesture keeps coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (cropRect.isEmpty()) return;
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(cropRect, Path.Direction.CCW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    /**
     * 裁剪框内的图片（原图分辨率）
     */
    public Bitmap getCropBitmap() {
        if (bitmap == null || cropRect.isEmpty()) return null;
        Matrix inverse = new Matrix();
        // The inverse turns view coordinates back into bitmap pixels, so the crop comes out at the
        // bitmap's own resolution.
        matrix.invert(inverse);
        RectF src = new RectF(cropRect);
        inverse.mapRect(src);
        // Rounding can push an edge a pixel past the bitmap, and clamping keeps the region inside
        // it.
        int left = Math.max(0, Math.round(src.left)), top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right)), bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right <= left || bottom <= top) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
