/*
 * File helpers of the editor: existence checks, deletion, whole-file text read and write, and
 * the audio formats the edit player takes.
 */
package com.bridatix.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class FileUtil {
    private static final String[] AUDIO_SUFFIXES = {"mp3", "m4a", "aac", "wav", "amr", "ogg", "flac", "mp4", "3gp", "mov"};

    /**
     * True when path names an existing file or directory.
     */
    public static boolean dirIfNotExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * True when path names an existing, non-empty file.
     */
    public static boolean fileExist(String path) {
        if (path == null || path.isEmpty()) return false;
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /**
     * Whether the file's suffix is one the player decodes audio from; videos count, because their
     * sound track can be used.
     */
    public static boolean supportAudioFormat(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        if (dot == -1) return false;
        String suffix = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String s : AUDIO_SUFFIXES) {
            if (s.equals(suffix)) return true;
        }
        return false;
    }

    /**
     * Deletes the file; false when it was not there or could not be deleted.
     */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String readFile(String path) {
        if (!fileExist(path)) return null;
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes text as UTF-8, creating the parent folders; false on failure.
     */
    public static boolean writeFile(String path, String text) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
