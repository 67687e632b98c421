/* Plain stand-in for the video engine SDK: decodes single frames of a video into ARGB pixels (MediaMetadataRetriever's frame, else a plain one); opens nothing while the engine is unlicensed (see StandIn). */
package com.lansosdk.videoeditor;

import android.graphics.Bitmap;

import com.lansosdk.box.StandIn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class AVDecoder {
    private static final Map<Long, MediaInfo> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong();

    /** A handle for the video, or 0 when it cannot be read. */
    public static long decoderInit(String path) {
        if (StandIn.refused("AVDecoder: decode")) return 0;
        MediaInfo info = new MediaInfo(path);
        if (!info.prepare() || !info.isHaveVideo()) return 0;
        long h = NEXT.incrementAndGet();
        OPEN.put(h, info);
        return h;
    }

    /** Fills out (width x height ints, bytes R,G,B,A in memory order) with the frame at timeUs (-1: the first); returns its time, or -1. */
    public static long decoderFrame(long handle, long timeUs, int[] out) {
        MediaInfo info = OPEN.get(handle);
        if (info == null) return -1;
        int w = info.getWidth(), h = info.getHeight();
        Bitmap b = StandIn.frame(info.filePath, Math.max(0, timeUs), w, h);
        int n = Math.min(out.length, w * h);
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < n; i++) {
            int c = px[i];
            out[i] = (c & 0xff00ff00) | ((c >> 16) & 0xff) | ((c & 0xff) << 16);
        }
        return Math.max(0, timeUs);
    }

    public static void decoderRelease(long handle) {
        OPEN.remove(handle);
    }
}
