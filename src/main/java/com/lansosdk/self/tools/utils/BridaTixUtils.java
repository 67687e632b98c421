/*
 * Helpers for the cutter screens: time labels and thumbnail saving and scaling, done by LSUtils,
 * and checks of which app build is running, told apart by the application's package name (the
 * same names HLanSoEditor picks the engine key by).
 */
package com.lansosdk.self.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.pritedex.base.app.APP;
import com.lansosdk.self.hlansong.LSUtils;

public class BridaTixUtils {

    /**
     * e.g. 125 gives "02:05", 3725 gives "01:02:05".
     */
    public static String convertSecondsToTime(long seconds) {
        return LSUtils.convertSecondsToTime(seconds);
    }

    /**
     * Saves bmp as a JPEG named fileName in cachePath and returns its path; "" for a null bitmap.
     */
    public static String saveImageToSDForEdit(Bitmap bmp, String cachePath, String fileName) {
        return LSUtils.saveImageToSDForEdit(bmp, cachePath, fileName);
    }

    /**
     * Scales to the given width keeping the aspect ratio; the source bitmap is recycled.
     */
    public static Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        return LSUtils.scaleImage(bitmap, width, height);
    }

    /**
     * True in the live-wallpaper builds.
     */
    public static boolean isVestWallpaper() {
        String pkg = getPackageName();
        return "com.wallpaper.v.live".equals(pkg)
                || "com.xunrui.videowallpaper".equals(pkg)
                || "com.xunruifairy.wallpaper".equals(pkg);
    }

    /**
     * True in the video-tools build.
     */
    public static boolean isToolsApp() {
        return "com.cll.video.tools".equals(getPackageName());
    }

    private static String getPackageName() {
        Context context = APP.getContext();
        return context == null ? "" : context.getPackageName();
    }
}
