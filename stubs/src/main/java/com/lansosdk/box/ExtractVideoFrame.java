/*
 * Plain stand-in for the video engine SDK: takes frames out of a video, evenly spread over its
 * length, one at a time on the main thread (MediaMetadataRetriever's frame, else a plain bitmap of
 * the frame size). A file that cannot be read reports an error, and so does every start while the
 * engine is unlicensed (see StandIn).
 */
package com.lansosdk.box;

import android.content.Context;

import com.lansosdk.videoeditor.MediaInfo;

public class ExtractVideoFrame {
    private final String path;
    private int width, height, count = 1;
    private onExtractVideoFrameCompletedListener completed;
    private onExtractVideoFrameProgressListener progress;
    private onExtractVideoFrameErrorListener error;

    public ExtractVideoFrame(Context context, String path) {
        this.path = path;
    }

    public void setBitmapWH(int w, int h) {
        width = w;
        height = h;
    }

    public void setExtractSomeFrame(int frameCount) {
        count = Math.max(1, frameCount);
    }

    public void setOnExtractCompletedListener(onExtractVideoFrameCompletedListener l) {
        completed = l;
    }

    public void setOnExtractProgressListener(onExtractVideoFrameProgressListener l) {
        progress = l;
    }

    public void setOnExtractVideoFrameErrorListener(onExtractVideoFrameErrorListener l) {
        error = l;
    }

    public void start() {
        if (StandIn.refused("ExtractVideoFrame: extract")) {
            StandIn.post(() -> {
                if (error != null) error.onError(this);
            });
            return;
        }
        final MediaInfo info = new MediaInfo(path);
        if (!info.prepare() || !info.isHaveVideo()) {
            LSOLog.e("ExtractVideoFrame: cannot read " + path);
            StandIn.post(() -> {
                if (error != null) error.onError(this);
            });
            return;
        }
        final long durationUs = (long) (info.vDuration * 1e6);
        final int w = width > 0 ? width : info.getWidth(), h = height > 0 ? height : info.getHeight();
        StandIn.post(new Runnable() {
            int i;

            @Override
            public void run() {
                if (i < count) {
                    long t = durationUs * i / count;
                    if (progress != null) progress.onExtractBitmap(StandIn.frame(path, t, w, h), t);
                    i++;
                    StandIn.post(this);
                } else if (completed != null) {
                    completed.onCompleted(ExtractVideoFrame.this);
                }
            }
        });
    }
}
