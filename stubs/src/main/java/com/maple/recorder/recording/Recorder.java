/*
 * Stand-in for the MsRecorder library: a recording that can be started, paused, resumed and
 * stopped; starting again after a stop records anew into the same file.
 */
package com.maple.recorder.recording;

public interface Recorder {
    void startRecording();

    void pauseRecording();

    void resumeRecording();

    void stopRecording();
}
