/*
 * Holds the settings for one merge job: a list of per-media entries, a total duration in
 * milliseconds, a cut type, a play mode and a ratio. It is a plain Serializable holder with no
 * logic of its own.
 */
package com.lansosdk.self.hlansong.bean;

import com.lansosdk.self.tools.type.BridaTixVideoCutType;

import java.io.Serializable;
import java.util.List;

public class MediaMergeData implements Serializable {
    /**
     * A fixed serialVersionUID lets a serialized copy still be read back after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 451991735313823731L;
    private List<MediaMergeListInfo> mediaMergeListInfos;
    private long durationMS;
    private BridaTixVideoCutType bridaTixVideoCutType;
    /**
     * Until a setter runs, playMode is 0 and ratio is 1.0, while the entry list and the cut type
     * stay null.
     */
    private int playMode = 0;
    private float ratio = 1.0f;

    public MediaMergeData() {

    }

    public List<MediaMergeListInfo> getMediaMergeListInfos() {
        return mediaMergeListInfos;
    }

    public void setMediaMergeListInfos(List<MediaMergeListInfo> mediaMergeListInfos) {
        this.mediaMergeListInfos = mediaMergeListInfos;
    }

    public void setBridaTixVideoCutType(BridaTixVideoCutType bridaTixVideoCutType) {
        this.bridaTixVideoCutType = bridaTixVideoCutType;
    }

    public long getDurationMS() {
        return durationMS;
    }

    public void setDurationMS(long durationMS) {
        this.durationMS = durationMS;
    }

    public BridaTixVideoCutType getBridaTixVideoCutType() {
        return bridaTixVideoCutType;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
