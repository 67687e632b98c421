/*
 * Unzips an archive into a folder on a worker thread, reporting progress by entries. Entries that
 * would land outside the target folder are refused.
 */
package com.video.edit.skt.ui.ae.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * Returns at once. Every listener call happens on the new thread, and the listener may be
     * null.
     */
    public static void unZip(final String zipPath, final String outDir, final OnZipListener listener) {
        new Thread(() -> {
            try (ZipFile zip = new ZipFile(zipPath)) {
                File root = new File(outDir);
                root.mkdirs();
                // The trailing separator stops a sibling such as "out2" from passing the prefix
                // check for "out". Canonical paths resolve "..".
                String rootPath = root.getCanonicalPath() + File.separator;
                // Directory entries count too. For an empty archive, Math.max avoids division by
                // zero, and only onComplete fires.
                int total = zip.size();
                int done = 0;
                byte[] buffer = new byte[8192];
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File file = new File(root, entry.getName());
                    // An entry like "../x" fails this check. The exception reaches onError, and
                    // files already extracted stay on disk.
                    if (!file.getCanonicalPath().startsWith(rootPath)) {
                        throw new SecurityException("非法的压缩文件路径: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        // Parents are created because an archive may list files without their
                        // folder entries.
                        file.getParentFile().mkdirs();
                        try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        }
                    }
                    done++;
                    // For example, entry 3 of 8 gives 300 / 8 = 37 percent.
                    if (listener != null) listener.onProgress(done * 100 / Math.max(total, 1));
                }
                if (listener != null) listener.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // A null message is reported as "null".
                if (listener != null) listener.onError(String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
