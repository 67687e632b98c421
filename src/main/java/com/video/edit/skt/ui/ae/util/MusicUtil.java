/*
 * Finds music on the phone and formats durations. getAllSongs asks the media store; searchMusic
 * walks a folder tree for audio files instead, reading each file's length. Both run on the
 * caller's thread, so callers use a background task.
 */
package com.video.edit.skt.ui.ae.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.video.edit.skt.ui.ae.bean.MediaFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MusicUtil {
    /**
     * isAudio lower-cases the name first, so ".MP3" also matches. A file with any other extension
     * is never read, even if it holds audio.
     */
    private static final String[] AUDIO_SUFFIXES = {".mp3", ".aac", ".m4a", ".wav", ".flac", ".ogg", ".amr"};
    // 太短的音频（如提示音）不算音乐
    private static final long MIN_DURATION_MS = 10 * 1000;

    /**
     * Songs from the media store, or null when it cannot be queried.
     */
    public static ArrayList<MediaFileBean> getAllSongs(Context context) {
        // The cursor reads these columns by position (0 to 7), in the order the MediaFileBean
        // constructor takes them, so reordering this array changes which values go where.
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION};
        // The store does the filtering and sorting itself: only rows of at least MIN_DURATION_MS
        // (10000 ms), newest modified first. The try-with-resources closes the cursor on every
        // path.
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.DURATION + ">=?", new String[]{String.valueOf(MIN_DURATION_MS)},
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            // Returning null here, not an empty list, lets callers tell a failed query apart from
            // a phone with no songs.
            if (c == null) {
                return null;
            }
            ArrayList<MediaFileBean> list = new ArrayList<>();
            while (c.moveToNext()) {
                String path = c.getString(5);
                // Rows with no path, or whose file is no longer on disk, are skipped.
                if (path == null || !new File(path).exists()) continue;
                list.add(new MediaFileBean(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), path, c.getLong(6), c.getLong(7)));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds every audio file under dir (folders included, hidden ones skipped) to list and returns
     * it.
     */
    public static ArrayList<MediaFileBean> searchMusic(Context context, String dir, ArrayList<MediaFileBean> list) {
        // A null dir, a plain file or an unreadable folder gives no listing, and the list comes
        // back unchanged.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return list;
        }
        for (File f : files) {
            // Hidden folders are skipped too, so the walk never descends into them.
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                // The recursion appends to the same list object, so its return value is not
                // needed.
                searchMusic(context, f.getAbsolutePath(), list);
            } else if (isAudio(f.getName())) {
                // An unreadable file gets 0 here, which falls under the minimum, so it is dropped.
                long duration = getDuration(f.getAbsolutePath());
                if (duration >= MIN_DURATION_MS) {
                    // The title is the name without its extension, e.g. "song.mp3" gives "song".
                    // isAudio guarantees the name contains a dot.
                    MediaFileBean bean = new MediaFileBean(0, f.getName().substring(0, f.getName().lastIndexOf('.')),
                            "", "<unknown>", "audio/*", f.getAbsolutePath(), f.length(), duration);
                    bean.setDate(f.lastModified());
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String s : AUDIO_SUFFIXES) {
            if (lower.endsWith(s)) return true;
        }
        return false;
    }

    private static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond string. A missing value gives 0, and a
            // non-numeric one throws and also gives 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // release runs on every path. Its own exceptions are swallowed so they never
                // replace the returned duration.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Milliseconds as mm:ss, e.g. 75000 gives "01:15"; an hour or more gives h:mm:ss.
     */
    public static String formatTime(long ms) {
        // Negative input is clamped to 0, and leftover milliseconds are dropped: 75999 ms gives 75
        // s.
        long s = Math.max(ms, 0) / 1000;
        if (s >= 3600) {
            // For example, 3725000 ms is 3725 s, which gives "1:02:05". Hours are not zero-padded.
            return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    public static String timeMsToStr(long ms) {
        return formatTime(ms);
    }
}
