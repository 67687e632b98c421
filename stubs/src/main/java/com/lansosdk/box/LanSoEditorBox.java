/* Plain stand-in for the video engine SDK: where the engine keeps its temporary files. */
package com.lansosdk.box;

public class LanSoEditorBox {
    private static String tempDir;

    public static void setTempFileDir(String dir) {
        tempDir = dir;
    }

    /** The directory set by setTempFileDir, or null. */
    public static String getTempFileDir() {
        return tempDir;
    }

    public static String getBoxInfo() {
        return "box: plain stand-in, temp dir " + tempDir;
    }
}
