/* Plain stand-in for the video engine SDK: a video placed on a render pad; keeps place, size and angle. */
package com.lansosdk.box;

public class VideoFrameLayer {
    private final LSOVideoOption option;
    private float x, y, width, height;
    private int rotate;
    private final long startUs, endUs;

    public VideoFrameLayer(LSOVideoOption option, long startUs, long endUs) {
        this.option = option;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public LSOVideoOption getOption() {
        return option;
    }

    public void setPosition(float px, float py) {
        x = px;
        y = py;
    }

    public void setScaledValue(float w, float h) {
        width = w;
        height = h;
    }

    public void setRotate(int degree) {
        rotate = degree;
    }
}
