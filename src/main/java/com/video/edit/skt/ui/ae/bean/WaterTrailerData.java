/*
 * Groups three lists of WaterTrailerInfo; the fixed serialVersionUID keeps serialized instances
 * readable across class changes.
 */
package com.video.edit.skt.ui.ae.bean;

import java.io.Serializable;
import java.util.List;

public class WaterTrailerData implements Serializable {
    private static final long serialVersionUID = 74355213605295963L;
    /**
     * Nothing in this class assigns the lists, so each getter may return null.
     */
    private List<WaterTrailerInfo> watermark;
    private List<WaterTrailerInfo> videoStartList;
    private List<WaterTrailerInfo> videoEndList;

    public List<WaterTrailerInfo> getWatermark() {
        return watermark;
    }

    public List<WaterTrailerInfo> getVideoStartList() {
        return videoStartList;
    }

    public List<WaterTrailerInfo> getVideoEndList() {
        return videoEndList;
    }
}
