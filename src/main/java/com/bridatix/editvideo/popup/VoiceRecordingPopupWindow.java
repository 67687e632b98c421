/*
 * Records a voice-over from the microphone while the composition plays: the recording starts at
 * the play head and stops with the button or when playback reaches the end (pauseRecord). The
 * finished recording (an AAC file in the cache) goes to the listener with the time it starts at.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.util.DemoUtil;
import com.lansosdk.videoeditor.LSOEditPlayer;

import java.io.File;

/**
 * One recording at a time: a non-null recorder means one is running, and the single button starts
 * or stops by that.
 */
public class VoiceRecordingPopupWindow extends BasePopupWindow {
    private final TextView startView;
    private final TextView tips;
    private MediaRecorder recorder;
    private String recordPath;
    private long startTime;
    private onVideoRecordingAddedListener onVideoRecordingAddedListener;

    public interface onVideoRecordingAddedListener {
        void onAudioAdded(String audioPath, long audioStartTime);
    }

    public VoiceRecordingPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        startView = contentView.findViewById(R.id.voice_recording_start);
        tips = contentView.findViewById(R.id.voice_recording_tv);
        startView.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                pauseRecord();
            }
        });
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
    }

    /**
     * Composition time the recording starts at, in microseconds.
     */
    public long getStartTime() {
        return startTime;
    }

    private void startRecord() {
        LSOEditPlayer player = DemoUtil.playerOf(activity);
        // Recordings go to a "recording" folder in the cache.
        File dir = new File(activity.getCacheDir(), "recording");
        dir.mkdirs();
        recordPath = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getPath();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing sets recorder back to null, so the button stays on start and the next tap
            // tries again.
            release();
            setTips("录音失败，请检查麦克风权限");
            return;
        }
        // The start time is the play head, taken after recording has begun; it is 0 without a
        // player.
        startTime = player == null ? 0 : player.getCurrentTimeUs();
        // Playback is started so the voice is recorded against the composition as it plays.
        if (player != null && !player.isPlaying()) player.start();
        startView.setText("停止");
        setTips("录音中...");
    }

    /**
     * Stops the recording, if one runs, and hands it on.
     */
    public void pauseRecord() {
        // Without a running recording this does nothing, which lets dismiss call it every time.
        if (recorder == null) return;
        boolean ok = true;
        try {
            // MediaRecorder.stop throws when no valid audio was captured, e.g. on a stop right
            // after start; that case is reported as too short and is not handed on.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        // The recorder is released whether or not stop succeeded.
        release();
        LSOEditPlayer player = DemoUtil.playerOf(activity);
        if (player != null && player.isPlaying()) player.pause();
        startView.setText("开始");
        setTips(ok ? "录音已添加" : "录音太短");
        // The path and startTime of this recording go to the listener only when stop succeeded.
        if (ok && onVideoRecordingAddedListener != null) onVideoRecordingAddedListener.onAudioAdded(recordPath, startTime);
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void setTips(String text) {
        if (tips != null) tips.setText(text);
    }

    public void setOnVideoRecordingAddedListener(onVideoRecordingAddedListener listener) {
        this.onVideoRecordingAddedListener = listener;
    }

    @Override
    public void dismiss() {
        // Closing the panel stops any running recording first, so it is still handed to the
        // listener.
        pauseRecord();
        super.dismiss();
    }
}
