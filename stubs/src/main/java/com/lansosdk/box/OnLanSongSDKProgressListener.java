/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnLanSongSDKProgressListener {
    void onBridaTixSDKProgress(long ptsUs, int percent);
}
