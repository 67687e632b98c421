/*
 * Plain stand-in for the Tencent location SDK (a device: GPS and network positioning with native
 * libraries for Android only). The stand-in device has no receiver: it reports a fixed default
 * position, 30.2775 N 120.1357 E (Wensan Road, Hangzhou), once for each requestLocationUpdates,
 * through the listener on the main thread, while the listener stays registered; no periodic
 * updates follow. Without a granted location permission (fine or coarse) it reports
 * ERROR_NO_PERMISSION instead of a fix.
 */
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TencentLocationManager {
    static final double LATITUDE = 30.2775, LONGITUDE = 120.1357;
    static final int ERROR_NO_PERMISSION = 2;
    private static TencentLocationManager instance;
    private final Context context;
    private final Set<TencentLocationListener> listeners = new CopyOnWriteArraySet<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Registers the listener and returns 0; the answer follows on the main thread. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) return;
            if (granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                listener.onLocationChanged(new Fix(), TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(null, ERROR_NO_PERMISSION, "no location permission");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private static final class Fix implements TencentLocation {
        @Override
        public double getLatitude() {
            return LATITUDE;
        }

        @Override
        public double getLongitude() {
            return LONGITUDE;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "TencentLocation(%.6f,%.6f)", LATITUDE, LONGITUDE);
        }
    }
}
