/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnLanSongSDKUserSelectedLayerListener {
    void onSelected(LSOLayer layer);

    void onCancel();
}
