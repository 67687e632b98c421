/* Plain stand-in for the video engine SDK: an audio track of a composition; keeps what the code sets. */
package com.lansosdk.box;

import com.lansosdk.videoeditor.MediaInfo;

public class LSOAudioLayer {
    private final String path;
    private final long fileUs;
    private long startUs, cutStartUs, cutEndUs;
    private float volume = 1f;
    private boolean looping;
    private String tag;

    public LSOAudioLayer(String path, long startUs) {
        this.path = path;
        this.startUs = startUs;
        MediaInfo info = new MediaInfo(path);
        fileUs = info.prepare() ? (long) (Math.max(info.aDuration, info.vDuration) * 1e6) : 0;
        cutEndUs = fileUs;
    }

    public long getStartTimeOfComp() {
        return startUs;
    }

    public void setStartTimeOfComp(long us) {
        startUs = Math.max(0, us);
    }

    public long getDisplayDurationUs() {
        return cutEndUs - cutStartUs;
    }

    public void setCutDurationUs(long start, long end) {
        cutStartUs = Math.max(0, start);
        cutEndUs = Math.max(cutStartUs, fileUs > 0 ? Math.min(end, fileUs) : end);
    }

    public float getAudioVolume() {
        return volume;
    }

    public void setAudioVolume(float v) {
        volume = v;
    }

    public void setLooping(boolean loop) {
        looping = loop;
    }

    public void setTag(String t) {
        tag = t;
    }
}
