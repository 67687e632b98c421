/*
 * Collects the options for one video export through setters: cut range, crop rectangle, filter,
 * replacement music and logo image. doExecute then builds a VideoOneDo2 from these options, starts
 * it, and relays its progress, completion and errors to an OnVideoOnedoListener. The setters only
 * store values, so they must be called before doExecute; later changes affect only the next run.
 * doExecute returns early while a job is still running, and completion or error drop the job
 * reference. doStop cancels the job, while doRelease cancels, releases and drops it.
 */
package com.lansosdk.self.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pritedex.base.util.TaskManager;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.tools.bean.TrimmerCoordinateBean;
import com.lansosdk.self.tools.listener.OnVideoOnedoListener;
import com.lansosdk.videoeditor.archApi.VideoOneDo2;

public class BridatixVideoOnedo {

    private Context context;
    private VideoOneDo2 videoOneDo;
    private LanSongFilter bridaTixFilter;
    private OnVideoOnedoListener onDrawPadProcessListener;
    private TrimmerCoordinateBean coordinateData;
    private String videoPath;
    private String musicPath;
    private String logoPath;
    private String text;
    /**
     * The cut range is passed straight to setCutDuration; an endPosition of 0 means no cut is
     * applied.
     */
    private long startPosition;
    private long endPosition;
    /**
     * Target size in pixels used to scale the logo; 0 in either value keeps the default logo size.
     */
    private int width;
    private int height;
    private boolean isClearMusic;    //是否清除原音

    public BridatixVideoOnedo(Context context, String videoPath){
        this.context=context;
        this.videoPath=videoPath;
    }

    /**
     * The listener may be null; every place that calls it checks for null first.
     */
    public void setOnVideoOnedoListener(OnVideoOnedoListener listener){
        this.onDrawPadProcessListener=listener;
    }

    /**
     * 剪切位置
     * @param startPosition
     * @param endPosition
     */
    public void setCutPosition(long startPosition, long endPosition){
        this.startPosition =startPosition;
        this.endPosition=endPosition;
    }

    /**
     * 视频裁剪
     * @param coordinateData
     */
    public void setCoordinateData(TrimmerCoordinateBean coordinateData){
        this.coordinateData=coordinateData;
    }

    /**
     * 滤镜
     * @param bridaTixFilter
     */
    public void addBridaTixFilter(LanSongFilter bridaTixFilter){
        this.bridaTixFilter=bridaTixFilter;
    }

    /**
     * 背景音乐
     * @param path
     */
    public void addMusic(String path,boolean isClearMusic){
        // isClearMusic is kept apart from the path so the original sound can be muted even with a
        // null or empty path.
        this.isClearMusic=isClearMusic;
        this.musicPath=path;
    }

    /**
     * logo 路径
     * @param logoPath
     * @param myWidthPixels
     * @param myHeightPixels
     */
    public void addLogoPath(String logoPath, int myWidthPixels, int myHeightPixels){
        this.logoPath=logoPath;
        this.width=myWidthPixels;
        this.height=myHeightPixels;
    }

    public void addText(String text){
        this.text=text;
    }

