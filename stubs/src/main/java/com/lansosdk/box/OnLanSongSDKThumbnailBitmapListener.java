/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnLanSongSDKThumbnailBitmapListener {
    void onThumbnailBitmap(android.graphics.Bitmap bitmap);

    void onCompleted(boolean hasThumbnailBitmap);
}
