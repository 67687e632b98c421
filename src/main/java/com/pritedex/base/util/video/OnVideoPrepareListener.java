/*
 * Called when a video controller has prepared its media.
 */
package com.pritedex.base.util.video;

import android.media.MediaPlayer;

public interface OnVideoPrepareListener {
    void onPrepared(MediaPlayer mp);
}
