/*
 * One thumbnail of the cutter's frame list: the saved image's path and the time step, in
 * milliseconds, between the frames it was taken from.
 */
package com.lansosdk.self.tools.bean;

import java.io.Serializable;

public class BridaTixVideoEditInfo implements Serializable {

    private static final long serialVersionUID = -4803623197421559370L;

    private final String path;
    private final long time;

    public BridaTixVideoEditInfo(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }
}
