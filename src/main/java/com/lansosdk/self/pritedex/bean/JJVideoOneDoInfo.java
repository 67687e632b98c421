/*
 * Serializable settings for one JJVideoOneDo run: the input path plus optional music, cover,
 * watermark, crop rectangle, time cut, filter, scale and bitrate. Zero, null or empty values mean
 * the option is not requested. isShouldDoVideoOneDo reports whether any edit is needed.
 * videoTrackPath is filled in by JJVideoOneDo.doStart when a reset is requested.
 */
package com.lansosdk.self.pritedex.bean;

import android.text.TextUtils;

import com.pritedex.base.util.FileUtil;
import com.lansosdk.LanSongFilter.LanSongFilter;

import java.io.Serializable;

public class JJVideoOneDoInfo implements Serializable {
    private static final long serialVersionUID = 6718755223942474813L;

    private String videoPath;
    private String musicPath;
    private String thumbPath;
    private boolean isAddWater;
    private boolean isShouldResetVideoFirst;

    /**
     * Both volumes default to 1. JJVideoOneDo adds music only when musicVolume is above 0.
     */
    private float videoVolume = 1;
    private float musicVolume = 1;
    private boolean isMusicLoop;
    /**
     * 0 keeps the engine's default bitrate.
     */
    private int bitrate;

    /**
     * Scaling is applied only when both dimensions are non-zero.
     */
    private int scaleWidth;
    private int scaleHeight;

    private VideoCutInfo videoCutInfo;
    /**
     * Applied only when start >= 0 and end > start, so the default 0/0 means no time cut.
     */
    private long videoCutStartUs;
    private long videoCutEndUs;
    private LanSongFilter bridaTixFilter;
    private String videoTrackPath;
    private String resultPath;

    public JJVideoOneDoInfo(String videoPath) {
        super();
        this.videoPath = videoPath;
    }

    /**
     * Returns false when the input file is missing or empty. Otherwise it returns true as soon as
     * any edit is requested. A time cut, a video volume or a reset flag alone does not count, so
     * such a job returns false.
     */
    public boolean isShouldDoVideoOneDo() {
        if (!FileUtil.isFileExistAndHasInfo(videoPath)) {
            return false;
        } else if (videoCutInfo != null) {
            return true;
        } else if (!TextUtils.isEmpty(musicPath) && musicVolume != 0) {
            return true;
        } else if (!TextUtils.isEmpty(thumbPath)) {
            return true;
        } else if (bridaTixFilter != null) {
            return true;
        } else if (bitrate != 0) {
            return true;
        } else if (scaleWidth != 0 && scaleHeight != 0) {
            return true;
        } else if (isAddWater) {
            return true;
        } else {
            return false;
        }
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public String getResultPath() {
        return resultPath;
    }

    public int getScaleWidth() {
        return scaleWidth;
    }

    public void setScaleWidth(int scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public int getScaleHeight() {
        return scaleHeight;
    }

    public void setScaleHeight(int scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public void setVideoTrackPath(String videoTrackPath) {
        this.videoTrackPath = videoTrackPath;
    }

    public String getVideoTrackPath() {
        return videoTrackPath;
    }

    public void setShouldResetVideoFirst(boolean shouldResetVideoFirst) {
        isShouldResetVideoFirst = shouldResetVideoFirst;
    }

    public boolean isShouldResetVideoFirst() {
        return isShouldResetVideoFirst;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setAddWater(boolean addWater) {
        isAddWater = addWater;
    }

    public boolean isAddWater() {
        return isAddWater;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public float getVideoVolume() {
        return videoVolume;
    }

    public void setVideoVolume(float videoVolume) {
        this.videoVolume = videoVolume;
    }

    public VideoCutInfo getVideoCutInfo() {
        return videoCutInfo;
    }

    public void setVideoCutInfo(VideoCutInfo videoCutInfo) {
        this.videoCutInfo = videoCutInfo;
    }

    /**
     * This overload sets the crop rectangle, whereas setVideoCutInfo(long, long) sets the time
     * cut.
     */
    public void setVideoCutInfo(int startX, int startY, int cropW, int cropH) {
        this.videoCutInfo = new VideoCutInfo(startX, startY, cropW, cropH);
    }

    /**
     * Path, loop flag and volume are set together; only the volume has its own setter.
     */
    public void setMusicInfo(String musicPath, boolean isMusicLoop, float musicVolume) {
        this.musicPath = musicPath;
        this.isMusicLoop = isMusicLoop;
        this.musicVolume = musicVolume;
    }

    public void setVideoCutInfo(long videoCutStartUs, long videoCutEndUs) {
        this.videoCutStartUs = videoCutStartUs;
        this.videoCutEndUs = videoCutEndUs;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(float musicVolume) {
        this.musicVolume = musicVolume;
    }

    public boolean isMusicLoop() {
        return isMusicLoop;
    }

    public long getVideoCutStartUs() {
        return videoCutStartUs;
    }

    public long getVideoCutEndUs() {
        return videoCutEndUs;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public LanSongFilter getBridaTixFilter() {
        return bridaTixFilter;
    }

    public void setBridaTixFilter(LanSongFilter bridaTixFilter) {
        this.bridaTixFilter = bridaTixFilter;
    }
}
