/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnLanSongLogOutListener {
    void onLogOut(int level, String message);
}
