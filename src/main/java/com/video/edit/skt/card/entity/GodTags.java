/*
 * A customer's tags (data) and tags recommended for it (recom).
 */
package com.video.edit.skt.card.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CurJson, so status and info sit beside both tag lists.
 */
public class GodTags extends CurJson {
    private List<GodTagsBean> data = new ArrayList<>();
    /**
     * data and recom share the element type GodTagsBean, so a recommended tag can be added to data
     * as it is. Both lists start empty.
     */
    private List<GodTagsBean> recom = new ArrayList<>();

    public List<GodTagsBean> getData() {
        return data;
    }

    public void setData(List<GodTagsBean> data) {
        this.data = data;
    }

    public List<GodTagsBean> getRecom() {
        return recom;
    }

    public void setRecom(List<GodTagsBean> recom) {
        this.recom = recom;
    }
}
