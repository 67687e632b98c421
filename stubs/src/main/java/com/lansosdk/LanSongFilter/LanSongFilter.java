/* Plain stand-in for the video engine SDK: a named picture filter (the renderer that applies it is not rebuilt). */
package com.lansosdk.LanSongFilter;

public class LanSongFilter {
    private final String name;

    public LanSongFilter(String name) {
        this.name = name;
    }
}
