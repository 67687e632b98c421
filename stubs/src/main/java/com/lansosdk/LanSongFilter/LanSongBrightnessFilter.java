/* Plain stand-in for the video engine SDK: the brightness filter. */
package com.lansosdk.LanSongFilter;

public class LanSongBrightnessFilter extends LanSongFilter {
    public LanSongBrightnessFilter() {
        super("brightness");
    }
}
