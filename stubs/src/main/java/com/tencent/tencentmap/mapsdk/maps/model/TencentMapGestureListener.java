/*
 * Plain stand-in for the Tencent map SDK: touch gestures on the map, in view pixels (onScroll gets
 * the scroll distance, onFling the velocity). Returning true takes the gesture from the map, which
 * then does not move for it. onMapStable follows every camera move once it has settled.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {
    boolean onDoubleTap(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onScroll(float distanceX, float distanceY);

    boolean onLongPress(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    void onMapStable();
}
