/*
 * Plain stand-in for the Umeng share SDK: an image to share, from a url, a file, a resource or a
 * bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, String url) { source = url; }

    public UMImage(Context context, File file) { source = file; }

    public UMImage(Context context, int resId) { source = resId; }

    public UMImage(Context context, Bitmap bitmap) { source = bitmap; }

    /** The url, File, resource id or Bitmap the image was made from. */
    public Object getSource() { return source; }
}
