/* Plain stand-in for the video engine SDK: a listener; error codes are listed in StandIn. */
package com.lansosdk.box;

public interface OnLanSongSDKErrorListener {
    void onBridaTixSDKError(int errorCode);
}
