/*
 * Playback contract of the library's media players, and the scale types used to size the video
 * inside its view.
 */
package com.pritedex.base.util.video;

import com.pritedex.base.jk.OnListener;

public interface JJMediaController {

    void setOnPlayingStatusChangeListener(OnListener<Boolean> listener);

    void setOnBufferStatusChangeListener(OnListener<Boolean> listener);

    void setTAG(String tag);

    void doPrepare(String mediaPath);

    void doStart();

    void doPause();

    void doReStart();

    boolean isPlaying();

    void setVoice(float voice);

    void doRelease();

    void setFocusFitXyWhenNotView(boolean focusFitXyWhenNotView);
}
