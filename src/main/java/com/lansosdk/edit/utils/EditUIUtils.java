/*
 * Scales sizes given against a 375 x 667 design screen ("SDK375") to the device screen through
 * the getInstance() singleton, and offers static helpers: copying an asset file to disk, reading
 * a JSON asset as text, checking an audio file's extension and telling newer systems apart.
 */
package com.lansosdk.edit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lansosdk.self.hlansong.LSUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class EditUIUtils {
    private static final float STANDARD_WIDTH = 375f;
    private static final float STANDARD_HEIGHT = 667f;

    private static EditUIUtils instance;

    private final float displayWidth;
    private final float displayHeight;

    private EditUIUtils() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Portrait sizes whatever the current orientation.
        displayWidth = Math.min(dm.widthPixels, dm.heightPixels);
        displayHeight = Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static EditUIUtils getInstance() {
        if (instance == null) {
            instance = new EditUIUtils();
        }
        return instance;
    }

    public int getWidth(int width) {
        return Math.round(width * displayWidth / STANDARD_WIDTH);
    }

    public int getHeight(int height) {
        return Math.round(height * displayHeight / STANDARD_HEIGHT);
    }

    public int getPaddingLeftAndRight(int padding) {
        return getWidth(padding);
    }

    public int getPaddingTopAndBottom(int padding) {
        return getHeight(padding);
    }

    /**
     * Copies assets/inPath to dstDir + dstFileName once and returns that path, or null on error.
     */
    public static String copyAssets(Context context, String dstDir, String inPath, String dstFileName) {
        return LSUtils.copyAssets(context, dstDir, inPath, dstFileName);
    }

    /**
     * Reads an asset as UTF-8 text; a missing name or an unreadable asset gives an empty string.
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only mp3, mp4, wav and m4a files are accepted as audio sources.
     */
    public static boolean supportAudioFormat(String path) {
        if (path == null) return false;
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".mp3") || p.endsWith(".mp4") || p.endsWith(".wav") || p.endsWith(".m4a");
    }

    /**
     * Android 8.0 and newer count as high versions and may export at 1080P.
     */
    public static boolean isHighVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
