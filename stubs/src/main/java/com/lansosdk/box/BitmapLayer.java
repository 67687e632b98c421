/* Plain stand-in for the video engine SDK: a picture placed on a render pad; keeps place and size. */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public class BitmapLayer {
    private final Bitmap bitmap;
    private final int padWidth, padHeight;
    private float x, y, width, height;
    private long startUs, endUs = Long.MAX_VALUE;

    public BitmapLayer(Bitmap bitmap, int padWidth, int padHeight) {
        this.bitmap = bitmap;
        this.padWidth = padWidth;
        this.padHeight = padHeight;
        width = getLayerWidth();
        height = getLayerHeight();
        x = padWidth / 2f;
        y = padHeight / 2f;
    }

    public int getLayerWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getLayerHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public void setPosition(float px, float py) {
        x = px;
        y = py;
    }

    /** Puts the picture in a corner, an edge middle or the centre of the pad. */
    public void setPosition(LSOLayerPosition p) {
        int o = p.ordinal();
        setPosition(o % 3 == 0 ? width / 2 : o % 3 == 1 ? padWidth / 2f : padWidth - width / 2,
                o / 3 == 0 ? height / 2 : o / 3 == 1 ? padHeight / 2f : padHeight - height / 2);
    }

    public void setScaledValue(float w, float h) {
        width = w;
        height = h;
    }

    public void setTimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /** Draws the picture at its place on a canvas of the pad's size. */
    public void draw(Canvas c) {
        if (bitmap != null) c.drawBitmap(bitmap, null, new RectF(x - width / 2, y - height / 2, x + width / 2, y + height / 2), null);
    }
}
