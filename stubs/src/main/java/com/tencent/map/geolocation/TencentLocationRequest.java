/*
 * Plain stand-in for the Tencent location SDK: the options of a location request. The stand-in
 * device keeps them but answers every request alike.
 */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private long interval = 10000;
    private int requestLevel;
    private boolean allowGps = true, allowDirection;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    @Override
    public String toString() {
        return "TencentLocationRequest(interval " + interval + ", level " + requestLevel + ", gps " + allowGps
                + ", direction " + allowDirection + ")";
    }
}
