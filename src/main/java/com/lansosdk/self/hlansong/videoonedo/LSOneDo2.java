/*
 * Wraps VideoOneDo2 for a single video export. The setters only store options in fields, and
 * nothing reaches the engine until doExecute runs. doExecute builds a fresh VideoOneDo2 from
 * videoPath, applies each option that differs from its default, routes the engine's progress,
 * completion and error callbacks to the OnOnedoListener, and starts it. When a watermark is
 * wanted, the start waits until the watermark bitmap arrives. Options persist across runs except
 * the filter, which doStop and doRelease clear. doStop only cancels, while doRelease also releases
 * and drops the engine.
 */
package com.lansosdk.self.hlansong.videoonedo;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.hlansong.listener.OnOnedoListener;
import com.lansosdk.self.tools.bean.TrimmerCoordinateBean;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.archApi.VideoOneDo2;

public class LSOneDo2 {
    private Context context;
    private OnOnedoListener onOnedoListener;
    private VideoOneDo2 videoOneDo;
    private String videoPath;
    /**
     * Both times are in microseconds. While endTimeUs is 0, doExecute applies no time cut.
     */
    private long startTimeUs;
    private long endTimeUs;
    private String musicPath;
    /**
     * Both volumes default to 1.0. doExecute touches the original audio only when videoVolume
     * differs from 1.0f.
     */
    private float musicVolume = 1.0f;
    private float videoVolume = 1.0f;
    /**
     * This defaults to true and is passed both to the music layer and when the original track is
     * added as an audio layer.
     */
    private boolean isMusicLoop = true;
    private LanSongFilter bridaTixFilter;
    private TrimmerCoordinateBean coordinateData;
    private Bitmap thumbImg;
    private boolean isAddWater;
    private String text;

    public LSOneDo2(Context context) {
        this.context = context;
    }

    public void setOnOnedoListener(OnOnedoListener onOnedoListener) {
        this.onOnedoListener = onOnedoListener;
    }

    /**
     * Times are in microseconds. doExecute logs the length as (end - start) / 1000 / 1000 seconds,
     * so 2,000,000 to 7,000,000 logs 5.0.
     */
    public void setCutPosition(long startTimeUs, long endTimeUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public void setVideoVolume(float videoVolume) {
        this.videoVolume = videoVolume;
    }

    //设置裁剪的坐标
    public void setCoordinateData(TrimmerCoordinateBean coordinateData) {
        this.coordinateData = coordinateData;
    }

    //设置滤镜
    public void addBridaTixFilter(LanSongFilter bridaTixFilter) {
        this.bridaTixFilter = bridaTixFilter;
    }

    //增加音乐
    public void addMusic(String musicPath, boolean isMusicLoop, float musicVolume) {
        // Only stores the values. A null or empty path leaves the music layer out in doExecute.
        this.isMusicLoop = isMusicLoop;
        this.musicPath = musicPath;
        this.musicVolume = musicVolume;
    }

    //判断是否添加水印
    public void setAddWater(boolean isAddWater) {
        this.isAddWater = isAddWater;
    }

    //设置原视频文件
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    //添加封面
    public void addThumbImg(Bitmap thumbImg) {
        this.thumbImg = thumbImg;
    }

    //增加文字
    public void addText(String text) {
        this.text = text;
    }

    //开始视频一次导出
    public void doExecute() {
        // Every step runs inside one try. A thrown exception is printed and reported through
        // onError with its message rather than reaching the caller.
        try {
            // If a run is already in progress, the call returns without reporting anything or
            // changing that run.
            if (videoOneDo != null && videoOneDo.isRunning()) {
                return;
            }

            // In debug mode only, the input is probed with MediaInfo and its size is logged in MB
            // (bytes / 1024 / 1024). A parse failure only logs and does not stop the export.
            if (HLanSoEditor.instance().getBridaTixRequest().isDebug()) {
                MediaInfo mediaInfo = new MediaInfo(videoPath);
                if (mediaInfo.prepare()) {
                    HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "输入视频:" + videoPath + "  大小:" + mediaInfo.fileLength / 1024f / 1024f + "MB  视频时长:" + mediaInfo.vDuration + "秒  音乐时长:" + mediaInfo.aDuration);
                    mediaInfo.release();
                } else HLanSoEditor.instance().showLog("vise", "媒体文件解析失败");
            }

            // Each run gets a new engine. The previous one was dropped by the completion or error
            // callback, or left in place after doStop.
            if (videoOneDo != null) videoOneDo.release();
            videoOneDo = new VideoOneDo2(context, videoPath);

            videoOneDo.setOnVideoOneDoProgressListener((type, percent) -> {
                if (onOnedoListener != null) onOnedoListener.onProgress(percent);
            });

            // Clearing the field after completion lets the next doExecute pass the running check
            // and build a new engine.
            videoOneDo.setOnVideoOneDoCompletedListener(s -> {
                if (onOnedoListener != null) onOnedoListener.onCompleted(s);
                if (videoOneDo != null) {
                    videoOneDo.release();
                    videoOneDo = null;
                }
            });

            // The error type is reported as text. The engine is then cancelled and dropped so that
            // a retry starts fresh.
            videoOneDo.setOnVideoOneDoErrorListener(errorType -> {
                if (onOnedoListener != null) onOnedoListener.onError(String.valueOf(errorType));
                if (videoOneDo != null) {
                    videoOneDo.cancel();
                    videoOneDo.release();
                    videoOneDo = null;
                }
            });

            //增加音乐
            if (!TextUtils.isEmpty(musicPath)) {
                videoOneDo.addAudioLayer(musicPath, isMusicLoop, musicVolume);
                HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "增加音乐:" + musicPath + "  音量大小:" + musicVolume + "  循环:" + isMusicLoop);
            }

            //原声音量
            if (videoVolume != 1.0f) {
                // This runs only for a volume other than exactly 1.0f. The original-track layer
                // reuses isMusicLoop and takes videoVolume as its level.
                videoOneDo.setVideoVolume(videoVolume);
                //没有背景音乐时，以原视频路径作为音频层叠加
                if (TextUtils.isEmpty(musicPath)) {
                    videoOneDo.addAudioLayer(videoPath, isMusicLoop, videoVolume);
                }
                HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "设置原声音量:" + videoVolume);
            }

