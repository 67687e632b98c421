/*
 * Receives each extracted bitmap with its timestamp, a completion call with the extractor, or an
 * error message.
 */
package com.lansosdk.self.tools.listener;

import android.graphics.Bitmap;

import com.lansosdk.box.ExtractVideoFrame;

public interface OnGetImgListener {

    void onExtractBitmap(Bitmap bitmap, long pts);

    void onCompleted(ExtractVideoFrame frame);

    void onError(String msg);
}
