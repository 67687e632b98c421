/*
 * Plain stand-in for the video engine SDK: what the AE preview views and AE renders share: the
 * layers put in (background video, AE template, MV video pair, audio, pictures), a preview clock and
 * the render. The render's output is the work's first video copied (background, a video put into
 * the template, the MV colour video), else a PNG picture of the template's first picture and the
 * pictures on top. While the engine is unlicensed nothing is played or rendered: the views and
 * renders return false and report the refusal to their error listener (refused, see StandIn).
 */
package com.lansosdk.videoeditor.oldVersion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.box.AudioLayer;
import com.lansosdk.box.BitmapLayer;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.StandIn;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class AeModel {
    int padW, padH;
    float volume = 1f;
    private String video, mvColor;
    private LSOAeDrawable drawable;
    private AudioLayer aeAudio;
    private final List<AudioLayer> audios = new ArrayList<>();
    private final List<BitmapLayer> bitmaps = new ArrayList<>();
    private StandIn.Job job;
    private Runnable clock;

    /** The background video; its sound is the template's own audio layer. */
    void addVideo(String path) throws IOException {
        MediaInfo info = new MediaInfo(path);
        if (!info.prepare() || !info.isHaveVideo()) throw new IOException("not a video: " + path);
        video = path;
        aeAudio = info.isHaveAudio() ? new AudioLayer(path, false) : null;
    }

    LSOAeDrawable addAe(LSOAeDrawable d) {
        drawable = d;
        if (d != null && padW <= 0) {
            padW = d.getJsonWidth();
            padH = d.getJsonHeight();
        }
        return d;
    }

    /** The MV pair (colour video and its mask); returns the colour video, or null when a file is missing. */
    String addMv(String color, String mask) {
        if (!StandIn.isFile(color) || !StandIn.isFile(mask)) return null;
        mvColor = color;
        return color;
    }

    AudioLayer addAudio(String path, boolean loop) {
        if (!StandIn.isFile(path)) return null;
        AudioLayer a = new AudioLayer(path, loop);
        audios.add(a);
        return a;
    }

    AudioLayer getAeAudio() {
        return aeAudio;
    }

    BitmapLayer addBitmap(Bitmap b) {
        if (b == null) return null;
        BitmapLayer l = new BitmapLayer(b, padW, padH);
        bitmaps.add(l);
        return l;
    }

    private long durationUs() {
        if (drawable != null) return drawable.getDurationUS();
        MediaInfo info = new MediaInfo(video);
        return info.prepare() ? (long) (info.vDuration * 1e6) : 0;
    }

    /** True while the engine is unlicensed; onRefused then runs on the main thread. */
    static boolean refused(String work, Runnable onRefused) {
        if (!StandIn.refused(work)) return false;
        StandIn.post(onRefused);
        return true;
    }

    boolean isPlaying() {
        return clock != null;
    }

    /** Plays the work: progress every 40 ms of its length, then end. False when there is nothing to play. */
    boolean play(final StandIn.Step step, final Runnable end) {
        if (drawable == null && video == null) return false;
        stop();
        final long total = durationUs();
        clock = new Runnable() {
            long t;

            @Override
            public void run() {
                if (clock != this) return;
                t = Math.min(total, t + 40_000L);
                if (step != null) step.on(t, total > 0 ? (int) (t * 100 / total) : 100);
                if (t < total) {
                    StandIn.MAIN.postDelayed(this, 40);
                } else {
                    clock = null;
                    if (end != null) end.run();
                }
            }
        };
        StandIn.MAIN.postDelayed(clock, 40);
        return true;
    }

    void stop() {
        if (clock != null) StandIn.MAIN.removeCallbacks(clock);
        clock = null;
    }

    /** Renders the work; false when there is nothing to render. */
    boolean render(StandIn.Step step, final OnLanSongSDKCompletedListener done, final OnLanSongSDKErrorListener error) {
        if (drawable == null && video == null) return false;
        job = StandIn.run(durationUs(), step, () -> {
            String out = write();
            if (out != null) {
                if (done != null) done.onBridaTixSDKCompleted(out);
            } else if (error != null) {
                error.onBridaTixSDKError(StandIn.ERROR_OUTPUT);
            }
        });
        return true;
    }

    private String write() {
        String src = video;
        if (src == null && drawable != null)
            for (Object o : drawable.getReplaced().values()) if (src == null && o instanceof String) src = (String) o;
        if (src == null) src = mvColor;
        if (src != null) {
            String out = LanSongFileUtil.createMp4FileInBox();
            return StandIn.copy(src, out) ? out : null;
        }
        Bitmap b = Bitmap.createBitmap(Math.max(1, padW), Math.max(1, padH), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        for (Object o : drawable.getReplaced().values()) {
            if (o instanceof Bitmap) {
                c.drawBitmap((Bitmap) o, null, new RectF(0, 0, b.getWidth(), b.getHeight()), null);
                break;
            }
        }
        for (BitmapLayer l : bitmaps) l.draw(c);
        String out = LanSongFileUtil.createFileInBox(".png");
        return StandIn.savePng(b, out) ? out : null;
    }

    void cancel() {
        stop();
        if (job != null) job.cancel();
    }

    void release() {
        cancel();
        video = mvColor = null;
        drawable = null;
        aeAudio = null;
        audios.clear();
        bitmaps.clear();
    }
}
