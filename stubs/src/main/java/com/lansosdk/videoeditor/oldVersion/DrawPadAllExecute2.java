/*
 * Plain stand-in for the video engine SDK: renders videos, pictures and audio placed on a pad of a
 * given size and length to a file. The output is the first video placed, copied; without a video,
 * a PNG picture of the pictures at their places. Progress, completion and errors arrive on the main
 * thread. While the engine is unlicensed start returns false and reports ERROR_NO_LICENCE (see StandIn).
 */
package com.lansosdk.videoeditor.oldVersion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lansosdk.box.AudioLayer;
import com.lansosdk.box.BitmapLayer;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOVideoOption;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.box.StandIn;
import com.lansosdk.box.VideoFrameLayer;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawPadAllExecute2 {
    private final int width, height;
    private final long durationUs;
    private final List<VideoFrameLayer> videos = new ArrayList<>();
    private final List<BitmapLayer> bitmaps = new ArrayList<>();
    private final List<AudioLayer> audios = new ArrayList<>();
    private OnLanSongSDKCompletedListener completed;
    private OnLanSongSDKErrorListener error;
    private OnLanSongSDKProgressListener progress;
    private StandIn.Job job;

    public DrawPadAllExecute2(Context context, int width, int height, long durationUs) {
        this.width = width;
        this.height = height;
        this.durationUs = durationUs;
    }

    public VideoFrameLayer addVideoLayer(LSOVideoOption option, long startUs, long endUs, boolean holdFirst, boolean holdLast) {
        VideoFrameLayer l = new VideoFrameLayer(option, startUs, endUs);
        videos.add(l);
        return l;
    }

    private BitmapLayer add(Bitmap b, long startUs, long endUs) {
        if (b == null) return null;
        BitmapLayer l = new BitmapLayer(b, width, height);
        l.setTimeRange(startUs, endUs);
        bitmaps.add(l);
        return l;
    }

    public BitmapLayer addBitmapLayer(Bitmap bitmap, long startUs, long endUs) {
        return add(bitmap, startUs, endUs);
    }

    public BitmapLayer addBitmapLayer(String path, long startUs, long endUs) {
        return add(StandIn.isImage(path) ? StandIn.decode(path, null) : null, startUs, endUs);
    }

    public BitmapLayer addBitmapLayer(LSOAsset asset, long startUs, long endUs) {
        Bitmap b = asset.getBitmap();
        return b != null ? add(b, startUs, endUs) : addBitmapLayer(asset.getPath(), startUs, endUs);
    }

    public BitmapLayer addBitmapLayer(LSOAsset asset) {
        return addBitmapLayer(asset, 0, Long.MAX_VALUE);
    }

    public AudioLayer addAudioLayer(String path, boolean loop, float volume) {
        if (!StandIn.isFile(path)) return null;
        AudioLayer a = new AudioLayer(path, loop);
        a.setVolume(volume);
        audios.add(a);
        return a;
    }

    public void setOnBridaTixSDKCompletedListener(OnLanSongSDKCompletedListener l) {
        completed = l;
    }

    public void setOnBridaTixSDKErrorListener(OnLanSongSDKErrorListener l) {
        error = l;
    }

    public void setOnBridaTixSDKProgressListener(OnLanSongSDKProgressListener l) {
        progress = l;
    }

    public boolean start() {
        if (StandIn.refused("DrawPadAllExecute2: render")) {
            StandIn.post(() -> {
                if (error != null) error.onBridaTixSDKError(StandIn.ERROR_NO_LICENCE);
            });
            return false;
        }
        job = StandIn.run(durationUs, (pts, percent) -> {
            if (progress != null) progress.onBridaTixSDKProgress(pts, percent);
        }, () -> {
            String out = write();
            if (out != null) {
                if (completed != null) completed.onBridaTixSDKCompleted(out);
            } else if (error != null) {
                error.onBridaTixSDKError(StandIn.ERROR_OUTPUT);
            }
        });
        return true;
    }

    private String write() {
        if (!videos.isEmpty()) {
            String out = LanSongFileUtil.createMp4FileInBox();
            return StandIn.copy(videos.get(0).getOption().videoPath, out) ? out : null;
        }
        Bitmap b = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        for (BitmapLayer l : bitmaps) l.draw(c);
        String out = LanSongFileUtil.createFileInBox(".png");
        return StandIn.savePng(b, out) ? out : null;
    }

    public void cancel() {
        if (job != null) job.cancel();
    }
}
