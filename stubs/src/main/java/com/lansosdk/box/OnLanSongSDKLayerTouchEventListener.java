/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnLanSongSDKLayerTouchEventListener {
    void onLayerTouchDown(LSOLayer layer);

    void onLayerTouchMove(LSOLayer layer, float x, float y);

    void onLayerTouchScale(LSOLayer layer, float scaleWidth, float scaleHeight);

    void onLayerTouchRotate(LSOLayer layer, float rotation);

    void onLayerTouchRotate3D(LSOLayer layer, float x, float y, float z);

    void onLayerTouchUp();
}
