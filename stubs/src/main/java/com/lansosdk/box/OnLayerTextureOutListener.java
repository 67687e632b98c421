/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnLayerTextureOutListener {
    void onTextureOut(int textureId, int width, int height);
}
