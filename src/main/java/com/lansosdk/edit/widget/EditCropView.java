/*
 * Image view with a crop border over the shown picture. The border starts as the largest centred
 * rectangle of the current CropModeEnum ratio (the whole picture in FREE mode). A finger inside
 * the border moves it, a finger on an edge or corner resizes it, keeping the ratio unless the mode
 * is FREE; the border never leaves the picture. Listeners hear onCropStart when a drag begins and
 * onCropEnd when it ends. The getters give the border as fractions of the picture, or -1 while
 * there is no picture.
 */
package com.lansosdk.edit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * getBorder lazily rebuilds the border whenever needReset is set, and every getter, onDraw and
 * each touch step call it first. The drag flags chosen on ACTION_DOWN decide whether each later
 * ACTION_MOVE offsets the border or passes to resize.
 */
public class EditCropView extends AppCompatImageView {

    /**
     * Each constant carries its width-to-height ratio; getBorder and resize treat a ratio of 0 or
     * less as free.
     */
    public enum CropModeEnum {
        FREE(0f),
        RATIO_9_16(9f / 16f),
        RATIO_16_9(16f / 9f),
        RATIO_1_1(1f),
        RATIO_4_3(4f / 3f),
        RATIO_2_1(2f),
        RATIO_235_1(2.35f),
        RATIO_3_4(3f / 4f),
        RATIO_185_1(1.85f);

        /**
         * Width divided by height; 0 for a free border.
         */
        final float ratio;

        CropModeEnum(float ratio) {
            this.ratio = ratio;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnCropListener> listeners = new ArrayList<>();
    /**
     * Width of the band on each side of an edge that counts as grabbing it. It also widens the
     * area in which a touch is accepted at all.
     */
    private final float touchSize;
    /**
     * Smallest side the border may shrink to while resizing.
     */
    private final float minSize;
    private CropModeEnum cropMode = CropModeEnum.FREE;
    /**
     * Kept in view pixels, in the same space as getImageRect, so the two can be compared and
     * clamped directly.
     */
    private final RectF border = new RectF();
    /**
     * Set whenever the picture, the size or the mode changes; the border is rebuilt from the
     * picture the next time it is needed.
     */
    private boolean needReset = true;

    /**
     * Set on ACTION_DOWN. A corner sets one horizontal and one vertical flag, and moving is set
     * only when no edge was grabbed.
     */
    private boolean dragLeft, dragTop, dragRight, dragBottom, moving;
    private float lastX, lastY;

    public EditCropView(Context context) {
        this(context, null);
    }

    public EditCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        minSize = 48 * density;
    }

    public void addOnCropListener(OnCropListener listener) {
        // Duplicates and null are ignored, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setCropMode(CropModeEnum mode) {
        cropMode = mode == null ? CropModeEnum.FREE : mode;
        needReset = true;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        needReset = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The picture's drawn rectangle depends on the view size, so a border kept at the old
        // pixel positions would no longer fit it.
        needReset = true;
    }

    /**
     * Where the picture is drawn inside this view, or null without a picture.
     */
    private RectF getImageRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The image matrix places drawable pixels within the content area; adding the padding
        // turns the result into view coordinates.
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    /**
     * Returns the picture rectangle, not the border. Rebuilding the border is a side effect done
     * once per reset.
     */
    private RectF getBorder() {
        RectF image = getImageRect();
        if (image == null) return null;
        if (needReset) {
            needReset = false;
            float w = image.width();
            float h = image.height();
            if (cropMode.ratio > 0) {
                // For a 1000 x 500 picture in 1:1 mode, 2 > 1, so the width becomes 500 and the
                // border is a centred 500 x 500 square.
                if (w / h > cropMode.ratio) {
                    w = h * cropMode.ratio;
                } else {
                    h = w / cropMode.ratio;
                }
            }
            border.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
        }
        return image;
    }

    public float getCropBorderStartXRatio() {
        RectF image = getBorder();
        // A border starting 250 px into a 1000 px wide picture gives 0.25.
        return image == null ? -1 : (border.left - image.left) / image.width();
    }

    public float getCropBorderStartYRatio() {
        RectF image = getBorder();
        return image == null ? -1 : (border.top - image.top) / image.height();
    }

    public float getCropBorderWidthRatio() {
        RectF image = getBorder();
        return image == null ? -1 : border.width() / image.width();
    }

