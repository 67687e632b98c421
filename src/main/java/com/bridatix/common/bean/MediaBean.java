/*
 * One local picture, video or audio file as read from the MediaStore by LocalMediaLoader: id,
 * path, MIME type, duration, display name and size. The picker marks it with selected and
 * selectedPosition (the number shown in its check circle, -1 when none), the media library with
 * added, and an audio pick may carry a cut range in milliseconds. Serializable so it can travel in
 * intents; equality stays identity, so the same file may stand in a selection twice.
 */
package com.bridatix.common.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {
    public long id;
    public String path;
    /**
     * MIME type from the MediaStore, e.g. "video/mp4" or "image/jpeg"; callers test its prefix.
     */
    public String type = "";
    /**
     * 时长(毫秒)
     */
    public long duration;
    public String name = "";
    public int width;
    public int height;
    public boolean selected;
    public int selectedPosition = -1;
    /**
     * Already used by the editor (a clip, watermark or picture-in-picture of the open project).
     */
    public boolean added;
    /**
     * 截取的开始/结束时间(毫秒), 0 and 0 mean the whole file.
     */
    public int cutStartTime;
    public int cutEndTime;

    public boolean isVideo() {
        return type != null && type.startsWith("video");
    }

    public boolean isImage() {
        return type != null && type.startsWith("image");
    }

    @Override
    public String toString() {
        return "MediaBean{path='" + path + "', type='" + type + "', duration=" + duration + ", selected=" + selected + ", selectedPosition=" + selectedPosition + "}";
    }
}
