/*
 * Takes the first frame of a local video as its cover: on a worker thread the frame is read with
 * MediaMetadataRetriever and saved as a JPEG in the app's cache; the listener then gets the file
 * (null when no frame could be read) and the bitmap on the main thread.
 */
package com.video.edit.skt.card.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GetVideoThumb {
    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);

        void onLoadImageBitmap(Bitmap bitmap);
    }

    public static void getImageForVideo(String videoPath, OnLoadVideoImageListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            File file = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap != null) {
                    file = new File(Utils.getApp().getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            final Bitmap b = bitmap;
            final File f = file;
            main.post(() -> {
                listener.onLoadImage(f);
                listener.onLoadImageBitmap(b);
            });
        }).start();
    }
}
