/*
 * Draws an image clipped to the opaque area of a second "shape" image, both scaled center-crop to
 * fill the view. The setters store one or both bitmaps, loading them through GlideUtil inside a
 * TaskSimpleManager, and then call invalidate so onDraw repaints. onDraw composites into an
 * offscreen bitmap that onSizeChanged allocates at the view's size. With only one bitmap set, it
 * draws that bitmap alone. With neither set, it falls back to normal ImageView drawing.
 */
package com.pritedex.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritedex.base.util.TaskSimpleManager;
import com.pritedex.glide.GlideUtil;

public class ShapeImageView extends AppCompatImageView {

    private int mWidth, mHeight;

    private Paint mPaint, mTargetPaint;

    private Canvas mTargetCanvas;

    /**
     * resultBitmap is the offscreen composite and is owned by mTargetCanvas; the other two are the
     * inputs, replaced whenever a setter runs.
     */
    private Bitmap shapeBitmap, resourceBitmap, resultBitmap;

    private Matrix matrix;

    private int mShapeLoadId;

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_CROP);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTargetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps source pixels only where the destination already has alpha, so the resource
        // takes the shape's outline; the shape must be drawn first, with the plain mPaint.
        mTargetPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        matrix = new Matrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
        // The composite is reallocated on every size change so that it always matches mWidth and
        // mHeight, which the onDraw scaling relies on.
        resultBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        mTargetCanvas = new Canvas(resultBitmap);
    }

    public void setShapePath(String shapePath) {
        // The bitmap is fetched in runOnBackgroundThread, and runOnUIThread stores it only if no
        // later setShapePath call was made, then requests a redraw so that onDraw picks it up.
        final int loadId = ++mShapeLoadId;
        new TaskSimpleManager() {
            private Bitmap loaded;

            @Override
            public void runOnBackgroundThread() {
                loaded = GlideUtil.instance().getImageBitmap(getContext(), shapePath);
            }

            @Override
            public void runOnUIThread() {
                if (loadId == mShapeLoadId) {
                    shapeBitmap = loaded;
                }
                invalidate();
            }
        }.start();
    }

    public void setResourcePath(String resourcePath) {
        new TaskSimpleManager() {
            @Override
            public void runOnBackgroundThread() {
                resourceBitmap = GlideUtil.instance().getImageBitmap(getContext(), resourcePath);
            }

            @Override
            public void runOnUIThread() {
                invalidate();
            }
        }.start();
    }

    public void setPath(String shapePath, String resourcePath) {
        new TaskSimpleManager() {
            @Override
            public void runOnBackgroundThread() {
                shapeBitmap = GlideUtil.instance().getImageBitmap(getContext(), shapePath);
                resourceBitmap = GlideUtil.instance().getImageBitmap(getContext(), resourcePath);
            }

            @Override
            public void runOnUIThread() {
                invalidate();
            }
        }.start();
    }

    public void setPath(int shapeDrawId, int resourceDrawId) {
        new TaskSimpleManager() {
            @Override
            public void runOnBackgroundThread() {
                shapeBitmap = GlideUtil.instance().getImageBitmap(getContext(), shapeDrawId);
                resourceBitmap = GlideUtil.instance().getImageBitmap(getContext(), resourceDrawId);
            }

            @Override
            public void runOnUIThread() {
                invalidate();
            }
        }.start();
    }

    /**
     * Takes ready bitmaps directly with no loading step; passing null for either one selects the
     * single-bitmap or fallback branch in onDraw.
     */
    public void setBitmap(Bitmap shapeBitmap, Bitmap resourceBitmap) {
        this.shapeBitmap = shapeBitmap;
        this.resourceBitmap = resourceBitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each branch rebuilds the shared matrix from reset, so no earlier transform leaks into
        // the next draw.
        if (shapeBitmap != null && resourceBitmap != null) {
            // 清除上一次的合成结果
            mTargetCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // 画形状
            matrix.reset();
            float x = (mWidth * 1.0f / shapeBitmap.getWidth());
            float y = (mHeight * 1.0f / shapeBitmap.getHeight());
            // Using the larger of the two ratios makes the bitmap cover the view on both axes; the
            // repeated assignment stores the same value twice.
            matrix.postScale(x = Math.max(x, y), x = Math.max(x, y));
            // Centers the scaled bitmap, for example a 200x100 view with a 50x50 shape gives scale
            // max(4,2)=4, so 200x200, translated by (0,-50), cropping 50px top and bottom.
            matrix.postTranslate(mWidth / 2f - shapeBitmap.getWidth() * x / 2, mHeight / 2f - shapeBitmap.getHeight() * x / 2);
            mTargetCanvas.drawBitmap(shapeBitmap, matrix, mPaint);

            // 画图片
            matrix.reset();
            x = (mWidth * 1.0f / resourceBitmap.getWidth());
            y = (mHeight * 1.0f / resourceBitmap.getHeight());
            matrix.postScale(x = Math.max(x, y), x = Math.max(x, y));
            matrix.postTranslate(mWidth / 2f - resourceBitmap.getWidth() * x / 2, mHeight / 2f - resourceBitmap.getHeight() * x / 2);
            mTargetCanvas.drawBitmap(resourceBitmap, matrix, mTargetPaint);

            // The finished composite is drawn unscaled at the origin because it already has the
            // view's size.
            canvas.drawBitmap(resultBitmap, 0, 0, null);
        } else if (resourceBitmap != null) {
            // 画图片
            matrix.reset();
            float x = (mWidth * 1.0f / resourceBitmap.getWidth());
            float y = (mHeight * 1.0f / resourceBitmap.getHeight());
            matrix.postScale(x = Math.max(x, y), x = Math.max(x, y));
            matrix.postTranslate(mWidth / 2f - resourceBitmap.getWidth() * x / 2, mHeight / 2f - resourceBitmap.getHeight() * x / 2);
            canvas.drawBitmap(resourceBitmap, matrix, mPaint);
        } else if (shapeBitmap != null) {
            // 画形状
            matrix.reset();
            float x = (mWidth * 1.0f / shapeBitmap.getWidth());
            float y = (mHeight * 1.0f / shapeBitmap.getHeight());
            matrix.postScale(x = Math.max(x, y), x = Math.max(x, y));
            matrix.postTranslate(mWidth / 2f - shapeBitmap.getWidth() * x / 2, mHeight / 2f - shapeBitmap.getHeight() * x / 2);
            canvas.drawBitmap(shapeBitmap, matrix, mPaint);
        } else {
            // Draws the ImageView's own drawable, using the CENTER_CROP scale type set in init.
            super.onDraw(canvas);
        }
    }
}
