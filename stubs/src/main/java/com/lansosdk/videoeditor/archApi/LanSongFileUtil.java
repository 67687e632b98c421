/* Plain stand-in for the video engine SDK: names new files in the engine's box directory (LanSoEditorBox's temp dir, else the JVM temp dir). */
package com.lansosdk.videoeditor.archApi;

import com.lansosdk.box.LanSoEditorBox;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class LanSongFileUtil {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private static File boxDir() {
        String dir = LanSoEditorBox.getTempFileDir();
        File f = dir != null && !dir.isEmpty() ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "lansongBox");
        f.mkdirs();
        return f;
    }

    /** A new path in the box with the given suffix (".mp3" or "mp3"); the file itself is not made. */
    public static String createFileInBox(String suffix) {
        if (suffix == null) suffix = "";
        if (!suffix.isEmpty() && !suffix.startsWith(".")) suffix = "." + suffix;
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + "_" + COUNT.incrementAndGet();
        return new File(boxDir(), name + suffix).getAbsolutePath();
    }

    public static String createMp4FileInBox() {
        return createFileInBox(".mp4");
    }

    public static String createGIFFileInBox() {
        return createFileInBox(".gif");
    }

    public static boolean fileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
