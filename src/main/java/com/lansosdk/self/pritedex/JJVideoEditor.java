/*
 * Builds FFmpeg-style command lines and runs them through the HVideoEditor base class, for GIF
 * conversion and for compositing several layers into one video. Each job stores its listener in a
 * field, calls onStart, runs the command, then checks the instance cancel flag before deleting the
 * output or reporting it. Progress from the base class arrives through onProgressChange and is
 * forwarded to that same stored listener. The composition path picks an encode bitrate from the
 * output pixel count when none is set, and after reporting calls JJBridaTixUtil.doCancel to clear
 * the shared job state.
 */
package com.lansosdk.self.pritedex;

import android.text.TextUtils;

import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskDelayManager;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.base.HVideoEditor;
import com.lansosdk.self.pritedex.bean.LSEditLayerData;
import com.lansosdk.self.pritedex.bean.LSEditLayerInfo;
import com.lansosdk.self.pritedex.jk.JJActionObject;
import com.lansosdk.self.pritedex.jk.OnLSEditListener;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves one job at a time: the listener and cancel flag are fields, so starting a
 * second job on the same instance replaces the first job's listener.
 */
class JJVideoEditor extends HVideoEditor implements JJActionObject {
    private static final boolean isUseSoftDecoder = true;
    private OnLSEditListener onLSEditListener;
    /**
     * Per-instance flag set by doCancel and cleared at the start of each job. It is separate from
     * the static flag in JJBridaTixUtil.
     */
    private boolean isCancel;

    /**
     * Called by the base class during execution. Off the UI thread the callback is handed to a
     * TaskDelayManager instead of being called on the worker thread.
     */
    @Override
    protected void onProgressChange(final int percent) {
        if (onLSEditListener != null) {
            if (!UIHelper.isRunInUIThread()) {
                new TaskDelayManager() {
                    @Override
                    public void onListen(Long threadId) {
                        onLSEditListener.onProgress(percent);
                    }
                }.start();
            }else {
                onLSEditListener.onProgress(percent);
            }
        }
    }

    /**
     * Marks this job cancelled before calling the base cancel, so result handling that runs after
     * the command returns deletes the output.
     */
    @Override
    public void doCancel() {
        isCancel = true;
        cancel();
    }

    /**
     * Probes the video so the GIF keeps its source width and height; if the probe fails, the
     * listener gets onFail and no command runs.
     */
    void doVideo2Gif(String videoPath, String gifPath, OnLSEditListener onLSEditListener) {
        MediaInfo mediaInfo = new MediaInfo(videoPath);
        if (mediaInfo.prepare()) {
            int width = mediaInfo.getWidth();
            int height = mediaInfo.getHeight();
            mediaInfo.release();
            HLanSoEditor.instance().showLog("doVideo2Gif", "video scaleWidth = "
                    + width + ",scaleHeight = " + height);
            doVideo2Gif(videoPath, gifPath, width, height, onLSEditListener);
        }else {
            mediaInfo.release();
            if (onLSEditListener != null) {
                onLSEditListener.onFail();
            }
        }
    }

    /**
     * Defaults to 5 frames per second.
     */
    void doVideo2Gif(String videoPath, String gifPath, int scaleWidth, int scaleHeight, final OnLSEditListener onLSEditListener) {
        doVideo2Gif(videoPath, gifPath, 5, scaleWidth, scaleHeight, onLSEditListener);
    }

    /**
     * Defaults to a speed factor of 1.0, which leaves timestamps unchanged.
     */
    void doVideo2Gif(String videoPath, String gifPath, int fps, int scaleWidth, int scaleHeight, final OnLSEditListener onLSEditListener) {
        doVideo2Gif(videoPath, gifPath, fps, scaleWidth, scaleHeight, 1.0f, onLSEditListener);
    }

