/*
 * One clip on the editor's thumbnail strip, drawn by EditThumbnailsManager. srcRectF is the
 * untrimmed extent of the clip in content coordinates, dstRectF the part left after trimming;
 * moving the strip moves both, trimming moves only an edge of dstRectF. The strip also keeps its
 * thumbnails, its checked state with the two trim handles, the transition it shares with the next
 * strip and its keyframe marks, stored as offsets from the untrimmed left edge so they travel
 * with the strip.
 */
package com.lansosdk.edit.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditThumbnailStrip {

    private final List<Bitmap> thumbnail = new ArrayList<>();
    private final RectF srcRectF;
    private final RectF dstRectF;
    private final float widthSize;
    private final float heightSize;

    private boolean checked;

    private boolean hasTransition;
    private float transitionDistance;
    private boolean transitionNext;
    private float transitionNextDistance;
    private long transitionDuration;
    private final RectF transitionRectF = new RectF();

    private final List<Float> keyFrames = new ArrayList<>();
    /**
     * Index of the keyframe the playhead is in, or -1.
     */
    private int inKeyFrameIndex = -1;

    /**
     * An empty strip of the given size; its thumbnails arrive later through
     * addBitmapToThumbnailStrip.
     */
    public EditThumbnailStrip(float width, float height) {
        widthSize = width;
        heightSize = height;
        srcRectF = new RectF(0, 0, width, height);
        dstRectF = new RectF(srcRectF);
    }

    /**
     * A strip as wide as the bitmaps side by side and as tall as the tallest one.
     */
    public EditThumbnailStrip(List<Bitmap> bitmaps) {
        float w = 0;
        float h = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null) continue;
            thumbnail.add(bitmap);
            w += bitmap.getWidth();
            h = Math.max(h, bitmap.getHeight());
        }
        widthSize = w;
        heightSize = h;
        srcRectF = new RectF(0, 0, w, h);
        dstRectF = new RectF(srcRectF);
    }

    public void addBitmapToThumbnailStrip(Bitmap bitmap) {
        thumbnail.add(bitmap);
    }

    public List<Bitmap> getThumbnail() {
        return thumbnail;
    }

    public float getWidthSize() {
        return widthSize;
    }

    public float getHeightSize() {
        return heightSize;
    }

    public RectF getThumbnailSrcRectF() {
        return srcRectF;
    }

    public RectF getThumbnailDstRectF() {
        return dstRectF;
    }

    //============= position and trims

    /**
     * Puts the untrimmed left-top corner at (x, y); the trimmed part keeps its place within it.
     */
    public void offsetThumbnailRectF(float x, float y) {
        float dx = x - srcRectF.left;
        float dy = y - srcRectF.top;
        srcRectF.offset(dx, dy);
        dstRectF.offset(dx, dy);
    }

    /**
     * Puts the untrimmed left edge at x.
     */
    public void offsetToThumbnailRectF(float x) {
        changeStartX(x - srcRectF.left);
    }

    public void changeStartX(float dx) {
        srcRectF.offset(dx, 0);
        dstRectF.offset(dx, 0);
    }

    /**
     * Positive x trims from the left, negative x gives footage back.
     */
    public void clipLeft(float x) {
        dstRectF.left += x;
    }

    /**
     * Negative x trims from the right, positive x gives footage back.
     */
    public void clipRight(float x) {
        dstRectF.right += x;
    }

    /**
     * Width trimmed from the left, 0 or more.
     */
    public float getLeftDistance() {
        return dstRectF.left - srcRectF.left;
    }

    /**
     * Width trimmed from the right as a shift of the right edge, 0 or less.
     */
    public float getRightDistance() {
        return dstRectF.right - srcRectF.right;
    }

    public boolean isHasCutOff() {
        return getLeftDistance() != 0 || getRightDistance() != 0;
    }

    //============= selection

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean inThumbnailStrip(float x, float y) {
        return dstRectF.contains(x, y);
    }

    private float getBtnWidth() {
        return Math.max(heightSize / 4f, 20f);
    }

    private RectF getLeftBtnRectF() {
        return new RectF(dstRectF.left - getBtnWidth(), dstRectF.top, dstRectF.left, dstRectF.bottom);
    }

    private RectF getRightBtnRectF() {
        return new RectF(dstRectF.right, dstRectF.top, dstRectF.right + getBtnWidth(), dstRectF.bottom);
    }

    /**
     * The handles take touches half a handle wider on each side than they are drawn.
     */
    public boolean whetherThumbnailLeftBtn(float x, float y) {
        RectF r = getLeftBtnRectF();
        r.inset(-getBtnWidth() / 2, 0);
        return r.contains(x, y);
    }

    public boolean whetherThumbnailRightBtn(float x, float y) {
        RectF r = getRightBtnRectF();
        r.inset(-getBtnWidth() / 2, 0);
        return r.contains(x, y);
    }

    //============= transition

    public boolean isHasTransition() {
        return hasTransition;
    }

    public void setHasTransition(boolean hasTransition) {
        this.hasTransition = hasTransition;
    }

    public float getTransitionDistance() {
        return transitionDistance;
    }

    public void setTransitionDistance(float transitionDistance) {
        this.transitionDistance = transitionDistance;
    }

    public boolean isTransitionNext() {
        return transitionNext;
    }

    public void setTransitionNext(boolean transitionNext) {
        this.transitionNext = transitionNext;
    }

    public float getTransitionNextDistance() {
        return transitionNextDistance;
    }

    public void setTransitionNextDistance(float transitionNextDistance) {
        this.transitionNextDistance = transitionNextDistance;
    }

    public void setTransitionDuration(long transitionDuration) {
        this.transitionDuration = transitionDuration;
    }

    public void setTransitionRectFEmpty() {
        transitionRectF.setEmpty();
    }

    public boolean whetherThumbnailTransition(float x, float y) {
        return !transitionRectF.isEmpty() && transitionRectF.contains(x, y);
    }

    //============= keyframes

    /**
     * x is in content coordinates.
     */
    public void addKeyFrame(int x) {
        keyFrames.add(x - srcRectF.left);
        Collections.sort(keyFrames);
    }

    public void showKeyFrameInStatus(int position) {
        inKeyFrameIndex = position;
    }

    /**
     * Removes the keyframe the playhead is in, or the last one when the playhead is in none.
     */
    public void deleteKeyFrame() {
        if (inKeyFrameIndex >= 0 && inKeyFrameIndex < keyFrames.size()) {
            keyFrames.remove(inKeyFrameIndex);
        } else if (!keyFrames.isEmpty()) {
            keyFrames.remove(keyFrames.size() - 1);
        }
        inKeyFrameIndex = -1;
    }

    public void deleteAllKeyFrame() {
        keyFrames.clear();
        inKeyFrameIndex = -1;
    }

    //============= drawing

    /**
     * Thumbnails are laid from the untrimmed left edge at the strip's height and clipped to the
     * trimmed part; a strip still waiting for its thumbnails is drawn gray.
     */
    public void drawThumbnailStrip(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(dstRectF);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(dstRectF, paint);
        paint.setColor(Color.WHITE);
        float x = srcRectF.left;
        RectF cell = new RectF();
        for (Bitmap bitmap : thumbnail) {
            if (bitmap == null || bitmap.isRecycled() || bitmap.getHeight() == 0) continue;
            float w = bitmap.getWidth() * heightSize / bitmap.getHeight();
            cell.set(x, srcRectF.top, x + w, srcRectF.bottom);
            if (cell.right > dstRectF.left && cell.left < dstRectF.right) {
                canvas.drawBitmap(bitmap, null, cell, paint);
            }
            x += w;
        }
        canvas.restore();
    }

    /**
     * A white frame around the trimmed part with a handle on each side.
     */
    public void drawCheckStatus(Canvas canvas, Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(dstRectF, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(getLeftBtnRectF(), paint);
        canvas.drawRect(getRightBtnRectF(), paint);
        paint.setColor(Color.GRAY);
        float w = getBtnWidth();
        RectF left = getLeftBtnRectF();
        RectF right = getRightBtnRectF();
        canvas.drawRect(left.centerX() - 2, left.centerY() - w / 2, left.centerX() + 2, left.centerY() + w / 2, paint);
        canvas.drawRect(right.centerX() - 2, right.centerY() - w / 2, right.centerX() + 2, right.centerY() + w / 2, paint);
    }

    /**
     * The icon sits on the join with the next strip, which overlaps this one by the transition
     * distance; its rectangle is kept for whetherThumbnailTransition.
     */
    public void drawTransitionIcon(Canvas canvas, Paint paint, Bitmap icon) {
        float size = heightSize * 0.4f;
        float cx = dstRectF.right - transitionDistance / 2;
        float cy = dstRectF.centerY();
        transitionRectF.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (icon != null && !icon.isRecycled()) {
            paint.setColor(Color.WHITE);
            canvas.drawBitmap(icon, null, transitionRectF, paint);
        }
    }

    /**
     * Marks inside the trimmed part are drawn at the bottom edge: keyFrameIn for the keyframe the
     * playhead is in, keyFrameOut for the others.
     */
    public void drawKeyFramesIcon(Canvas canvas, Paint paint, Bitmap keyFrameIn, Bitmap keyFrameOut) {
        float size = heightSize * 0.25f;
        paint.setColor(Color.WHITE);
        for (int i = 0; i < keyFrames.size(); i++) {
            float x = srcRectF.left + keyFrames.get(i);
            if (x < dstRectF.left || x > dstRectF.right) continue;
            Bitmap icon = i == inKeyFrameIndex ? keyFrameIn : keyFrameOut;
            if (icon == null || icon.isRecycled()) continue;
            canvas.drawBitmap(icon, null, new RectF(x - size / 2, dstRectF.bottom - size, x + size / 2, dstRectF.bottom), paint);
        }
    }
}
