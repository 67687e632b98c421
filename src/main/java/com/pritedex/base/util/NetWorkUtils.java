/*
 * Network state checks through ConnectivityManager.
 */
package com.pritedex.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Both checks read the active network from the application context's ConnectivityManager; a null
 * context or a missing service gives false.
 */
public class NetWorkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getInfo(context);
        // A connection through another transport, such as mobile data, gives false here but true
        // from isNetworkAvailable.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
