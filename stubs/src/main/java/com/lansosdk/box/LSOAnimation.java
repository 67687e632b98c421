/* Plain stand-in for the video engine SDK: an animation placed on a layer (a template path, a start and a length). */
package com.lansosdk.box;

public class LSOAnimation {
    final String path;
    long startUs, durationUs = 1_000_000L;

    LSOAnimation(String path, long startUs) {
        this.path = path;
        this.startUs = startUs;
    }

    public void setDisplayDurationUs(long us) {
        durationUs = us;
    }

    public long getDisplayDurationUs() {
        return durationUs;
    }
}
