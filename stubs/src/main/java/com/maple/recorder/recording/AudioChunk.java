/*
 * Stand-in for the MsRecorder library: one buffer of PCM samples read from the microphone.
 */
package com.maple.recorder.recording;

public class AudioChunk {

    private final byte[] bytes;
    private final int readCount;
    private final int bitsPerSample;

    public AudioChunk(byte[] bytes, int readCount, int bitsPerSample) {
        this.bytes = bytes;
        this.readCount = readCount;
        this.bitsPerSample = bitsPerSample;
    }

    public byte[] toBytes() {
        return bytes;
    }

    public int readCount() {
        return readCount;
    }

    /** The largest absolute sample value in the chunk. */
    public double maxAmplitude() {
        int max = 0;
        if (bitsPerSample == 8) {
            for (int i = 0; i < readCount; i++) max = Math.max(max, Math.abs((bytes[i] & 0xFF) - 128));
        } else {
            for (int i = 0; i + 1 < readCount; i += 2) {
                short sample = (short) ((bytes[i] & 0xFF) | (bytes[i + 1] << 8));
                max = Math.max(max, Math.abs(sample));
            }
        }
        return max;
    }
}
