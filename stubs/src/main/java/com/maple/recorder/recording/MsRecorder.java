/*
 * Stand-in for the MsRecorder library: builds recorders. wav() records PCM from an AudioRecord on a
 * worker thread into a file and, on stop, gives the file its WAV (RIFF) header.
 */
package com.maple.recorder.recording;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class MsRecorder {

    private MsRecorder() {
    }

    public static Recorder wav(File file, AudioRecordConfig config, PullTransport pullTransport) {
        return new WavRecorder(file, config, pullTransport);
    }

    private static final class WavRecorder implements Recorder {
        private static final int HEADER_SIZE = 44;
        private final File file;
        private final AudioRecordConfig config;
        private final PullTransport transport;
        private Thread thread;

        WavRecorder(File file, AudioRecordConfig config, PullTransport transport) {
            this.file = file;
            this.config = config;
            this.transport = transport;
        }

        @Override
        public synchronized void startRecording() {
            if (thread != null && thread.isAlive()) return;
            transport.prepare();
            thread = new Thread(this::record, "MsRecorder");
            thread.start();
        }

        private void record() {
            int minBuffer = AudioRecord.getMinBufferSize(config.frequency(), config.channelPositionMask(), config.audioEncoding());
            int bufferSize = minBuffer > 0 ? minBuffer : 4096;
            AudioRecord audioRecord = null;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                out.write(new byte[HEADER_SIZE]);
                audioRecord = new AudioRecord(config.audioSource(), config.frequency(), config.channelPositionMask(),
                        config.audioEncoding(), bufferSize);
                transport.start(audioRecord, bufferSize, config.bitsPerSample(), out);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            } finally {
                if (audioRecord != null) audioRecord.release();
            }
            writeHeader();
        }

        private void writeHeader() {
            int channels = config.channelPositionMask() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
            int bits = config.bitsPerSample();
            int rate = config.frequency();
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                long dataSize = Math.max(0, raf.length() - HEADER_SIZE);
                byte[] h = new byte[HEADER_SIZE];
                put(h, 0, "RIFF");
                putInt(h, 4, (int) (dataSize + 36));
                put(h, 8, "WAVE");
                put(h, 12, "fmt ");
                putInt(h, 16, 16);
                putShort(h, 20, 1);
                putShort(h, 22, channels);
                putInt(h, 24, rate);
                putInt(h, 28, rate * channels * bits / 8);
                putShort(h, 32, channels * bits / 8);
                putShort(h, 34, bits);
                put(h, 36, "data");
                putInt(h, 40, (int) dataSize);
                raf.seek(0);
                raf.write(h);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private static void put(byte[] h, int at, String s) {
            for (int i = 0; i < 4; i++) h[at + i] = (byte) s.charAt(i);
        }

        private static void putInt(byte[] h, int at, int v) {
            for (int i = 0; i < 4; i++) h[at + i] = (byte) (v >> (8 * i));
        }

        private static void putShort(byte[] h, int at, int v) {
            h[at] = (byte) v;
            h[at + 1] = (byte) (v >> 8);
        }

        @Override
        public void pauseRecording() {
            transport.pause(true);
        }

        @Override
        public void resumeRecording() {
            transport.pause(false);
        }

        /** Stops and waits (up to two seconds) until the WAV file is complete. */
        @Override
        public void stopRecording() {
            Thread t;
            synchronized (this) {
                t = thread;
                thread = null;
            }
            transport.stop();
            if (t == null) return;
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
