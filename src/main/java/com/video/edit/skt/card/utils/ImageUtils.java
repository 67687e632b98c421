/*
 * Picture helpers of the card screens: JPEG-compresses a bitmap, lowering the quality from the
 * given start in steps of 10 until it fits maxSize bytes (or the quality reaches 10), and returns
 * the bitmap decoded from that encoding.
 */
package com.video.edit.skt.card.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    public static Bitmap compressImage(Bitmap image, int maxSize, int quality) {
        if (image == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int q = Math.max(10, Math.min(100, quality));
        image.compress(Bitmap.CompressFormat.JPEG, q, out);
        while (out.size() > maxSize && q > 10) {
            q -= 10;
            out.reset();
            image.compress(Bitmap.CompressFormat.JPEG, q, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
