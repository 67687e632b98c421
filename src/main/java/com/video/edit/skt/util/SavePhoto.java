/*
 * Saves a bitmap as a PNG file in the camera folder (FileConfig.CAMERA) and tells the media
 * scanner about it, so the picture shows up in the phone's album.
 */
package com.video.edit.skt.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.video.edit.skt.config.FileConfig;

import java.io.File;
import java.io.FileOutputStream;

public class SavePhoto {
    private final Context context;

    public SavePhoto(Context context) {
        this.context = context;
    }

    /**
     * Returns the path of the written file, or null when the bitmap is null or cannot be written.
     */
    public String saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(FileConfig.INSTANCE.getCAMERA());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