    public float getCropBorderHeightRatio() {
        RectF image = getBorder();
        return image == null ? -1 : border.height() / image.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getBorder() == null) return;
        // Dims everything outside the border, then frames it with a rule-of-thirds grid.
        Path outside = new Path();
        // With EVEN_ODD, the area inside both rectangles is left unfilled, so only the region
        // outside the border is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(border, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        for (int i = 1; i < 3; i++) {
            // i = 1 and 2 place the grid lines at one third and two thirds of the border.
            float x = border.left + border.width() * i / 3;
            float y = border.top + border.height() * i / 3;
            canvas.drawLine(x, border.top, x, border.bottom, paint);
            canvas.drawLine(border.left, y, border.right, y, paint);
        }
        paint.setStrokeWidth(4);
        canvas.drawRect(border, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (getBorder() == null) return false;
                RectF outer = new RectF(border);
                // A negative inset enlarges the rectangle, so a touch up to touchSize outside an
                // edge still grabs it.
                outer.inset(-touchSize, -touchSize);
                if (!outer.contains(x, y)) return false;
                dragLeft = Math.abs(x - border.left) < touchSize;
                // When the border is narrower than twice touchSize, both edges are in reach and
                // the left edge wins; the same holds for top over bottom.
                dragRight = !dragLeft && Math.abs(x - border.right) < touchSize;
                dragTop = Math.abs(y - border.top) < touchSize;
                dragBottom = !dragTop && Math.abs(y - border.bottom) < touchSize;
                moving = !(dragLeft || dragRight || dragTop || dragBottom);
                lastX = x;
                lastY = y;
                // Keeps enclosing scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnCropListener l : listeners) l.onCropStart();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                RectF image = getBorder();
                if (image == null) return true;
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (moving) {
                    // Clamps the step so the border stays on the picture. For example, with the
                    // border 10 px from the picture's left side, dx = -30 becomes -10.
                    dx = Math.max(image.left - border.left, Math.min(dx, image.right - border.right));
                    dy = Math.max(image.top - border.top, Math.min(dy, image.bottom - border.bottom));
                    border.offset(dx, dy);
                } else {
                    resize(image, dx, dy);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Sent for both UP and CANCEL, so each onCropStart is followed by one onCropEnd.
                for (OnCropListener l : listeners) l.onCropEnd();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void resize(RectF image, float dx, float dy) {
        RectF r = new RectF(border);
        if (cropMode.ratio <= 0) {
            // Each grabbed edge follows the finger, but stops at the picture's side and at minSize
            // from the opposite edge.
            if (dragLeft) r.left = Math.max(image.left, Math.min(r.left + dx, r.right - minSize));
            if (dragRight) r.right = Math.min(image.right, Math.max(r.right + dx, r.left + minSize));
            if (dragTop) r.top = Math.max(image.top, Math.min(r.top + dy, r.bottom - minSize));
            if (dragBottom) r.bottom = Math.min(image.bottom, Math.max(r.bottom + dy, r.top + minSize));
            border.set(r);
            return;
        }
        // With a fixed ratio the width follows the horizontal move (or the vertical one on a
        // top or bottom edge) and the opposite corner stays put.
        boolean left = dragLeft || (!dragRight && x2Left(r));
        boolean top = dragTop || (!dragBottom && y2Top(r));
        float w;
        if (dragLeft || dragRight) {
            w = r.width() + (left ? -dx : dx);
        } else {
            // Example: at 16:9, dragging the top edge up by 9 px on a 90 px tall border gives w =
            // 99 * 16 / 9 = 176.
            w = (r.height() + (top ? -dy : dy)) * cropMode.ratio;
        }
        float h = w / cropMode.ratio;
        // A step that would go below minSize is dropped whole, leaving the border unchanged.
        if (w < minSize || h < minSize) return;
        if (left) r.left = r.right - w; else r.right = r.left + w;
        if (top) r.top = r.bottom - h; else r.bottom = r.top + h;
        // The half-pixel margin absorbs float rounding. A step that would leave the picture is
        // dropped rather than clamped, so the ratio is kept exactly.
        if (r.left < image.left - 0.5f || r.right > image.right + 0.5f
                || r.top < image.top - 0.5f || r.bottom > image.bottom + 0.5f) return;
        border.set(r);
    }

    private boolean x2Left(RectF r) {
        return Math.abs(lastX - r.left) < Math.abs(lastX - r.right);
    }

    private boolean y2Top(RectF r) {
        return Math.abs(lastY - r.top) < Math.abs(lastY - r.bottom);
    }

    public interface OnCropListener {
        void onCropStart();

        void onCropEnd();
    }
}
