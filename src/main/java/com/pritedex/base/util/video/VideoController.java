/*
 * Contract of the video controllers that show a thumbnail, a loading view and the video.
 */
package com.pritedex.base.util.video;

import android.media.MediaPlayer;
import android.view.View;

public interface VideoController {
    boolean isPrepared();

    boolean isPause();

    void doPrepare(String videoUrl, String thumbUrl);

    void doPrepareUI(String videoUrl, String thumbUrl);

    void doStart();

    void doPause();

    View getVideoView();

    void doSeekTo(int time);

    void doReStart();

    void doRelease();

    boolean isPlaying();

    void setVoice(float volume);

    MediaPlayer getMediaPlayer();

    void addOnVideoPrepareListener(OnVideoPrepareListener listener);

    void addOnVideoStatusListener(OnVideoStatusListener listener);
}
