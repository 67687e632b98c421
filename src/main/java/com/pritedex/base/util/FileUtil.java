/*
 * File helpers: existence checks, copy, recursive delete and size, text reading, the app's cache
 * directory, supported audio formats, and telling the media store about new files.
 */
package com.pritedex.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.pritedex.base.app.APP;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class FileUtil {
    /**
     * Extensions matched by supportAudioFormat, compared in lower case after a dot.
     */
    private static final String[] AUDIO_FORMATS = {"mp3", "aac", "m4a", "wav", "amr", "flac", "ogg"};

    /**
     * A null or empty path gives false without touching the file system.
     */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExist(String path) {
        return isFileExist(path);
    }

    /**
     * 路径存在返回true，不存在返回false
     */
    public static boolean dirIfNotExist(String path) {
        // Gives the same result as isFileExist; nothing is created.
        return isFileExist(path);
    }

    /**
     * 文件存在且不为空
     */
    public static boolean isFileExistAndHasInfo(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // A directory or a zero-byte file gives false.
        return file.isFile() && file.length() > 0;
    }

    /**
     * Creates missing parent directories; if creating the file fails, the error is printed and the
     * File is still returned, so callers should check exists().
     */
    public static File createFile(String dir, String name) {
        File d = new File(dir);
        if (!d.exists()) d.mkdirs();
        File file = new File(d, name);
        try {
            if (!file.exists()) file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean copyFile(String src, String dst) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst)) return false;
        return copyFile(new File(src), new File(dst));
    }

    public static boolean copyFile(File src, File dst) {
        // The source must be a regular file; the destination's parent folders are created, and an
        // existing destination is overwritten.
        if (src == null || dst == null || !src.isFile()) return false;
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written destination may remain after a failure.
            return false;
        }
        // The media scan runs only after a complete copy.
        checkMediaFileUpdate(dst);
        return true;
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                // Children are deleted first because a non-empty directory can't be deleted; their
                // results are ignored, so the return value reflects only the top-level delete.
                for (File child : children) deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * 文件或目录的总字节数
     */
    public static long getFileSize(File file) {
        // A null or missing file gives 0; a directory sums its contents recursively.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFileSize(child);
        }
        return size;
    }

    /**
     * 字节数格式化为 B/KB/MB/GB
     */
    public static String getFormatSize(long size) {
        return getFormatSize((double) size);
    }

    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB: 1536 gives 1.5 KB,
        // shown as "1.50KB"; 500 stays "500B" with no decimals; sizes past 1024 TB remain in TB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(i == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    public static String readFile(String path) {
        if (!isFileExistAndHasInfo(path)) return null;
        try (InputStream in = new FileInputStream(path)) {
            // The buffer is sized from the file length and filled by repeated reads, keeping only
            // the bytes actually read, then decoded as UTF-8; missing or empty files give null.
            byte[] data = new byte[(int) new File(path).length()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) off += n;
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getMyCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache is preferred; the internal cache is used when the external one is
        // unavailable.
        if (dir == null) dir = context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean supportAudioFormat(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // Root-locale lowercasing makes "Song.MP3" match; a bare "mp3" does not, since a dot is
        // required.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String f : AUDIO_FORMATS) {
            if (lower.endsWith("." + f)) return true;
        }
        return false;
    }

    /**
     * 通知媒体库扫描新文件（相册可见）
     */
    public static void checkMediaFileUpdate(File file) {
        Context context = APP.getContext();
        if (context == null || file == null || !file.exists()) return;
        // With null mime types and a null callback, the scanner infers the type itself and nobody
        // is notified when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