    /**
     * Writes to gifPath, creating the file first, or to a new GIF file from LanSongFileUtil when
     * gifPath is null or empty. The command runs in a TaskManager and the result is handled in its
     * runOnUIThread.
     */
    void doVideo2Gif(String videoPath, String gifPath, int fps, int scaleWidth, int scaleHeight,
                     float speed, final OnLSEditListener onLSEditListener) {
        isCancel = false;
        this.onLSEditListener = onLSEditListener;
        if (this.onLSEditListener != null) {
            this.onLSEditListener.onStart();
        }

        HLanSoEditor.instance().showLog("doVideo2Gif", "scaleWidth = "
                + scaleWidth + ",scaleHeight = " + scaleHeight);

        List<String> command = new ArrayList<>();

        String resultFilePath;
        if (TextUtils.isEmpty(gifPath)) {
            resultFilePath = LanSongFileUtil.createGIFFileInBox();
        }else {
            resultFilePath = gifPath;
            File gifFile = new File(gifPath);
            FileUtil.createFile(gifFile.getParentFile().getAbsolutePath(), gifFile.getName());
        }
        // 宽高取偶数
        scaleWidth = scaleWidth / 2 * 2;
        scaleHeight = scaleHeight / 2 * 2;
        // For example, 641x361 is rounded to 640x360. setpts multiplies each timestamp by speed,
        // so 2.0 doubles them and the GIF plays at half speed.
        String videoFilter = String.format(Locale.US, "setpts=%f*PTS,scale=%dx%d",
                speed, scaleWidth, scaleHeight);
        command.add("-i");
        command.add(videoPath);
        // "-an" drops audio, "-r" sets the output frame rate, and "-y" lets an existing result
        // file be overwritten.
        command.add("-an");
        command.add("-r");
        command.add(String.valueOf(fps));
        command.add("-vf");
        command.add(videoFilter);
        command.add("-y");
        command.add(resultFilePath);

        final String[] cmd = new String[command.size()];
        for (int index = 0; index < command.size(); index++) {
            cmd[index] = command.get(index);
        }

        final String finalResultFilePath = resultFilePath;
        new TaskManager<Integer>() {
            @Override
            public Integer runOnBackgroundThread() {
                return executeVideoEditor(cmd);
            }

            @Override
            public void runOnUIThread(Integer result) {
                // An exit code of 0 alone is not trusted: the file must also exist and have
                // content. Any other outcome deletes the partial file before reporting failure.
                if (isCancel) {
                    FileUtil.deleteFile(finalResultFilePath);
                }else if (result == 0 && FileUtil.isFileExistAndHasInfo(finalResultFilePath)) {
                    if (onLSEditListener != null) {
                        onLSEditListener.onFinished(finalResultFilePath);
                    }
                }else {
                    FileUtil.deleteFile(finalResultFilePath);
                    if (onLSEditListener != null) {
                        onLSEditListener.onFail();
                    }
                }
            }
        }.start();
    }