            //裁剪时长
            if (endTimeUs != 0) {
                // This is skipped while endTimeUs is 0. Never calling setCutPosition, or passing
                // (0, 0), exports the full length.
                videoOneDo.setCutDuration(startTimeUs, endTimeUs);
                HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "裁剪时长:" + (endTimeUs - startTimeUs) / 1000f / 1000f + "秒");
            }

            //添加滤镜
            if (bridaTixFilter != null) {
                videoOneDo.addFilter(bridaTixFilter);
                HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "增加滤镜（去水印）");
            }

            //裁剪区域
            if (coordinateData != null) {
                // The crop rectangle is a top-left corner and a size, passed to setCropRect
                // unchanged.
                int startX = coordinateData.getStartX();
                int startY = coordinateData.getStartY();
                int cropW = coordinateData.getCropW();
                int cropY = coordinateData.getCropH();
                videoOneDo.setCropRect(startX, startY, cropW, cropY);
                HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "裁剪区域" + ":startX:" + startX + "  startY:" + startY + "  cropW:" + cropW + "  cropY:" + cropY);
            }

            //封面
            if (thumbImg != null) {
                // The cover layer is placed over the range 0 to 1000 * 1000 = 1,000,000.
                videoOneDo.setCoverLayer(thumbImg, 0, 1000 * 1000);
                HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "增加封面");
            }

            if (isAddWater) {
                // The watermark is requested for the engine's padded output width. start is called
                // inside this callback, so the export begins only after the request answers, with
                // or without a bitmap.
                final VideoOneDo2 job = videoOneDo;
                HLanSoEditor.instance().getBridaTixRequest().getWaterBitmap(videoOneDo.getPadWidth(), bitmap -> {
                    // A run that was released or replaced meanwhile is not started.
                    if (videoOneDo != job) return;
                    if (bitmap != null) {
                        videoOneDo.addBitmapLayer(bitmap, HLanSoEditor.instance().getBridaTixRequest().logoLocation());
                        HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "添加水印" + " 水印宽高：" + bitmap.getWidth() + "," + bitmap.getHeight() + "  生成视频宽高：" + videoOneDo.getPadWidth() + "," + videoOneDo.getPadHeight());
                    } else
                        HLanSoEditor.instance().showLog("vise", "videoOnedo2-" + "水印bitmap为空");
                    // Calling start here keeps the watermark layer, when one arrives, added before
                    // the engine runs.
                    videoOneDo.start();
                });
            } else videoOneDo.start();

        } catch (Exception e) {
            e.printStackTrace();
            if (onOnedoListener != null) onOnedoListener.onError(e.getMessage());
        }
    }

    //资源释放
    public void doRelease() {
        // The export is cancelled before it is released, and nulling the field lets a later
        // doExecute build a new engine.
        if (videoOneDo != null) {
            videoOneDo.cancel();
            videoOneDo.release();
            videoOneDo = null;
        }
        // Dropping the filter means a later doExecute runs without one unless addBridaTixFilter is
        // called again.
        if (bridaTixFilter != null) bridaTixFilter = null;
    }

    //视频一次导出停止
    public void doStop() {
        // Cancels but keeps the engine reference. doExecute relies on isRunning returning false
        // before it builds a new engine.
        if (videoOneDo != null) videoOneDo.cancel();
        if (bridaTixFilter != null) bridaTixFilter = null;
    }
}
