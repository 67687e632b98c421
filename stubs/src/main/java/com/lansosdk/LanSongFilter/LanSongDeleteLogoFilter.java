/* Plain stand-in for the video engine SDK: the filter that blurs a logo area away; keeps area and pixel size. */
package com.lansosdk.LanSongFilter;

public class LanSongDeleteLogoFilter extends LanSongFilter {
    private float x, y, width, height, pixel;

    public LanSongDeleteLogoFilter() {
        super("deleteLogo");
    }

    public void setLogoLocation(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }
}
