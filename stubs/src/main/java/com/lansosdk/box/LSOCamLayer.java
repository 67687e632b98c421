/* Plain stand-in for the video engine SDK: a layer of the camera matting composition (a source and its size). */
package com.lansosdk.box;

public class LSOCamLayer {
    final Object source;
    final int width, height;

    LSOCamLayer(Object source, int width, int height) {
        this.source = source;
        this.width = width;
        this.height = height;
    }
}
