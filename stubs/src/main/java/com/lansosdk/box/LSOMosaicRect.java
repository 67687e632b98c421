/* Plain stand-in for the video engine SDK: a mosaic area on a layer, with the size of the area it was measured in. */
package com.lansosdk.box;

public class LSOMosaicRect {
    private LSORect rect = new LSORect(0, 0, 0, 0);
    private float refWidth, refHeight, pixelWidth = 10f;
    private boolean enable = true;

    LSOMosaicRect() {
    }

    public void setMosaicRect(LSORect r) {
        setMosaicRect2(r, 0, 0);
    }

    /** The area in a region of refWidth x refHeight (the layer as shown in the view). */
    public void setMosaicRect2(LSORect r, float refWidth, float refHeight) {
        rect = new LSORect(r.x, r.y, r.width, r.height);
        this.refWidth = refWidth;
        this.refHeight = refHeight;
    }

    public void setEnable(boolean e) {
        enable = e;
    }

    public float getPixelWidth() {
        return pixelWidth;
    }

    public void setPixelWidth(float w) {
        pixelWidth = w;
    }
}
