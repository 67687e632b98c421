/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface onExtractVideoFrameProgressListener {
    void onExtractBitmap(android.graphics.Bitmap bitmap, long timeUs);
}
