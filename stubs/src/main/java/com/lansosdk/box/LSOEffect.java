/* Plain stand-in for the video engine SDK: an effect placed on the composition (a template path, a start and a length). */
package com.lansosdk.box;

public class LSOEffect {
    final String path;
    private long startUs, durationUs = 2_000_000L;

    LSOEffect(String path, long startUs) {
        this.path = path;
        this.startUs = startUs;
    }

    public long getStartTimeOfComp() {
        return startUs;
    }

    public void setStartTimeOfComp(long us) {
        startUs = us;
    }

    public long getDisplayDurationUs() {
        return durationUs;
    }

    public void setDisplayDurationUs(long us) {
        durationUs = us;
    }
}
