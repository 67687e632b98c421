/*
 * Read-only record of one item with an id, name, int type, image, video cover and video address
 * strings; serializable with a fixed version id.
 */
package com.video.edit.skt.ui.ae.bean;

import java.io.Serializable;

public class WaterTrailerInfo implements Serializable {
    private static final long serialVersionUID = 1069401695904911863L;
    /**
     * No setters or constructor assign these fields here, so each stays null or 0 unless filled by
     * deserialization.
     */
    private String id;
    private int type;
    private String name;
    private String imageUrl;
    private String videoCoverUrl;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
