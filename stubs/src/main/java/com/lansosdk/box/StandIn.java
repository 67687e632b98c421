/*
 * Plain stand-in for the video engine SDK: helpers shared by the stand-in classes (not part of the
 * SDK's surface). Callbacks run on the main thread; jobs step on the main looper, so they advance
 * with it (also under Robolectric). The licence: while LanSoEditor's key state is not KEY_OK, every
 * call that does the engine's work (play, preview, export, render, extract frames or thumbnails,
 * reverse, the editor commands) does none of it: it returns what it returns when its work cannot
 * start (false, null, -1, 0, an empty list, onCompleted(false)), and an object with an error
 * callback also gets ERROR_NO_LICENCE there, on the main thread after the call returned.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.lansosdk.videoeditor.LanSoEditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class StandIn {
    /** Error codes handed to OnLanSongSDKErrorListener; ERROR_NO_LICENCE: the licence key file was not found. */
    public static final int ERROR_INPUT = 1, ERROR_OUTPUT = 2, ERROR_NO_LICENCE = 3;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** True when initSo found the licence key file. */
    public static boolean licensed() {
        return LanSoEditor.getKeyState() == LanSoEditor.KEY_OK;
    }

    /** True while the engine is unlicensed; the refused work is then logged as an error naming the missing licence. */
    public static boolean refused(String work) {
        if (licensed()) return false;
        LSOLog.e(work + " refused: the engine is unlicensed, its licence key file "
                + (LanSoEditor.getKeyFileName() == null ? "was never given (initSDK not called)" : LanSoEditor.getKeyFileName() + " is not in the assets"));
        return true;
    }

    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    /** True for a PNG, JPEG, GIF, WebP or BMP file that decodes to a size. */
    public static boolean isImage(String path) {
        if (!isFile(path)) return false;
        byte[] h = new byte[12];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(h) < 12) return false;
        } catch (Exception e) {
            return false;
        }
        String a = new String(h, java.nio.charset.StandardCharsets.ISO_8859_1);
        boolean known = a.startsWith("\u0089PNG") || a.startsWith("\u00ff\u00d8\u00ff") || a.startsWith("GIF8")
                || (a.startsWith("RIFF") && a.startsWith("WEBP", 8)) || a.startsWith("BM");
        if (!known) return false;
        int[] size = imageSize(path);
        return size[0] > 0 && size[1] > 0;
    }

    /** Width and height of a picture file (0, 0 when it does not decode). */
    public static int[] imageSize(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(path, o);
        return new int[]{o.outWidth, o.outHeight};
    }

    /** Decodes a picture file (through a stream the helper closes itself). */
    public static Bitmap decode(String path, BitmapFactory.Options o) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean copy(String src, String dst) {
        if (!isFile(src) || dst == null) return false;
        File out = new File(dst);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            LSOLog.e("copy " + src + " -> " + dst + " failed: " + e);
            return false;
        }
    }

    public static boolean savePng(Bitmap bitmap, String dst) {
        if (bitmap == null || dst == null) return false;
        File out = new File(dst);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            LSOLog.e("write " + dst + " failed: " + e);
            return false;
        }
    }

    /** The picture at timeUs (the image itself for an image file), scaled to w x h when both are set; a plain bitmap of that size when the file gives none. */
    public static Bitmap frame(String path, long timeUs, int w, int h) {
        Bitmap b = null;
        if (isImage(path)) {
            b = decode(path, null);
        } else if (isFile(path)) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(path);
                b = r.getFrameAtTime(Math.max(0, timeUs), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (Throwable ignored) {
            } finally {
                try {
                    r.release();
                } catch (Throwable ignored) {
                }
            }
        }
        return fit(b, w, h);
    }

    public static Bitmap fit(Bitmap b, int w, int h) {
        if (w <= 0 || h <= 0) {
            if (b != null) return b;
            w = h = 2;
        }
        if (b == null) {
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.DKGRAY);
            return b;
        }
        return b.getWidth() == w && b.getHeight() == h ? b : Bitmap.createScaledBitmap(b, w, h, true);
    }

    public interface Step {
        void on(long ptsUs, int percent);
    }

    /** Reports 10..100 percent over durationUs in ten main-looper steps, then runs done. */
    public static Job run(long durationUs, Step step, Runnable done) {
        Job job = new Job(durationUs, step, done);
        MAIN.post(job);
        return job;
    }

    public static final class Job implements Runnable {
        private final long durationUs;
        private final Step step;
        private final Runnable done;
        private int i = 1;
        private volatile boolean cancelled, finished;

        Job(long durationUs, Step step, Runnable done) {
            this.durationUs = durationUs;
            this.step = step;
            this.done = done;
        }

        @Override
        public void run() {
            if (cancelled) return;
            if (i <= 10) {
                if (step != null) step.on(durationUs * i / 10, i * 10);
                i++;
                MAIN.postDelayed(this, 20);
            } else {
                finished = true;
                if (done != null) done.run();
            }
        }

        public void cancel() {
            cancelled = true;
            MAIN.removeCallbacks(this);
        }

        public boolean isRunning() {
            return !cancelled && !finished;
        }
    }
}
