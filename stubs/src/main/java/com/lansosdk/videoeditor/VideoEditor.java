/*
 * Plain stand-in for the video engine SDK: the command-line style editor. Commands run on the
 * caller's thread and are not re-encoded: the output is the input media file copied (a picture
 * output such as .gif/.png gets the input's first frame as a PNG picture). Progress goes to
 * onProgressChange and to the listener (on the main thread), 100 only when the output was written.
 * While the engine is unlicensed every command fails (-1, null; see StandIn).
 */
package com.lansosdk.videoeditor;

import com.lansosdk.box.LSOLog;
import com.lansosdk.box.StandIn;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;
import com.lansosdk.videoeditor.oldVersion.onVideoEditorProgressListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoEditor {
    protected int encodeBitRate;
    private onVideoEditorProgressListener progressListener;
    private volatile boolean cancelled;

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static String getBridaTixSDKType() {
        return "stand-in";
    }

    /** The licence's end year and month: 0, no licence key is loaded here. */
    public static int getLimitYear() {
        return 0;
    }

    public static int getLimitMonth() {
        return 0;
    }

    public void setOnProgressListener(onVideoEditorProgressListener l) {
        progressListener = l;
    }

    public void setEncodeBitRate(int bitRate) {
        encodeBitRate = bitRate;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Hook for subclasses: progress of the running command, on the thread that runs it. */
    protected void onProgressChange(int percent) {
    }

    private void progress(final int percent) {
        onProgressChange(percent);
        final onVideoEditorProgressListener l = progressListener;
        if (l != null) StandIn.post(() -> l.onProgress(this, percent));
    }

    /** Runs a command ("-i input ... output"); 0 when the output was written, else -1. */
    public int executeVideoEditor(String[] cmd) {
        if (StandIn.refused("VideoEditor: command")) return -1;
        List<String> args = Arrays.asList(cmd);
        int i = args.indexOf("-i");
        if (cancelled || i < 0 || i + 1 >= cmd.length || cmd.length < 2) return -1;
        String in = cmd[i + 1], out = cmd[cmd.length - 1];
        progress(50);
        String low = out.toLowerCase();
        boolean ok = low.endsWith(".gif") || low.endsWith(".png") || low.endsWith(".jpg")
                ? StandIn.isFile(in) && StandIn.savePng(StandIn.frame(in, 0, 0, 0), out)
                : StandIn.copy(in, out);
        if (cancelled) {
            LanSongFileUtil.deleteFile(out);
            return -1;
        }
        if (!ok) {
            LSOLog.e("VideoEditor: command failed: " + args);
            return -1;
        }
        progress(100);
        return 0;
    }

    /** Runs a command without output name; returns the output written, or null. */
    public String executeAutoSwitch(List<String> cmd) {
        return run(cmd, LanSongFileUtil.createMp4FileInBox());
    }

    private String run(List<String> cmd, String out) {
        List<String> all = new ArrayList<>(cmd);
        all.add("-y");
        all.add(out);
        return executeVideoEditor(all.toArray(new String[0])) == 0 ? out : null;
    }

    private String one(String src) {
        return run(Arrays.asList("-i", src), LanSongFileUtil.createMp4FileInBox());
    }

    public String executeDeleteLogo(String src, int x, int y, int w, int h) {
        return one(src);
    }

    public String executeGetVideoTrack(String src) {
        return one(src);
    }

    public String executeVideoMirrorH(String src) {
        return one(src);
    }

    public String executeVideoMirrorV(String src) {
        return one(src);
    }

    public String executeAdjustVideoSpeed(String src, float speed) {
        return one(src);
    }

    public String executeVideoReverse(String src) {
        return one(src);
    }

    public String executeCutVideo(String src, long startUs, long durationUs) {
        return one(src);
    }

    public String executeConvertVideoToGif(String src, int fps, int width, int height, float speed) {
        return run(Arrays.asList("-i", src), LanSongFileUtil.createGIFFileInBox());
    }
}
