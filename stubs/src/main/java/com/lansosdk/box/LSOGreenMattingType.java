/* Plain stand-in for the video engine SDK: green-screen matting modes. */
package com.lansosdk.box;

public enum LSOGreenMattingType {
    NONE, GREEN_MATTING
}
