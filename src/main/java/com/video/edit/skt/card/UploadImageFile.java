/*
 * Reply to upImageFile: code 0 and the served path of the stored picture.
 */
package com.video.edit.skt.card;

import com.video.edit.skt.card.entity.CurJson;

public class UploadImageFile extends CurJson {
    private int code;
    private String path;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
