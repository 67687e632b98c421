/*
 * Plain stand-in for the Tencent map SDK's MapView (the native renderer can't run on a JVM host): a
 * plain view showing no tiles, only the camera centre as a pin, the my-location dot and the centre
 * and zoom as text. Touch works like a map: drag pans, double tap zooms in; each gesture first goes
 * to the TencentMapGestureListeners, and one that returns true keeps the map still for it.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Locale;

public class MapView extends View {
    private final TencentMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private final float density;
    private boolean moved;

    public MapView(Context context) {
        this(context, null, new TencentMap());
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, new TencentMap());
    }

    /** For SupportMapFragment, whose map outlives its views. */
    MapView(Context context, AttributeSet attrs, TencentMap map) {
        super(context, attrs);
        this.map = map;
        map.view = this;
        density = getResources().getDisplayMetrics().density;
        setBackgroundColor(0xFFE8EEF1);
        setClickable(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                map.gesture(l -> l.onDown(e.getX(), e.getY()));
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!map.gesture(l -> l.onSingleTap(e.getX(), e.getY())) && map.myLocationEnabled && map.myLocation != null
                        && map.myLocationClickListener != null
                        && Math.hypot(e.getX() - x(map.myLocation), e.getY() - y(map.myLocation)) < 24 * density) {
                    map.myLocationClickListener.onMyLocationClicked(new LatLng(map.myLocation.latitude, map.myLocation.longitude));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!map.gesture(l -> l.onDoubleTap(e.getX(), e.getY())) && map.zoom < TencentMap.MAX_ZOOM) {
                    map.zoom = Math.min(TencentMap.MAX_ZOOM, map.zoom + 1);
                    moved = true;
                    map.moving();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!map.gesture(l -> l.onScroll(dx, dy))) {
                    double k = degreesPerPixel();
                    map.setCentre(map.latitude - dy * k * Math.cos(Math.toRadians(map.latitude)), map.longitude + dx * k);
                    moved = true;
                    map.moving();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                map.gesture(l -> l.onFling(vx, vy));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.gesture(l -> l.onLongPress(e.getX(), e.getY()));
            }
        });
    }

    public TencentMap getMap() {
        return map;
    }

    // The stand-in draws only when asked, so there is nothing to start or pause.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Stops the my-location layer's location updates. */
    public void onDestroy() {
        TencentLocationManager.getInstance(getContext()).removeUpdates(map.locationSource);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            map.gesture(l -> l.onUp(event.getX(), event.getY()));
            if (moved) {
                moved = false;
                map.settled();
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.view = this;
        updateLocationLayer();
        map.shown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    void updateLocationLayer() {
        TencentLocationManager manager = TencentLocationManager.getInstance(getContext());
        if (map.myLocationEnabled && isAttachedToWindow()) {
            manager.requestLocationUpdates(TencentLocationRequest.create(), map.locationSource);
        } else {
            manager.removeUpdates(map.locationSource);
        }
    }

    /** Web-map scale: 256 dp of tile span the whole world at zoom 0. */
    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.zoom) * density);
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2f + (p.longitude - map.longitude) / degreesPerPixel());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2f - (p.latitude - map.latitude) / degreesPerPixel() / Math.cos(Math.toRadians(map.latitude)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (map.myLocationEnabled && map.myLocation != null) {
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(x(map.myLocation), y(map.myLocation), 7 * density, paint);
        }
        paint.setColor(0xFFE5483B);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(cx, cy - 14 * density, cx, cy, paint);
        canvas.drawCircle(cx, cy - 18 * density, 6 * density, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  z%.1f", map.latitude, map.longitude, map.zoom),
                8 * density, getHeight() - 8 * density, paint);
    }
}
