/* Plain stand-in for the video engine SDK: how a video enters a render (volume, crop, scale, angle). */
package com.lansosdk.box;

public class LSOVideoOption {
    public final String videoPath;
    private float audioVolume = 1f;
    private int cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight, rotateAngle;

    public LSOVideoOption(String path) throws LSOFileNotSupportException {
        if (!StandIn.isFile(path)) throw new LSOFileNotSupportException("file not found: " + path);
        videoPath = path;
    }

    public void setAudioVolume(float v) {
        audioVolume = v;
    }

    public void setCropRect(int x, int y, int w, int h) {
        cropX = x;
        cropY = y;
        cropWidth = w;
        cropHeight = h;
    }

    public void setScaleSize(int w, int h) {
        scaleWidth = w;
        scaleHeight = h;
    }

    public void setRotateAngle(int degree) {
        rotateAngle = degree;
    }
}
