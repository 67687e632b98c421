/*
 * Glide transformation that draws the bitmap into a rounded rectangle, inset by margin pixels on
 * every side. Only the corners named by the CornerType are rounded.
 */
package com.video.edit.skt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide reuses cached results by equals, hashCode and updateDiskCacheKey, so those three below
 * must keep describing the same three fields.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // setHasAlpha(true) keeps the cut-off corners and the margin band transparent rather than
        // filled.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP the image is drawn at its own origin and not shifted by the margin; for
        // example, at width 200 and margin 10 the rectangle spans x 10 to 190 and shows image
        // pixels 10 to 190.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // 不需要圆角的边用直角矩形补齐
        float r = radius;
        // A strip r deep over the opposite side squares off its corners; for example, TOP with
        // height 100, margin 0 and radius 16 fills y 84 to 100, so only the top corners stay
        // round.
        switch (cornerType) {
            case TOP:
                canvas.drawRect(new RectF(margin, bottom - r, right, bottom), paint);
                break;
            case BOTTOM:
                canvas.drawRect(new RectF(margin, margin, right, margin + r), paint);
                break;
            case LEFT:
                canvas.drawRect(new RectF(right - r, margin, right, bottom), paint);
                break;
            case RIGHT:
                canvas.drawRect(new RectF(margin, margin, margin + r, bottom), paint);
                break;
            default:
                break;
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // The key string is built from the same three fields that equals compares, so equal
        // transformations always give equal hash codes.
        return getKey().hashCode();
    }

    private String getKey() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing the key text changes this disk cache key, so images cached under the old key
        // are no longer found.
        messageDigest.update(getKey().getBytes(Charset.forName("UTF-8")));
    }
}
