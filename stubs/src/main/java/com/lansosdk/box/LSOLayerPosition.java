/* Plain stand-in for the video engine SDK: nine anchor positions inside the composition. */
package com.lansosdk.box;

public enum LSOLayerPosition {
    LEFT_TOP, TOP, RIGHT_TOP, LEFT, CENTER, RIGHT, LEFT_BOTTOM, BOTTOM, RIGHT_BOTTOM
}
