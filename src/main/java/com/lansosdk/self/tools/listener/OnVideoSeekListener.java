/*
 * A one-method callback that is signalled when a seek has finished.
 */
package com.lansosdk.self.tools.listener;

public interface OnVideoSeekListener {
    void onSeekCompleteListener();
}
