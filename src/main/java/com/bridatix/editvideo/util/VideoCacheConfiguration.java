/*
 * Where one draft of the draft box is kept: the JSON file DraftBox is written to, the cover
 * picture taken from the first thumbnail, and when it was last saved.
 */
package com.bridatix.editvideo.util;

import java.io.Serializable;

public class VideoCacheConfiguration implements Serializable {
    private String jsonPath;
    private String coverPath;
    private long saveTime;

    public VideoCacheConfiguration() {
    }

    public VideoCacheConfiguration(String jsonPath, String coverPath) {
        this.jsonPath = jsonPath;
        this.coverPath = coverPath;
        this.saveTime = System.currentTimeMillis();
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
