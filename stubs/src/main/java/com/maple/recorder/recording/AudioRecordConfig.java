/*
 * Stand-in for the MsRecorder library: the AudioRecord settings of a recording.
 */
package com.maple.recorder.recording;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public interface AudioRecordConfig {
    int audioSource();

    int channelPositionMask();

    int audioEncoding();

    int frequency();

    /** 16 for PCM 16 bit, 8 for PCM 8 bit. */
    int bitsPerSample();

    /** Microphone, mono, PCM 16 bit at 44100 Hz. */
    class Default implements AudioRecordConfig {
        private final int audioSource;
        private final int channelPositionMask;
        private final int audioEncoding;
        private final int frequency;

        public Default() {
            this(MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, 44100);
        }

        public Default(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
            this.audioSource = audioSource;
            this.audioEncoding = audioEncoding;
            this.channelPositionMask = channelPositionMask;
            this.frequency = frequency;
        }

        @Override
        public int audioSource() {
            return audioSource;
        }

        @Override
        public int channelPositionMask() {
            return channelPositionMask;
        }

        @Override
        public int audioEncoding() {
            return audioEncoding;
        }

        @Override
        public int frequency() {
            return frequency;
        }

        @Override
        public int bitsPerSample() {
            return audioEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        }
    }
}
