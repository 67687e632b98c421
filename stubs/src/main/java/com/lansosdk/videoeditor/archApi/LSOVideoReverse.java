/* Plain stand-in for the video engine SDK: makes the reversed copy of a video (the input copied), with progress and completion on the main thread; while the engine is unlicensed it completes with no file (null; see StandIn). */
package com.lansosdk.videoeditor.archApi;

import com.lansosdk.box.LSOFileNotSupportException;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.box.StandIn;
import com.lansosdk.videoeditor.MediaInfo;

public class LSOVideoReverse {
    private final String path;
    private final long durationUs;
    private OnLanSongSDKProgressListener progress;
    private OnLanSongSDKCompletedListener completed;
    private StandIn.Job job;

    public LSOVideoReverse(String path) throws LSOFileNotSupportException {
        MediaInfo info = new MediaInfo(path);
        if (!info.prepare() || !info.isHaveVideo()) throw new LSOFileNotSupportException("not a video: " + path);
        this.path = path;
        durationUs = (long) (info.vDuration * 1e6);
    }

    public void setOnBridaTixSDKProgressListener(OnLanSongSDKProgressListener l) {
        progress = l;
    }

    public void setOnBridaTixSDKCompletedListener(OnLanSongSDKCompletedListener l) {
        completed = l;
    }

    public void start() {
        if (StandIn.refused("LSOVideoReverse: reverse")) {
            StandIn.post(() -> {
                if (completed != null) completed.onBridaTixSDKCompleted(null);
            });
            return;
        }
        job = StandIn.run(durationUs, (pts, percent) -> {
            if (progress != null) progress.onBridaTixSDKProgress(pts, percent);
        }, () -> {
            String out = LanSongFileUtil.createMp4FileInBox();
            if (completed != null) completed.onBridaTixSDKCompleted(StandIn.copy(path, out) ? out : null);
        });
    }

    public void cancel() {
        if (job != null) job.cancel();
    }
}
