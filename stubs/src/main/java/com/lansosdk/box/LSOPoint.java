/* Plain stand-in for the video engine SDK: a point. */
package com.lansosdk.box;

public class LSOPoint {
    public float x, y;

    public LSOPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
