/*
 * Window helpers for notched (display cutout) screens. getHasNotch asks the system once whether
 * the built-in display declares a cutout and caches the answer. notchNoImmersive lays the window
 * out into the cutout area with a transparent status bar; fullScreenImmersiveStatusBar draws
 * edge to edge under a transparent status bar on screens without a notch.
 */
package com.lansosdk.edit.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class EditNotchAdapter {

    private static Boolean hasNotch;

    /**
     * The framework's config_mainBuiltInDisplayCutout string holds the cutout path of the main
     * display; it is empty on screens without a notch.
     */
    public static boolean getHasNotch() {
        if (hasNotch == null) {
            boolean notch = false;
            try {
                Resources res = Resources.getSystem();
                int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                notch = id > 0 && !TextUtils.isEmpty(res.getString(id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasNotch = notch;
        }
        return hasNotch;
    }

    public static void notchNoImmersive(Window window) {
        if (window == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        fullScreenImmersiveStatusBar(window);
    }

    public static void fullScreenImmersiveStatusBar(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
