/* Plain stand-in for the video engine SDK: audio commands; like VideoEditor, the output is the input file copied, and nothing while the engine is unlicensed (see StandIn). */
package com.lansosdk.videoeditor.archApi;

import com.lansosdk.box.StandIn;

public class AudioEditor {
    public interface onAudioEditorProgressListener {
        void onProgress(AudioEditor editor, int percent);
    }

    private onAudioEditorProgressListener listener;
    private volatile boolean cancelled;

    public void setOnAudioEditorProgressListener(onAudioEditorProgressListener l) {
        listener = l;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Cuts keepS seconds from startS; returns the output written, or null. */
    public String executeCutAudio(String src, float startS, float keepS) {
        if (StandIn.refused("AudioEditor: command")) return null;
        String name = src == null ? "" : src;
        String out = LanSongFileUtil.createFileInBox(name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".m4a");
        if (cancelled || !StandIn.copy(src, out)) return null;
        final onAudioEditorProgressListener l = listener;
        if (l != null) StandIn.post(() -> l.onProgress(this, 100));
        return out;
    }
}
