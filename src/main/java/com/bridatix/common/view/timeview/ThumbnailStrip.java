/*
 * One clip on the thumbnail strip. srcRectF spans the whole clip as it was when the strip was
 * made (Constant.PERBITMAP_SIZE pixels a second); dstRectF is the part still kept after trimming
 * its ends. Thumbnails are drawn one per second from srcRectF's left edge and clipped to dstRectF.
 * A strip also carries the transition into the next clip (drawn as an overlap), its key frame
 * marks (x offsets from srcRectF's left edge) and whether all its thumbnails have arrived.
 */
package com.bridatix.common.view.timeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bridatix.common.bean.Constant;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailStrip {
    private final RectF srcRectF = new RectF();
    private final RectF dstRectF = new RectF();
    private final RectF transitionRectF = new RectF();
    private final List<Bitmap> thumbnail = new ArrayList<>();
    private final List<Float> keyFrames = new ArrayList<>();
    private int inKeyFrameIndex = -1;
    private boolean checked;
    private boolean hasTransition;
    private long transitionDurationUs;
    private float transitionDistance;
    private boolean loadOver;

    public ThumbnailStrip(float width, float height) {
        srcRectF.set(0, 0, width, height);
        dstRectF.set(srcRectF);
    }

    public RectF getThumbnailSrcRectF() {
        return srcRectF;
    }

    public RectF getThumbnailDstRectF() {
        return dstRectF;
    }

    public List<Bitmap> getThumbnail() {
        return thumbnail;
    }

    public void addBitmapToThumbnailStrip(Bitmap bitmap) {
        thumbnail.add(bitmap);
    }

    public boolean isLoadOver() {
        return loadOver;
    }

    public void setLoadOver(boolean loadOver) {
        this.loadOver = loadOver;
    }

    /**
     * Trimmed away at the left and at the right, in pixels.
     */
    public float getLeftDistance() {
        return dstRectF.left - srcRectF.left;
    }

    public float getRightDistance() {
        return srcRectF.right - dstRectF.right;
    }

    /**
     * Moves the whole strip, kept part and key frames alike, to start (srcRectF) at x, y.
     */
    public void offsetTo(float x, float y) {
        float dx = x - srcRectF.left;
        float dy = y - srcRectF.top;
        srcRectF.offset(dx, dy);
        dstRectF.offset(dx, dy);
    }

    /**
     * Moves the strip dx pixels along the track.
     */
    public void changeStartX(float dx) {
        srcRectF.offset(dx, 0);
        dstRectF.offset(dx, 0);
    }

    /**
     * Keeps from x (pixels from the clip's start) on.
     */
    public void setClipLeft(float x) {
        dstRectF.left = srcRectF.left + x;
    }

    /**
     * Keeps up to x (pixels from the clip's start).
     */
    public void setClipRight(float x) {
        dstRectF.right = srcRectF.left + x;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isHasTransition() {
        return hasTransition;
    }

    public long getTransitionDurationUs() {
        return transitionDurationUs;
    }

    /**
     * Sets (durationUs > 0) or clears the transition into the next clip; its overlap in pixels
     * follows from the duration.
     */
    public void setTransition(long durationUs) {
        hasTransition = durationUs > 0;
        transitionDurationUs = Math.max(0, durationUs);
        transitionDistance = transitionDurationUs / 1000f / 1000f * Constant.PERBITMAP_SIZE;
    }

    public float getTransitionDistance() {
        return transitionDistance;
    }

    public RectF getTransitionRectF() {
        return transitionRectF;
    }

    public void reverse() {
        java.util.Collections.reverse(thumbnail);
    }

    //region 关键帧
    public List<Float> getKeyFrames() {
        return keyFrames;
    }

    public void addKeyFrame(float x) {
        int i = 0;
        while (i < keyFrames.size() && keyFrames.get(i) < x) i++;
        keyFrames.add(i, x);
    }

    public void deleteKeyFrame(int index) {
        if (index >= 0 && index < keyFrames.size()) {
            keyFrames.remove(index);
        }
        inKeyFrameIndex = -1;
    }

    public void deleteAllKeyFrame() {
        keyFrames.clear();
        inKeyFrameIndex = -1;
    }

    public void setInKeyFrameIndex(int index) {
        inKeyFrameIndex = index;
    }
    //endregion

    //region 点击测试
    public boolean inThumbnailStrip(float x, float y) {
        return dstRectF.contains(x, y);
    }

    public boolean inLeftHandle(float x, float y, float handleWidth) {
        return checked && y >= dstRectF.top && y <= dstRectF.bottom && x >= dstRectF.left - handleWidth && x <= dstRectF.left + handleWidth / 2;
    }

    public boolean inRightHandle(float x, float y, float handleWidth) {
        return checked && y >= dstRectF.top && y <= dstRectF.bottom && x >= dstRectF.right - handleWidth / 2 && x <= dstRectF.right + handleWidth;
    }
    //endregion

    //region 绘制
    public void drawThumbnailStrip(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.clipRect(dstRectF);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff333333);
        canvas.drawRect(dstRectF, paint);
        float tile = Constant.PERBITMAP_SIZE;
        RectF dst = new RectF();
        for (int i = 0; i < thumbnail.size(); i++) {
            Bitmap bitmap = thumbnail.get(i);
            dst.set(srcRectF.left + i * tile, srcRectF.top, srcRectF.left + (i + 1) * tile, srcRectF.bottom);
            if (dst.right < dstRectF.left || dst.left > dstRectF.right || bitmap == null || bitmap.isRecycled()) continue;
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
        canvas.restore();
    }

    /**
     * White frame with a handle on each side, for the selected strip.
     */
    public void drawCheckStatus(Canvas canvas, Paint paint, float handleWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xffffffff);
        canvas.drawRect(dstRectF, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(dstRectF.left - handleWidth, dstRectF.top, dstRectF.left, dstRectF.bottom, paint);
        canvas.drawRect(dstRectF.right, dstRectF.top, dstRectF.right + handleWidth, dstRectF.bottom, paint);
        paint.setColor(0xff333333);
        float cy = dstRectF.centerY();
        canvas.drawRect(dstRectF.left - handleWidth * 0.6f, cy - handleWidth, dstRectF.left - handleWidth * 0.4f, cy + handleWidth, paint);
        canvas.drawRect(dstRectF.right + handleWidth * 0.4f, cy - handleWidth, dstRectF.right + handleWidth * 0.6f, cy + handleWidth, paint);
    }

    /**
     * The transition button sits on the join with the next strip; it is filled when a transition
     * is set.
     */
    public void drawTransitionIcon(Canvas canvas, Paint paint, float size) {
        float cx = dstRectF.right - transitionDistance / 2;
        transitionRectF.set(cx - size / 2, dstRectF.centerY() - size / 2, cx + size / 2, dstRectF.centerY() + size / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(hasTransition ? 0xffffd200 : 0xffffffff);
        canvas.drawRoundRect(transitionRectF, size / 4, size / 4, paint);
        paint.setColor(0xff333333);
        paint.setStrokeWidth(3);
        canvas.drawLine(transitionRectF.left + size / 4, transitionRectF.centerY(), transitionRectF.right - size / 4, transitionRectF.centerY(), paint);
        if (!hasTransition) {
            canvas.drawLine(transitionRectF.centerX(), transitionRectF.top + size / 4, transitionRectF.centerX(), transitionRectF.bottom - size / 4, paint);
        }
    }

    public void drawKeyFrames(Canvas canvas, Paint paint, float size) {
        Path path = new Path();
        for (int i = 0; i < keyFrames.size(); i++) {
            float x = srcRectF.left + keyFrames.get(i);
            if (x < dstRectF.left || x > dstRectF.right) continue;
            float y = dstRectF.bottom - size;
            path.reset();
            path.moveTo(x, y - size / 2);
            path.lineTo(x + size / 2, y);
            path.lineTo(x, y + size / 2);
            path.lineTo(x - size / 2, y);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == inKeyFrameIndex ? 0xffffd200 : 0xffffffff);
            canvas.drawPath(path, paint);
        }
    }
    //endregion
}
