/* Plain stand-in for the video engine SDK: composition aspect ratios (width / height, 0 keeps the input). */
package com.lansosdk.box;

public enum LSORatioType {
    RATIO_NONE(0), RATIO_ORIGINAL(0), RATIO_16_9(16f / 9), RATIO_9_16(9f / 16), RATIO_1_1(1), RATIO_4_3(4f / 3),
    RATIO_3_4(3f / 4), RATIO_2_1(2), RATIO_235_1(2.35f), RATIO_185_1(1.85f);

    public final float ratio;

    LSORatioType(float ratio) {
        this.ratio = ratio;
    }
}