    /**
     * Builds one filter graph that scales each layer and overlays them in list order on a blank
     * canvas of the output size, then runs it synchronously. Traced for two layers:
     * "nullsrc=size=WxH [base];[0:v] setpts=PTS-STARTPTS,scale=w0xh0 [scale0]; [1:v]
     * ...scale=w1xh1 [scale1]; [base][scale0] overlay=x=..:y=.. [over1];[over1][scale1]
     * overlay=x=..:y=..".
     */
    void doCustomVideoUseMulLayer(LSEditLayerData lsEditLayerData, OnLSEditListener onOneDoListener) {
        isCancel = false;

        this.onLSEditListener = onOneDoListener;
        if (this.onLSEditListener != null) {
            this.onLSEditListener.onStart();
        }
        StringBuilder sb = new StringBuilder();
        int audioLayerCount = 0;
        List<LSEditLayerInfo> layerInfoList = lsEditLayerData.getInputLayerInfoList();
        for (int index = 0; index < layerInfoList.size(); index++) {
            // The canvas source is added once, before the first layer, and labelled [base] for the
            // first overlay.
            if (index == 0) {
                sb.append("nullsrc=size=");
                sb.append(lsEditLayerData.getOutputWidth());
                sb.append("x");
                sb.append(lsEditLayerData.getOutputHeight());
                sb.append(" [base];");
            }
            
            LSEditLayerInfo layerInfo = layerInfoList.get(index);           
                        
            sb.append("[");
            sb.append(index);
            // Each input's timestamps are reset to start at zero before scaling, and the result is
            // labelled scaleN, where N is the input's position.
            sb.append(":v] setpts=PTS-STARTPTS,scale=");
            sb.append(layerInfo.getInfoWidth());
            sb.append("x");
            sb.append(layerInfo.getInfoHeight());
            sb.append(" [scale");
            sb.append(index);
            sb.append("]; ");
        }
        
        for (int idex = 0; idex < layerInfoList.size();idex++) {
            String overlayInfo = "[over" + idex + "]";
            // The first overlay draws on [base]; each later one draws on the label made by the
            // step before it, so later list entries end up on top.
            if (idex == 0) {
                overlayInfo = "[base]";
            }
            LSEditLayerInfo layerInfo = layerInfoList.get(idex);         

            sb.append(overlayInfo);
            sb.append("[scale");
            sb.append(idex);
            sb.append("] ");
                 
            sb.append("overlay=x=");        
            sb.append(layerInfo.getStatX() + "");
            sb.append(":y=");
            sb.append(layerInfo.getStartY() + "");

            // Only the last overlay has no output label, so its result is the graph's final video.
            if(idex !=  layerInfoList.size() -1){
                sb.append(" [");
                sb.append( "over"+( idex+1));
                sb.append( "];" );
            }      
        }
        List<String> command = new ArrayList<>();
        command.add("-threads");
        // Inputs are added in list order, so input N here matches the [N:v] labels in the graph.
        command.add(String.valueOf(16));

        for (int index = 0; index < layerInfoList.size(); index++) {
            command.add("-i");
            String filePath = layerInfoList.get(index).getFilePath();
            command.add(filePath);

            // Counts only inputs whose probe reports audio; a probe that throws is logged and the
            // input is treated as silent.
            try {
                MediaInfo mediaInfo = new MediaInfo(filePath);
                if (mediaInfo.prepare() && mediaInfo.isHaveAudio()) {
                    audioLayerCount++;
                }
                mediaInfo.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        command.add("-filter_complex");

        // 有声音时, 混音命令放在最后面.
        if (audioLayerCount > 0) {
            sb.append(";amix=inputs=");
            sb.append(audioLayerCount);
        }
        command.add(sb.toString());

        command.add("-t");
        // Output length is capped by "-t" at the given duration in seconds.
        command.add(String.valueOf(lsEditLayerData.getOutputDurationSecond()));

        // Runs on the calling thread and returns the result path after the command finishes.
        final String resultFilePath = doVideoLayout(command, lsEditLayerData.getOutputWidth(), lsEditLayerData.getOutputHeight());

        // A cancelled job deletes its output and returns without calling the listener at all.
        if (isCancel) {
            FileUtil.deleteFile(resultFilePath);
            return;
        }
        HLanSoEditor.instance().showLog("resultFilePath " + resultFilePath);

        if (onOneDoListener != null) {
            if (!UIHelper.isRunInUIThread()) {
                new TaskDelayManager() {
                    @Override
                    public void onListen(Long threadId) {
                        if (FileUtil.isFileExistAndHasInfo(resultFilePath)) {
                            onOneDoListener.onFinished(resultFilePath);
                        }else {
                            onOneDoListener.onFail();
                        }
                        // After reporting, the shared job state is cleared through JJBridaTixUtil,
                        // which also sets its static cancel flag to true until the next entry
                        // point clears it.
                        JJBridaTixUtil.doCancel();
                    }
                }.start();
            }else {
                if (FileUtil.isFileExistAndHasInfo(resultFilePath)) {
                    onOneDoListener.onFinished(resultFilePath);
                }else {
                    onOneDoListener.onFail();
                }
                JJBridaTixUtil.doCancel();
            }
        }
    }

    /**
     * A bitrate is only chosen here when encodeBitRate is still 0, so one set earlier on this
     * instance is kept.
     */
    private String doVideoLayout(List<String> command, int outWidth, int outHeight) {
        if (encodeBitRate == 0) {
            int kbps = getSuggestBitRateSelf(outWidth * outHeight);
            HLanSoEditor.instance().showLog("suggestBitRateSelf = " + kbps);
            setEncodeBitRate(kbps);
        }
        return executeAutoSwitch(command);
    }

    /**
     * Picks the value from the output pixel count, with each tier's upper bound being the product
     * of its listed size. Example: 1280x720 gives 921600, which is above 960*544 (522240) and not
     * above 921600, so it returns 2800 * 1024.
     */
    private int getSuggestBitRateSelf(int outVideoResolution) {
        int kbps = 1024000;
        // The first tier uses a strict less-than and all later tiers use less-or-equal, so exactly
        // 576*400 pixels falls into the second tier.
        if (outVideoResolution < 576 * 400) {// 230,400 640*360
            kbps = 1000 * 1024;
        }else if (outVideoResolution <= 640 * 480) {// 307200
            kbps = 1500 * 1024;
        }else if (outVideoResolution <= 640 * 600) {// 384,000
            kbps = 1800 * 1024;
        }else if (outVideoResolution <= 960 * 544) {// 522240
            kbps = 2300 * 1024;
        }else if (outVideoResolution <= 1280 * 720) {// 921600
            kbps = 2800 * 1024;
        }else if (outVideoResolution <= 1920 * 1088) {// 2088960
            kbps = 3000 * 1024;
        }else { // 大于1080p的情况
            kbps = 3500 * 1024;
        }
        return kbps;
    }


}
