/*
 * Marks a load as static: GlideUtil loads the image as a Bitmap when this transformation is set,
 * so an animated GIF shows its first frame. The bitmap itself is passed through unchanged.
 */
package com.pritedex.glide.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StaticGifTransform extends BitmapTransformation {
    private static final String ID = "com.pritedex.glide.transform.StaticGifTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StaticGifTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
