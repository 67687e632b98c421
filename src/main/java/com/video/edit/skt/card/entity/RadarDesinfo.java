/*
 * The trail of one visitor (radarDesinfo).
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike RadarInfo, there is no page block, so this object holds a single unpaged list. The list
 * starts empty and becomes null if set to null.
 */
public class RadarDesinfo extends CurJson {
    private List<DesInfoData> data = new ArrayList<>();

    public List<DesInfoData> getData() {
        return data;
    }

    public void setData(List<DesInfoData> data) {
        this.data = data;
    }
}
