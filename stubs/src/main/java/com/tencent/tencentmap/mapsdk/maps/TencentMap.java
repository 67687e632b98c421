/*
 * Plain stand-in for the Tencent map SDK (the native renderer can't run on a JVM host): the map's
 * state behind a MapView. It keeps the camera (centre, zoom, tilt, bearing) that the code and the
 * view's gestures set, and reports each move back on the main thread: onCameraChange, then
 * onCameraChangeFinished and the gesture listeners' onMapStable once the move has settled. The
 * my-location layer takes its position from TencentLocationManager, like any client of the device.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class TencentMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClicked(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    /** The camera before any move: the centre of Beijing at city scale. */
    double latitude = 39.908823, longitude = 116.397470;
    float zoom = 10f, tilt, bearing;
    boolean loaded;
    boolean myLocationEnabled;
    LatLng myLocation;
    MapView view;
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    private OnCameraChangeListener cameraListener;
    OnMyLocationClickListener myLocationClickListener;

    /** Receives the device position for the my-location layer. */
    final TencentLocationListener locationSource = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            if (error == TencentLocation.ERROR_OK && location != null) {
                myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                redraw();
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };

    public CameraPosition getCameraPosition() {
        return new CameraPosition(new LatLng(latitude, longitude), zoom, tilt, bearing);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) setCentre(update.target.latitude, update.target.longitude);
        if (!Float.isNaN(update.zoom)) zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        if (!Float.isNaN(update.tilt)) tilt = update.tilt;
        if (!Float.isNaN(update.bearing)) bearing = update.bearing;
        redraw();
        post(() -> {
            if (cameraListener != null) cameraListener.onCameraChange(getCameraPosition());
        });
        settled();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.add(listener);
    }

    /** Called once the map view is shown; at once (on the main thread) when it already is. */
    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.add(callback);
        if (loaded) post(callback::onMapLoaded);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Shows the device position as a dot; a tap on it goes to the my-location click listener. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (view != null) view.updateLocationLayer();
        redraw();
    }

    public void setMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    // ------------------------------------------------------------------ used by MapView

    void setCentre(double lat, double lng) {
        latitude = Math.max(-85, Math.min(85, lat));
        longitude = ((lng + 180) % 360 + 360) % 360 - 180;
    }

    void shown() {
        if (loaded) return;
        loaded = true;
        for (OnMapLoadedCallback c : new ArrayList<>(loadedCallbacks)) post(c::onMapLoaded);
    }

    /** Offers a gesture to every listener; true when one of them took it. */
    boolean gesture(Predicate<TencentMapGestureListener> call) {
        boolean taken = false;
        for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) taken |= call.test(l);
        return taken;
    }

    /** A gesture moves the camera: reported at once, as the finger goes. */
    void moving() {
        redraw();
        if (cameraListener != null) cameraListener.onCameraChange(getCameraPosition());
    }

    void settled() {
        post(() -> {
            if (cameraListener != null) cameraListener.onCameraChangeFinished(getCameraPosition());
            gesture(l -> {
                l.onMapStable();
                return false;
            });
        });
    }

    private void redraw() {
        if (view != null) view.invalidate();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
