/*
 * Callbacks for a player's lifecycle; prepare reports total time and progress, and buffering
 * reports its start or end through a flag.
 */
package com.lansosdk.self.tools.listener;

import android.media.MediaPlayer;

public interface OnLSVideoStatusListener {

    void onPrepare(int totaltime, int progress);

    void onStart();

    void onBufferListen(boolean isStart);

    void onError(MediaPlayer mp, String msg);

    void onCompleted(MediaPlayer mp);

    void onPause();
}
