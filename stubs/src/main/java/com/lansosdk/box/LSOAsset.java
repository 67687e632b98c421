/* Plain stand-in for the video engine SDK: one input (a video, an image file or a bitmap), read through MediaInfo. */
package com.lansosdk.box;

import android.graphics.Bitmap;

import com.lansosdk.videoeditor.MediaInfo;

public class LSOAsset {
    private final String path;
    private final Bitmap bitmap;
    private final MediaInfo info;

    public LSOAsset(String path) throws LSOFileNotSupportException {
        this.path = path;
        this.bitmap = null;
        info = new MediaInfo(path);
        if (!info.prepare()) throw new LSOFileNotSupportException("file not supported: " + path);
    }

    public LSOAsset(Bitmap bitmap) {
        this.path = null;
        this.bitmap = bitmap;
        this.info = null;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isVideo() {
        return info != null && info.isHaveVideo();
    }

    public boolean isImage() {
        return bitmap != null || (info != null && info.isImage());
    }

    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : info.getWidth();
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : info.getHeight();
    }

    /** Length of a video or audio file; 0 for a picture. */
    public long getDurationUs() {
        if (info == null) return 0;
        return (long) (Math.max(info.vDuration, info.aDuration) * 1e6);
    }
}
