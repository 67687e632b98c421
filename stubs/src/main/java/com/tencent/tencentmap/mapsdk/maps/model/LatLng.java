/*
 * Plain stand-in for the Tencent map SDK: a coordinate in degrees. The fields stay writable, as
 * the app sets them in place.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.Locale;

public final class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "LatLng(%.6f,%.6f)", latitude, longitude);
    }
}
