/*
 * No-argument callback, used here by onVideoEditTo exit handling.
 */
package com.lansosdk.self;

public interface OnBridaTixSimpleListener {
    public void onListen();
}
