/*
 * The same player lifecycle callbacks, except that prepare reports the video's width, height and
 * total length.
 */
package com.lansosdk.self.tools.listener;

import android.media.MediaPlayer;

public interface OnMyVideoStatusListener {

    void onPrepare(int width, int height, int totalTs);

    void onStart();

    void onBufferListen(boolean isStart);

    void onError(MediaPlayer mp, String msg);

    void onCompleted(MediaPlayer mp);

    void onPause();
}
