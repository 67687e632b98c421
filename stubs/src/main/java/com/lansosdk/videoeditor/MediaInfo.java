/*
 * Plain stand-in for the video engine SDK: reads what it can of a media file. An image gives its
 * size; a video or audio file is read through MediaMetadataRetriever, then MediaExtractor, then the
 * file's own MP4 boxes (mvhd/tkhd/mdhd/hdlr). prepare() is false when the file is missing, empty or
 * nothing in it could be read.
 */
package com.lansosdk.videoeditor;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.lansosdk.box.StandIn;

import java.io.File;
import java.io.RandomAccessFile;

public class MediaInfo {
    public final String filePath;
    public long fileLength;
    /** Durations in seconds. */
    public float vDuration, aDuration;
    public int vWidth, vHeight, vRotateAngle;
    private boolean hasVideo, hasAudio, image;

    public MediaInfo(String path) {
        filePath = path;
    }

    public boolean prepare() {
        File f = filePath == null ? null : new File(filePath);
        if (f == null || !f.isFile() || f.length() == 0) return false;
        fileLength = f.length();
        if (StandIn.isImage(filePath)) {
            int[] size = StandIn.imageSize(filePath);
            image = true;
            vWidth = size[0];
            vHeight = size[1];
            return true;
        }
        readRetriever();
        if (!hasVideo && !hasAudio) readExtractor();
        if (!hasVideo && !hasAudio) readMp4(f);
        return hasVideo || hasAudio;
    }

    private void readRetriever() {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(filePath);
            hasVideo = "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            hasAudio = "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            float d = num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
            vWidth = (int) num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            vHeight = (int) num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            vRotateAngle = (int) num(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (!hasVideo && vWidth > 0) hasVideo = true;
            if (hasVideo) vDuration = d;
            if (hasAudio) aDuration = d;
        } catch (Throwable ignored) {
        } finally {
            try {
                r.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private void readExtractor() {
        MediaExtractor x = new MediaExtractor();
        try {
            x.setDataSource(filePath);
            for (int i = 0; i < x.getTrackCount(); i++) {
                MediaFormat fm = x.getTrackFormat(i);
                String mime = fm.getString(MediaFormat.KEY_MIME);
                float d = fm.containsKey(MediaFormat.KEY_DURATION) ? fm.getLong(MediaFormat.KEY_DURATION) / 1e6f : 0;
                if (mime != null && mime.startsWith("video/") && !hasVideo) {
                    hasVideo = true;
                    vDuration = d;
                    vWidth = fm.containsKey(MediaFormat.KEY_WIDTH) ? fm.getInteger(MediaFormat.KEY_WIDTH) : 0;
                    vHeight = fm.containsKey(MediaFormat.KEY_HEIGHT) ? fm.getInteger(MediaFormat.KEY_HEIGHT) : 0;
                } else if (mime != null && mime.startsWith("audio/") && !hasAudio) {
                    hasAudio = true;
                    aDuration = d;
                }
            }
        } catch (Throwable ignored) {
        } finally {
            x.release();
        }
    }

    private void readMp4(File f) {
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            boxes(raf, 0, raf.length(), null);
        } catch (Throwable ignored) {
        }
    }

    /** Walks MP4 boxes; t holds one track's width, height, timescale, duration and handler. */
    private void boxes(RandomAccessFile f, long pos, long end, long[] t) throws Exception {
        while (pos + 8 <= end) {
            f.seek(pos);
            long size = f.readInt() & 0xffffffffL;
            byte[] b = new byte[4];
            f.readFully(b);
            String type = new String(b, "ISO-8859-1");
            int hdr = 8;
            if (size == 1) {
                size = f.readLong();
                hdr = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < hdr) return;
            if (type.equals("moov") || type.equals("mdia")) {
                boxes(f, pos + hdr, pos + size, t);
            } else if (type.equals("trak")) {
                long[] tr = new long[5];
                boxes(f, pos + hdr, pos + size, tr);
                float d = tr[2] > 0 ? tr[3] / (float) tr[2] : 0;
                if (tr[4] == 0x76696465L && !hasVideo) {        // "vide"
                    hasVideo = true;
                    vWidth = (int) tr[0];
                    vHeight = (int) tr[1];
                    vDuration = d;
                } else if (tr[4] == 0x736f756eL && !hasAudio) { // "soun"
                    hasAudio = true;
                    aDuration = d;
                }
            } else if (t != null && type.equals("tkhd")) {
                int v = f.read();
                f.seek(pos + hdr + (v == 1 ? 88 : 76));
                t[0] = f.readInt() >>> 16;
                t[1] = f.readInt() >>> 16;
            } else if (t != null && type.equals("mdhd")) {
                int v = f.read();
                f.skipBytes(3 + (v == 1 ? 16 : 8));
                t[2] = f.readInt() & 0xffffffffL;
                t[3] = v == 1 ? f.readLong() : f.readInt() & 0xffffffffL;
            } else if (t != null && type.equals("hdlr")) {
                f.skipBytes(8);
                t[4] = f.readInt() & 0xffffffffL;
            }
            pos += size;
        }
    }

    private static float num(String s) {
        try {
            return s == null ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Display width (rotation applied). */
    public int getWidth() {
        return vRotateAngle % 180 != 0 ? vHeight : vWidth;
    }

    public int getHeight() {
        return vRotateAngle % 180 != 0 ? vWidth : vHeight;
    }

    public boolean isHaveVideo() {
        return hasVideo;
    }

    public boolean isHaveAudio() {
        return hasAudio;
    }

    /** True for a picture file. */
    public boolean isImage() {
        return image;
    }

    public void release() {
    }
}
