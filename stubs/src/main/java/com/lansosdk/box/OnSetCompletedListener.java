/* Plain stand-in for the video engine SDK: a listener. */
package com.lansosdk.box;

public interface OnSetCompletedListener {
    void onSetCompleted(boolean success);
}
