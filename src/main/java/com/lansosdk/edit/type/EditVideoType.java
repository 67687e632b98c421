/*
 * Editing modes, each paired with a fixed integer code returned by getType.
 */
package com.lansosdk.edit.type;

public enum EditVideoType {
    customVideo(1),//自定义视频
    puzzle(12),
    ;
    private int type;

    EditVideoType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
