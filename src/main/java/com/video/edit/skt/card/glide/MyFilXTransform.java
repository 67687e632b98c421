/*
 * Glide bitmap transformation that returns an ARGB_8888 bitmap at the requested width, with a
 * height scaled from the source to keep its aspect ratio, taken from Glide's bitmap pool when
 * possible.
 */
package com.video.edit.skt.card.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class MyFilXTransform extends BitmapTransformation {

    /**
     * Glide's shared pool, fetched once at construction and used by transform.
     */
    private BitmapPool mBitmapPool;

    public MyFilXTransform(Context context) {
        mBitmapPool = Glide.get(context).getBitmapPool();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Multiplies before dividing to keep integer precision: a 400x300 source with outWidth 200
        // gives 300*200/400 = 150.
        int h = toTransform.getHeight() * outWidth / toTransform.getWidth();
        Bitmap result = mBitmapPool.get(outWidth, h, Bitmap.Config.ARGB_8888);
        // If the pool hands back null, a new bitmap of the same size is allocated.
        if (result == null) {
            result = Bitmap.createBitmap(outWidth ,h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, null, new Rect(0, 0, outWidth, h), null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
