/*
 * Playback state changes of a video controller.
 */
package com.pritedex.base.util.video;

import android.media.MediaPlayer;

public interface OnVideoStatusListener {
    void onPrepare(int videoWidth, int videoHeight);

    void onStart();

    void onPause();

    void onCompleted(MediaPlayer mp);
}
