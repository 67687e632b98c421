/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnLanSongSDKExportProgressListener {
    void onBridaTixSDKExportProgress(long ptsUs, int percent);
}
