/* Plain stand-in for the video engine SDK: camera data formats. */
package com.lansosdk.box;

public enum LSODataFormatType {
    NV21, RGBA
}
