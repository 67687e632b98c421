/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnVideoReverseListener {
    void reverseProgress(int percent);

    void onCompleted(boolean success);
}
