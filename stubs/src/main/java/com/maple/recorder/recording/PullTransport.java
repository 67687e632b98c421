/*
 * Stand-in for the MsRecorder library: pulls the samples from an AudioRecord into an output stream,
 * telling a listener (on the main thread) about each chunk, until stopped. While paused it leaves
 * the AudioRecord stopped and waits.
 */
package com.maple.recorder.recording;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

public interface PullTransport {

    /** Readies a new pull; called before start, on the thread that starts the recording. */
    void prepare();

    /** Pulls until stop() (which may come before start begins). */
    void start(AudioRecord audioRecord, int bufferSize, int bitsPerSample, OutputStream outputStream) throws IOException;

    void pause(boolean paused);

    void stop();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    class Default implements PullTransport {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Object lock = new Object();
        private volatile boolean pulling;
        private volatile boolean paused;
        private OnAudioChunkPulledListener listener;

        public Default setOnAudioChunkPulledListener(OnAudioChunkPulledListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void prepare() {
            synchronized (lock) {
                pulling = true;
                paused = false;
            }
        }

        @Override
        public void start(AudioRecord audioRecord, int bufferSize, int bitsPerSample, OutputStream outputStream) throws IOException {
            if (!pulling) return;
            byte[] buffer = new byte[bufferSize];
            audioRecord.startRecording();
            while (pulling) {
                if (paused) {
                    audioRecord.stop();
                    synchronized (lock) {
                        while (paused && pulling) {
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                pulling = false;
                            }
                        }
                    }
                    if (pulling) audioRecord.startRecording();
                    continue;
                }
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                    continue;
                }
                outputStream.write(buffer, 0, read);
                final OnAudioChunkPulledListener l = listener;
                if (l != null) {
                    final AudioChunk chunk = new AudioChunk(buffer.clone(), read, bitsPerSample);
                    handler.post(() -> l.onAudioChunkPulled(chunk));
                }
            }
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) audioRecord.stop();
        }

        @Override
        public void pause(boolean paused) {
            synchronized (lock) {
                this.paused = paused;
                lock.notifyAll();
            }
        }

        @Override
        public void stop() {
            synchronized (lock) {
                pulling = false;
                paused = false;
                lock.notifyAll();
            }
        }
    }
}