    /**
     * Each call creates a new VideoOneDo2 and applies every stored option again. Any exception
     * thrown during setup is caught and reported through onError with the exception's message.
     */
    public void doExecute(){
        try {

            HLanSoEditor.instance().showLog("BridatixVideoOnedo ：" + " videoPath : " + videoPath);

            // While the previous job is still running, this call does nothing and fires no
            // callback.
            if (videoOneDo != null && videoOneDo.isRunning()) {
                return;
            }
            videoOneDo = new VideoOneDo2(context, videoPath);
            videoOneDo.setOnVideoOneDoProgressListener(new OnLanSongSDKProgressListener() {
                @Override
                public void onBridaTixSDKProgress(long ptsUs, int percent) {
                    if (onDrawPadProcessListener != null) {
                        // The integer percent is passed on as the float progress.
                        onDrawPadProcessListener.onProgress(percent);
                    }
                }
            });
            videoOneDo.setOnVideoOneDoCompletedListener(new OnLanSongSDKCompletedListener() {
                @Override
                public void onBridaTixSDKCompleted(String dstPath) {
                    HLanSoEditor.instance().showLog("BridatixVideoOnedo ：" + " onBridaTixSDKCompleted : dstVideo ：" + dstPath);

                    if (onDrawPadProcessListener != null) {
                        onDrawPadProcessListener.onCompleted(dstPath);
                    }
                    // Dropping the reference lets the next doExecute create a new job; the
                    // finished job is not released here.
                    if (videoOneDo != null) {
                        videoOneDo = null;
                    }
                }
            });
            videoOneDo.setOnVideoOneDoErrorListener(new OnLanSongSDKErrorListener() {
                @Override
                public void onBridaTixSDKError(int what) {
                    HLanSoEditor.instance().showLog("BridatixVideoOnedo ：" + " onBridaTixSDKError : ");

                    if (onDrawPadProcessListener != null) {
                        onDrawPadProcessListener.onError(what + "");
                    }
                    // On error the job is cancelled before its reference is dropped, and the error
                    // code is passed on as a decimal string.
                    if (videoOneDo != null) {
                        videoOneDo.cancel();
                        videoOneDo = null;
                    }
                }
            });


            HLanSoEditor.instance().showLog("替换音频 ：" + " musicPath : " + musicPath);
            HLanSoEditor.instance().showLog("替换音频 ：" + " isClearMusic : " + isClearMusic);

            // New music is added at volume 0.8 and the original sound is muted, so the output
            // carries only the new track.
            if (!TextUtils.isEmpty(musicPath)) {
                HLanSoEditor.instance().showLog("替换音频 ：" + " 增加音乐 : ");
                videoOneDo.addAudioLayer(musicPath, true, 0.8f);
                videoOneDo.setVideoVolume(0);
            }
            if (isClearMusic) {
                videoOneDo.setVideoVolume(0); // 没有背景音乐情况下, 音量也要设置静音
            }


            // With endPosition at 0 the whole video is kept, whatever startPosition holds.
            if(endPosition!=0){
                videoOneDo.setCutDuration(startPosition,endPosition);
            }

            // releseFilter is signalled right after the filter is handed to the job.
            if (bridaTixFilter != null) {
                videoOneDo.addFilter(bridaTixFilter);
                if (onDrawPadProcessListener != null) {
                    onDrawPadProcessListener.releseFilter();
                }
            }

            // The crop values go unchanged into setCropRect, without any check against the video's
            // size.
            if (coordinateData != null) {
                int startX = coordinateData.getStartX();
                int startY = coordinateData.getStartY();
                int cropW = coordinateData.getCropW();
                int cropH = coordinateData.getCropH();

                HLanSoEditor.instance().showLog("视频裁剪 : startX  : " + startX);
                HLanSoEditor.instance().showLog("视频裁剪 : startY  : " + startY);
                HLanSoEditor.instance().showLog("视频裁剪 : cropW  : " + cropW);
                HLanSoEditor.instance().showLog("视频裁剪 : cropH  : " + cropH);

                videoOneDo.setCropRect(startX, startY, cropW, cropH);
            }

            // The logo bitmap is loaded off the UI thread, so start and onStart wait until the
            // bitmap arrives. Without a logo, the job starts at once in the else branch.
            if (!TextUtils.isEmpty(logoPath)) {
                final VideoOneDo2 job = videoOneDo;
                new TaskManager<Bitmap>() {
                    @Override
                    public Bitmap runOnBackgroundThread() {
                        // The default logo size of 270x90 is scaled by the target size relative to
                        // 540x960. For example, a 1080x1920 target gives a scale of 2.0 on each
                        // axis and a 540x180 logo.
                        int mWidth=270;
                        int mHeight=90;
                        if(width!=0&&height!=0){
                            float scalex = 1.0f * width / 540;
                            float scaley = 1.0f * height / 960;
                            mWidth = (int)(270 *scalex);
                            mHeight = (int)(90*scaley);
                        }
                        return GlideUtil.instance().getImageBitmap(context,logoPath,mWidth,mHeight);
                    }

                    @Override
                    public void runOnUIThread(Bitmap bitmap) {
                        // When the load returns null, the job still starts, only without the logo.
                        // A job that was dropped or replaced meanwhile is not started.
                        if (videoOneDo != job) {
                            return;
                        }
                        if (bitmap != null) {
                            job.addBitmapLayer(bitmap, HLanSoEditor.instance().getBridaTixRequest().logoLocation());
                        }
                        job.start();

                        if (onDrawPadProcessListener != null) {
                            onDrawPadProcessListener.onStart();
                        }
                    }
                }.start();
            } else {
                videoOneDo.start();
                if (onDrawPadProcessListener != null) {
                    onDrawPadProcessListener.onStart();
                }
            }
            // When a logo is being loaded, this log runs before the job has actually started.
            HLanSoEditor.instance().showLog("BridatixVideoOnedo ：" + " start : ");
        }catch (Exception e){
            e.printStackTrace();
            if (onDrawPadProcessListener != null) {
                onDrawPadProcessListener.onError(e.getMessage());
            }
        }
    }

    /**
     * Unlike completion, this also releases the job, and it does nothing to the job when none
     * exists. Clearing the filter means a later doExecute runs without one unless addBridaTixFilter
     * is called again.
     */
    public void doRelease(){
        if(videoOneDo!=null){
            videoOneDo.cancel();
            videoOneDo.release();
            videoOneDo = null;
        }

       if(bridaTixFilter!=null){
           bridaTixFilter=null;
       }

    }

    /**
     * Cancels the job but keeps its reference and does not release it; onCancel fires only when a
     * job existed. The filter is dropped as in doRelease.
     */
    public void doStop(){
        if(videoOneDo!=null){
            videoOneDo.cancel();
            if (onDrawPadProcessListener != null) {
                onDrawPadProcessListener.onCancel();
            }
        }

       if(bridaTixFilter!=null){
           bridaTixFilter=null;
       }
   }


}
