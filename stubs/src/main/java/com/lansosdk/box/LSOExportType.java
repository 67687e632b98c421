/* Plain stand-in for the video engine SDK: export sizes (the short side in pixels, 0 keeps the source). */
package com.lansosdk.box;

public enum LSOExportType {
    TYPE_360P(360), TYPE_480P(480), TYPE_540P(540), TYPE_720P(720), TYPE_1080P(1080), TYPE_ORIGINAL(0);

    public final int shortSide;

    LSOExportType(int shortSide) {
        this.shortSide = shortSide;
    }
}
