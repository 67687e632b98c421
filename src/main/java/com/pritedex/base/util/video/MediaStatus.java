/*
 * States of a media player as tracked by JJMediaPlayerV2 (Idea is the idle, released state).
 */
package com.pritedex.base.util.video;

public enum MediaStatus {
    Idea("空闲"), Preparing("准备中"), Prepared("已准备"), Starting("播放中"), Pausing("已暂停");

    private final String statusStr;

    MediaStatus(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getStatusStr() {
        return name() + "(" + statusStr + ")";
    }
}
