/* Plain stand-in for the video engine SDK: an audio track of a render; keeps volume and mute state. */
package com.lansosdk.box;

public class AudioLayer {
    private final String path;
    private final boolean loop;
    private float volume = 1f;
    private boolean mute, disabled;

    public AudioLayer(String path, boolean loop) {
        this.path = path;
        this.loop = loop;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float v) {
        volume = v;
    }

    public void setMute(boolean m) {
        mute = m;
    }

    public void setDisabled(boolean d) {
        disabled = d;
    }
}
