/* Plain stand-in for the video engine SDK: what a touch view needs of a layer. */
package com.lansosdk.box;

public interface ILayerInterface {
    LSOPoint getCenterPositionInView();

    String getTag();
}
