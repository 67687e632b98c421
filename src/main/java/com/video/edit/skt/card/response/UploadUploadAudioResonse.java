/*
 * Reply to an audio or video upload: the served path of the file.
 */
package com.video.edit.skt.card.response;

import com.video.edit.skt.card.entity.CurJson;

public class UploadUploadAudioResonse extends CurJson {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
