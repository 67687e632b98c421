/*
 * The library's video controller: the app's JJVideoController (TextureView, thumbnail, loading and
 * pause views from jj_video_controller, tap to play or pause) plus an optional play range. With a
 * range set, playback that passes its end jumps back to its start, checked every 100 ms while
 * playing.
 */
package com.pritedex.base.util.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.pritedex.base.util.TaskDelayManager;

public class JJVideoController extends com.video.edit.skt.util.video.JJVideoController {
    private long rangeStartMs = -1, rangeEndMs = -1;
    private TaskDelayManager rangeTask;

    public JJVideoController(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * 只在 [startMs, endMs] 之间循环播放；endMs <= startMs 时取消限制
     */
    public void setPlayRange(long startMs, long endMs) {
        if (endMs <= startMs) {
            rangeStartMs = rangeEndMs = -1;
            stopRangeTask();
            return;
        }
        rangeStartMs = startMs;
        rangeEndMs = endMs;
        if (isPlaying()) startRangeTask();
    }

    @Override
    protected void onPlayingChangeNotice(boolean isPlaying) {
        super.onPlayingChangeNotice(isPlaying);
        if (isPlaying && rangeEndMs > 0) startRangeTask();
        else stopRangeTask();
    }

    @Override
    public void doRelease() {
        stopRangeTask();
        super.doRelease();
    }

    private void startRangeTask() {
        if (rangeTask != null) return;
        rangeTask = new TaskDelayManager() {
            @Override
            public void onListen(Long count) {
                MediaPlayer mp = getMediaPlayer();
                if (mp == null || rangeEndMs <= 0) return;
                try {
                    if (mp.getCurrentPosition() >= rangeEndMs || mp.getCurrentPosition() < rangeStartMs - 500) {
                        seekTo(rangeStartMs);
                    }
                } catch (IllegalStateException e) {
                    stopRangeTask();
                }
            }
        };
        rangeTask.loop(100);
    }

    private void stopRangeTask() {
        if (rangeTask != null) {
            rangeTask.cancel();
            rangeTask = null;
        }
    }
}
