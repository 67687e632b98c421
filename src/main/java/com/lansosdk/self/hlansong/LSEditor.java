/*
 * Runs one-shot video and audio edits on Android and chains them into a multi-step pipeline with a
 * shared progress dialog. A caller sets options through the chaining setters, then calls one do*
 * entry method; it sets the dialog texts, adds 100 to totalPercent for each planned step, shows
 * the dialog and starts the first engine pass. Every pass ends in dealCompleted, which reads the
 * step flags in a fixed priority order and either starts the next pass on the new file or
 * finishes. Engines run on background threads through TaskManager and report back on the UI
 * thread. dealError and doCancel both tear down every engine through justCancelNoOther.
 */
package com.lansosdk.self.hlansong;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.jk.OnListener;
import com.pritedex.base.jk.OnListener2;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.FileUtil;
import com.pritedex.base.util.TaskManager;
import com.pritedex.base.util.UIHelper;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.LanSongFilter.LanSongDeleteLogoFilter;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.box.BitmapLayer;
import com.lansosdk.box.LSOAsset;
import com.lansosdk.box.LSOVideoOption;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.box.VideoFrameLayer;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.base.HVideoEditor;
import com.lansosdk.self.hlansong.bean.MediaMergeData;
import com.lansosdk.self.hlansong.bean.MediaMergeListInfo;
import com.lansosdk.self.hlansong.listener.OnOnedoListener;
import com.lansosdk.self.hlansong.videoonedo.LSOneDo2;
import com.lansosdk.self.tools.bean.TrimmerCoordinateBean;
import com.lansosdk.self.tools.type.BridaTixVideoCutType;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.archApi.AudioEditor;
import com.lansosdk.videoeditor.archApi.LSOVideoReverse;
import com.lansosdk.videoeditor.archApi.LanSongFileUtil;
import com.lansosdk.videoeditor.oldVersion.DrawPadAllExecute2;
import com.lansosdk.videoeditor.oldVersion.onVideoEditorProgressListener;

/**
 * One instance holds the state of one pipeline. The flags set by the setters and do* methods
 * decide the step chain, and each step clears its own flag when it succeeds, so the object is not
 * meant to run two jobs at once.
 */
public class LSEditor {
    public static final String TAG = "vise";
    /**
     * Crop area for the onedo pass; null means no area crop, and it is reset to null before the
     * after-mirror watermark pass.
     */
    private TrimmerCoordinateBean cutAreaBean;
    /**
     * Source clip used only by doCutVideo; it is filled by setCutVideo.
     */
    private String videoPath;
    /**
     * Original input path, passed to the result screen together with the final output so that
     * screen can refer back to the source.
     */
    private String inputPath;
    /**
     * Output frame size used by the merge and concatenate passes and by the watermark placement;
     * it defaults to 720x1280 unless setOutputVideoSize is called.
     */
    private int videoWidth = 720;
    private int videoHeight = 1280;


    /**
     * Background music path; the onedo pass and the drawPad merge both read it, and the drawPad
     * merge uses it only when the file exists and is not empty.
     */
    private String setMusicPath;
    private boolean isMusicLoop;
    private float musicVolume = 1.0f;
    private float videoVolume = 1.0f;
    private long startTimeMs;
    private long endTimeMs;
    /**
     * Length in milliseconds of the audio kept by the chained cutAudio step, divided by 1000
     * before use.
     */
    private float cutKeepTimeMs = 0;
    /**
     * When true, dealCompleted schedules an onedo pass, and that pass adds the watermark.
     */
    private boolean isAddWater = false;
    /**
     * Watermark request for the drawPad merge and concatenate paths, where the watermark is drawn
     * as a bitmap layer inside the same render instead of a later onedo pass.
     */
    private boolean isMergeAddWater=false;//合并的水印按照合并配置的来.
    /**
     * Set only by setChangeMusic when the music file exists; it forces an onedo pass so the new
     * music is mixed in.
     */
    private boolean isChangeMusic = false;
    /**
     * Set by setCutVideo when a crop area or an end time is given; it forces an onedo pass.
     */
    private boolean isDoCut = false;
    private LanSongFilter bridaTixFilter;

    /**
     * Step flags read by dealCompleted to pick the next pass. Each one is cleared by its own step
     * when that step succeeds, so the chain moves forward instead of repeating a step.
     */
    private boolean isBackPlay = false;
    private boolean isMirrorVideo = false;
    private boolean isMirrorAddWater = false;
    private boolean isVideoToGif = false;
    private boolean isMute=false;
    private boolean isCutAudio=false;
    private boolean isGetMusic=false;
    /**
     * Cover image loaded by doAddPicForVideo and handed to every onedo pass through addThumbImg.
     */
    private Bitmap thumbImg;
    /**
     * When true, initProgress creates and shows the progress dialog; setOnProgressListener turns
     * this off when it gets a listener.
     */
    private boolean isShowDefaultProgress = true;
    private boolean isShowProgressLog = false;

    private BridaTixVideoCutType bridaTixVideoCutType;
    private ICustomProgress mICustomProgress;

    private String outputPath;//输出路径.

    /**
     * Set to true only when an engine reports 100 percent. A background result is accepted only
     * while this is true, and a cancelled or incomplete run has its output file deleted instead.
     */
    private boolean isFinish = false;  //是否已经完成
    /**
     * The onedo engine is created lazily and reused by every chained onedo pass until a cancel or
     * error releases it and sets it to null.
     */
    private LSOneDo2 lsOneDo2;
    private FragmentActivity mActivity;
    private OnListener<Integer> onProgressListener;
    private OnListener<String> onErrorListener;
    private OnListener<String> onFinishListener;
    private OnListener<String> onCancelListener;
    /**
     * Sum of the planned steps at 100 each, passed to the dialog when it is created. A value of 0
     * is logged as 100, which is a single step.
     */
    private int totalPercent = 0;

    private LSVideoLayout videoLayout;
    private DrawPadAllExecute2 drawPadAllExecute2;
    private HVideoEditor videoEditor;
    private AudioEditor audioEditor;
    private LSOVideoReverse lsoVideoReverse;
    private IProgress progressDialog;
    /**
     * Zero-based number of the current step. dealCompleted increases it before each chained pass,
     * dealProgress passes it to the dialog, and the final completion resets it to 0.
     */
    private int index = 0;

    /**
     * Mirror direction for mirrorVideo: 0 selects executeVideoMirrorV, and any other value selects
     * executeVideoMirrorH.
     */
    private int mirrorOrientation;
    /**
     * tips is the text shown in the dialog, and cancelTips is the toast shown by doCancel. An
     * empty or null cancelTips suppresses that toast.
     */
    private String tips="处理中",cancelTips="合成取消";
    /**
     * Optional callback that receives the drawPad engine and the presentation time multiplied by
     * 1000 on each progress tick. In an unknown merge play mode it receives -1 once.
     */
    private OnListener2<DrawPadAllExecute2, Long> onProgressTimeListener;

    /**
     * Watermarking is on by default for users who are not VIP. A fresh output file path is created
     * in the box directory when the editor is constructed.
     */
    public LSEditor(FragmentActivity activity, BridaTixVideoCutType bridaTixVideoCutType) {
        this.mActivity = activity;
        this.bridaTixVideoCutType = bridaTixVideoCutType;
        this.isAddWater = !HLanSoEditor.instance().getBridaTixRequest().isVip();
        outputPath = LanSongFileUtil.createMp4FileInBox();
        HLanSoEditor.instance().showLog(TAG,"═════════════════LSEditor═══════════════");
    }

    /**
     * Same as the other constructor, but initProgress builds the dialog from mICustomProgress
     * instead of LSEProgressDialog.
     */
    public LSEditor(FragmentActivity activity, BridaTixVideoCutType bridaTixVideoCutType, ICustomProgress mICustomProgress) {
        this.mICustomProgress = mICustomProgress;
        this.mActivity = activity;
        this.bridaTixVideoCutType = bridaTixVideoCutType;
        this.isAddWater = !HLanSoEditor.instance().getBridaTixRequest().isVip();
        outputPath = LanSongFileUtil.createMp4FileInBox();
        HLanSoEditor.instance().showLog(TAG,"═════════════════LSEditor═══════════════");
    }

    /**
     * 视频串接
     */
    public void doExecuteConcatenate(MediaMergeData bean) {
        // Joins the listed clips through a drawPad render. The watermark request moves into
        // isMergeAddWater so it is drawn inside that render. Because isAddWater is then false,
        // dealCompleted does not schedule an extra onedo pass afterwards.
        HLanSoEditor.instance().showLog(TAG,"doExecuteConcatenate");
        HLanSoEditor.instance().showLog(TAG, "╔══════════视频串接══════════════════════════════════════════════════════");
        tips = "合成中...";cancelTips = "合成取消";
        totalPercent += 100;
        isMergeAddWater=isAddWater;
        isAddWater = false;
        initProgress();
        chuanJie(bean);
    }

    /**
     * 视频合并
     */
    public void doExecuteMergeVideo(MediaMergeData bean) {
        // Runs a layout merge and plans any follow-up passes. It adds 100 for an onedo pass when a
        // watermark or music change is pending, and 100 for a mute pass. For example, with a
        // watermark and mute set, totalPercent becomes 300 across three steps.
        HLanSoEditor.instance().showLog(TAG,"doExecuteMergeVideo");
        HLanSoEditor.instance().showLog(TAG, "╔══════════视频合并══════════════════════════════════════════════════════");
        tips = "合成中...";cancelTips = "合成取消";
        totalPercent += 100;
        if (isAddWater || isChangeMusic) totalPercent += 100;
        if (isMute) totalPercent += 100;
        initProgress();
        executeMergeVideo(bean);
    }
    /**
     * 视频合并-drawPadAllExecute2
     */
    public void doExecuteMergeVideo2(MediaMergeData bean) {
        // Merges through drawPad with the watermark drawn as a layer in the same render. It adds
        // nothing to totalPercent, so the dialog receives whatever total was there before.
        HLanSoEditor.instance().showLog(TAG,"doExecuteMergeVideo2");
        HLanSoEditor.instance().showLog(TAG, "╔══════════视频合并-drawPadAllExecute2═════════════════════════════════════════════");
        tips = "合成中...";
        cancelTips = "合成取消";
        isMergeAddWater=isAddWater;
        isAddWater = false;
        initProgress();
        executeMergeVideo2(bean);
    }

    public void doCutVideo() {
        // Trims or crops the clip given to setCutVideo through one onedo pass; setCutVideo must be
        // called first or videoPath is null.
        HLanSoEditor.instance().showLog(TAG,"doCutVideo");
        tips = "裁剪中...";cancelTips = "裁剪取消";
        HLanSoEditor.instance().showLog(TAG, "╔═══════════════视频裁剪════════════════════════════════════════════");
        initProgress();
        executeOnedo(videoPath);
    }

    public void doChangeMusic(String videoPath) {
        // Runs an onedo pass that carries the music chosen by setChangeMusic. The cut, filter and
        // watermark settings are applied in the same pass.
        HLanSoEditor.instance().showLog(TAG,"doChangeMusic");
        tips = "正在处理中...";
        cancelTips = "处理取消";
        this.inputPath = videoPath;
        HLanSoEditor.instance().showLog(TAG, "╔══════════════════更换音乐══════════════════════════════════════");
        initProgress();
        executeOnedo(videoPath);
    }

    public void doAddFilter(String videoPath) {
        // Runs an onedo pass using the filter set through setBridaTixFilter; the other pending
        // options are applied in the same pass.
        HLanSoEditor.instance().showLog(TAG,"doAddFilter");
        tips = "正在添加滤镜...";cancelTips = "合成取消";
        this.inputPath = videoPath;
        HLanSoEditor.instance().showLog(TAG, "╔═════════════════添加滤镜═══════════════════════════════════════════");
        initProgress();
        executeOnedo(videoPath);
    }

    /**
     * 清除水印 一次执行
     */
    public void doClearLogoByOneDo(String videoPath, float x, float y, float width, float height) {
        // Removes a logo by giving a delete-logo filter to the onedo pass instead of using the
        // separate clearLogo engine. Watermarking is turned off so the output does not get a new
        // logo.
        HLanSoEditor.instance().showLog(TAG,"doClearLogoByOneDo");
        tips = "合成中...";cancelTips = "处理取消";
        this.inputPath = videoPath;
        isAddWater = false;
        LanSongDeleteLogoFilter deleteLogoFilter=new LanSongDeleteLogoFilter();
        deleteLogoFilter.setLogoLocation(x,y,width,height);
        deleteLogoFilter.setPixel(25f);
        setBridaTixFilter(deleteLogoFilter);

        HLanSoEditor.instance().showLog(TAG, "╔══════════════════去水印════════════════════════════════════════");
        initProgress();
        executeOnedo(videoPath);
    }

    public void doGetMusicFromVideo(String videoPath) {
        // Extracts the audio track as a single step with no watermark; dealCompleted can still
        // chain further steps, such as cutAudio, if their flags are set.
        HLanSoEditor.instance().showLog(TAG,"doGetMusicFromVideo");
        HLanSoEditor.instance().showLog(TAG, "╔═══════════════获取音乐══════════════════════════════════════════");
        tips = "获取音乐中...";cancelTips = "取消获取";
        isAddWater = false;
        initProgress();
        getMusicFromVideo(videoPath);
    }
    //获取音乐并裁剪
    public void doGetMusicAndCut(String videoPath) {
        // Plans two steps: extraction first, then dealCompleted runs cutAudio, but only if
        // setCutAudio was called, because isCutAudio is what triggers the second step.
        HLanSoEditor.instance().showLog(TAG,"doGetMusicAndCut");
        HLanSoEditor.instance().showLog(TAG, "╔═════════════════获取音乐并裁剪═══════════════════════════════════════");
        tips = "获取音乐中...";
        cancelTips = "取消获取";
        isAddWater = false;
        totalPercent = 100*2;
        initProgress();
        getMusicFromVideo(videoPath);
    }
    //裁剪并获取音乐
    public void doCutVideoAndGetMusic(String videoPath) {
        // Plans two steps in the reverse order: an onedo pass first, then extraction, because
        // isGetMusic makes dealCompleted call getMusicFromVideo on the onedo output.
        HLanSoEditor.instance().showLog(TAG,"doCutVideoAndGetMusic");
        HLanSoEditor.instance().showLog(TAG, "╔═════════════════裁剪并获取音乐════════════════════════════════════");
        tips = "获取音乐中...";
        cancelTips = "取消获取";
        isAddWater = false;
        isGetMusic=true;
        totalPercent = 100*2;

        initProgress();
        executeOnedo(videoPath);
    }

    public void doClearLogo(String videoPath, int x, int y, int width, int height) {
        // Removes a logo given in pixel coordinates by running the delete-logo command of
        // HVideoEditor as its own pass.
        HLanSoEditor.instance().showLog(TAG,"doClearLogo");
        tips = "正在去除水印...";
        cancelTips = "取消制作";
        this.inputPath = videoPath;
        HLanSoEditor.instance().showLog(TAG, "╔════════════去除水印═════════════════════════════════════════════");
        initProgress();
        clearLogo(videoPath, x, y, width, height);
    }

    public void doClearLogoF(String videoPath, float x, float y, float width, float height) {
        // Takes the logo rectangle as fractions of the frame. It reads the real frame size and
        // scales the values, truncating to whole pixels; for example, x = 0.1 on a 1080-wide video
        // gives pixel 108. If the file cannot be probed, it reports an error without showing the
        // dialog.
        HLanSoEditor.instance().showLog(TAG,"doClearLogo");
        tips = "正在去除水印...";
        cancelTips = "取消制作";
        this.inputPath = videoPath;
        HLanSoEditor.instance().showLog(TAG, "╔════════════去除水印═════════════════════════════════════════════");
        MediaInfo mediaInfo = new MediaInfo(videoPath);
        if (mediaInfo.prepare()) {
            int videoWidth = mediaInfo.getWidth();
            int videoHeight = mediaInfo.getHeight();
            mediaInfo.release();
            initProgress();
            clearLogo(videoPath,
                    (int) (videoWidth * x),
                    (int) (videoHeight * y),
                    (int) (videoWidth * width),
                    (int) (videoHeight * height));
        } else {
            dealError("不支持该视频格式","mediaInfo.prepare fail");
        }
    }

    public void doCutAudio(String musicPath, float startS, int durationS) {
        // The cut starts at startS seconds and keeps durationS seconds; the whole job is one audio
        // pass with no watermark.
        HLanSoEditor.instance().showLog(TAG,"doCutAudio");
        tips = "裁剪音乐中...";
        cancelTips = "取消裁剪";
        HLanSoEditor.instance().showLog(TAG, "╔══════════════裁剪音乐═══════════════════════════════════════════");
        isAddWater = false;
        initProgress();
        cutAudio(musicPath, startS, durationS);
    }

    public void doBackPlay(String videoPath) {
        // When a watermark, music change or cut is pending, an onedo pass runs first and
        // isBackPlay makes dealCompleted reverse its output, for 200 in total. Otherwise the clip
        // is reversed directly as a single 100 step.
        HLanSoEditor.instance().showLog(TAG,"doBackPlay");
        tips = "正在制作倒放视频...";
        cancelTips = "取消制作";
        this.inputPath = videoPath;
        HLanSoEditor.instance().showLog(TAG, "╔═════════════════倒放视频════════════════════");
        if (isAddWater || isChangeMusic ||isDoCut) {
            isBackPlay = true;
            totalPercent = 100 * 2;
            initProgress();
            executeOnedo(videoPath);
        } else {
            isBackPlay = false;
            totalPercent = 100;
            initProgress();
            backPlay(videoPath);
        }
    }

    public void doChangeVideoSpeed(String videoPath, float speed) {
        // Speed is changed first. A pending watermark is then applied by a later onedo pass, which
        // dealCompleted triggers because isAddWater is still true after the speed pass.
        HLanSoEditor.instance().showLog(TAG,"doChangeVideoSpeed");
        tips = "正在调整视频播放速度...";
        cancelTips = "取消制作";
        HLanSoEditor.instance().showLog(TAG, "╔═════════════调整视频播放速度═══════════════════════");
        totalPercent = 100;
        if (isAddWater) totalPercent += 100;
        initProgress();
        changeVideoSpeed(videoPath, speed);
    }

    public void doAddPicForVideo(String videoPath, String picPath) {
        // The cover bitmap is loaded on a background thread, and the onedo pass starts only on the
        // UI thread once thumbImg holds it, so the pass always sees the loaded image.
        HLanSoEditor.instance().showLog(TAG,"doAddPicForVideo");
        tips = "正在给视频加封面...";
        cancelTips = "取消制作";
        HLanSoEditor.instance().showLog(TAG, "╔═════════════给视频加封面════════════════════════════════");
        initProgress();
        new TaskManager<Bitmap>() {
            @Override
            public Bitmap runOnBackgroundThread() {
                return GlideUtil.instance().getImageBitmap(mActivity, picPath);
            }

            @Override
            public void runOnUIThread(Bitmap bitmap) {
                thumbImg = bitmap;
                if (cancelTips == null) return;
                executeOnedo(videoPath);
            }
        }.start();
    }

    public void doMirrorVideo(String videoPath, int orientation, boolean isAddWater) {
        // The watermark is moved out of isAddWater into isMirrorAddWater so it is applied after
        // mirroring and is not flipped. With a cut and a watermark, the chain is: onedo cut, then
        // mirror, then onedo watermark, giving a totalPercent of 300.
        HLanSoEditor.instance().showLog(TAG,"doMirrorVideo");
        tips = "正在制作镜像视频...";
        cancelTips = "取消制作";
        this.inputPath = videoPath;
        this.isAddWater = false;
        isMirrorVideo = true;
        isMirrorAddWater = isAddWater;
        mirrorOrientation = orientation;
        HLanSoEditor.instance().showLog(TAG, "╔═════════════镜像视频════════════════════════════════════════");
        if (isDoCut) {
            totalPercent = 100  * 2;
            if (isMirrorAddWater) totalPercent += 100;
            initProgress();
            executeOnedo(videoPath);
        } else {
            totalPercent = 100;
            if (isMirrorAddWater) totalPercent += 100;
            initProgress();
            mirrorVideo(videoPath);
        }
    }

    public void doVideoToGif(String videoPath) {
        // A pending watermark or cut runs as an onedo pass first, and isVideoToGif then makes
        // dealCompleted convert that output. Otherwise the clip is converted directly, and
        // totalPercent is left unchanged.
        HLanSoEditor.instance().showLog(TAG,"doVideoToGif");
        tips = "正在生成GIF图...";
        cancelTips = "取消制作";
        HLanSoEditor.instance().showLog(TAG, "╔═════════════视频转GIF════════════════════════════════════");
        this.inputPath = videoPath;
        if (isAddWater || isDoCut) {
            totalPercent = 100 * 2;
            isVideoToGif = true;
            initProgress();
            executeOnedo(videoPath);
        } else {
            initProgress();
            videoToGif(videoPath);
        }
    }


    public void doEasyClearMusic(String videoPath) {
        // Strips the audio with no dialog and no cancel toast, because cancelTips is emptied and
        // isShowDefaultProgress is turned off.
        HLanSoEditor.instance().showLog(TAG,"doEasyClearMusic");
        cancelTips = "";
        isShowDefaultProgress=false;
        HLanSoEditor.instance().showLog(TAG, "╔═══════════════快速删除视频中的音乐════════════════════════════════════════");
        clearMusicFromVideo(videoPath);
    }


    /**==========================================以下是参数设置部分=======================================================**/
    public LSEditor setOutputVideoSize(int width, int height) {
        // Sets the frame size used by the merge, concatenate and watermark-placement code; the
        // onedo passes do not read it.
        HLanSoEditor.instance().showLog(TAG+"-set","输出视频宽高:"+width+"，"+height);
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    public LSEditor setShowProgressLog(boolean show) {
        this.isShowProgressLog = show;
        return this;
    }

    public LSEditor setChangeMusic(String bgMusicPath, boolean isMusicLoop, float musicVolume) {
        // Stores the music settings in any case, but only an existing file turns on isChangeMusic
        // and so forces an onedo pass. A non-empty path to a missing file shows a toast, and an
        // empty path silently turns the music change off.
        HLanSoEditor.instance().showLog(TAG + "-set", "更换音乐:" + (TextUtils.isEmpty(bgMusicPath) ? "无" : bgMusicPath) + "  循环:" + isMusicLoop + "  音量:" + musicVolume);
        this.isMusicLoop = isMusicLoop;
        this.setMusicPath = bgMusicPath;
        this.musicVolume = musicVolume;
        if (FileUtil.isFileExist(bgMusicPath)) {
            isChangeMusic = true;
        } else {
            isChangeMusic = false;
            if(!TextUtils.isEmpty(bgMusicPath)){
                UIHelper.showToastShort("音乐文件不存在");
            }
        }
        return this;
    }
    public LSEditor addBackGroundMusic(String bgMusicPath, boolean isMusicLoop, float musicVolume){
        // Stores the music settings without setting isChangeMusic, so no onedo pass is forced. The
        // music is used by the drawPad merge or by an onedo pass that runs for some other reason.
        HLanSoEditor.instance().showLog(TAG + "-set", "更换音乐:" + (TextUtils.isEmpty(bgMusicPath) ? "无" : bgMusicPath) + "  循环:" + isMusicLoop + "  音量:" + musicVolume);
        this.isMusicLoop = isMusicLoop;
        this.setMusicPath = bgMusicPath;
        this.musicVolume = musicVolume;
        return this;
    }

    public LSEditor setVideoVolume(float volume) {
        HLanSoEditor.instance().showLog(TAG+"-set","视频音量:"+volume);
        this.videoVolume = volume;
        return this;
    }

    public LSEditor setCutVideo(String videoPath, TrimmerCoordinateBean coordinateBean, long startTimeMs, long endTimeMs) {
        // Time values are in milliseconds. An endTimeMs of 0 means no time cut, so isDoCut stays
        // false unless a crop area is given.
        HLanSoEditor.instance().showLog(TAG+"-set","裁剪视频区域:"+(coordinateBean !=null?coordinateBean.toString():"不裁剪区域"));
        HLanSoEditor.instance().showLog(TAG+"-set","裁剪视频时长:"+startTimeMs/1000f + "秒,"+endTimeMs/1000f + "秒  裁剪视频路径:"+videoPath);
        this.videoPath = videoPath;
        this.cutAreaBean =coordinateBean;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        isDoCut = (coordinateBean != null) || (endTimeMs > 0);
        return this;
    }
    public LSEditor setCutAudio(long startTimeMs,float keepTimeMs){
        // Enables the chained cutAudio step that dealCompleted runs after another step; the values
        // are in milliseconds and are converted to seconds there.
        HLanSoEditor.instance().showLog(TAG+"-set","裁剪音频时长:"+startTimeMs+","+keepTimeMs);
        this.startTimeMs = startTimeMs;
        this.cutKeepTimeMs=keepTimeMs;
        isCutAudio=true;
        return this;
    }

    public LSEditor addWaterLogo(boolean isAddWater) {
        // Overrides the VIP-based default chosen in the constructor; several do* methods overwrite
        // this value again.
        HLanSoEditor.instance().showLog(TAG+"-set",isAddWater?"加水印":"不加水印");
        this.isAddWater = isAddWater;
        return this;
    }

    public LSEditor setBridaTixFilter(LanSongFilter bridaTixFilter){
        // The filter is handed to every onedo pass that runs while it is set.
        HLanSoEditor.instance().showLog(TAG+"-set","添加videoonedo滤镜");
        this.bridaTixFilter=bridaTixFilter;
        return this;
    }
    public LSEditor setShowDefaultProgress(boolean show) {
        this.isShowDefaultProgress = show;
        return this;
    }

    public LSEditor setOutputPath(String path) {
        HLanSoEditor.instance().showLog(TAG+"-set","生成视频路径:"+path );
        this.outputPath = path;
        return this;
    }
    public LSEditor setMute(boolean isMute){
        // When true, dealCompleted runs clearMusicFromVideo as a later step, and that step clears
        // the flag when it succeeds.
        HLanSoEditor.instance().showLog(TAG+"-set","生成视频静音:"+isMute);
        this.isMute=isMute;
        return this;
    }
    /**==========================================以上是参数设置部分=======================================================**/


    /**==========================================以下是执行部分=================================================**/

    /**
     * 开始执行videoonedo
     */
    private void executeOnedo(String path) {
        // Every call re-applies all current settings to the shared engine, so a chained pass
        // repeats any cut, music, cover or filter that is still set, unless the caller has reset
        // it. The completion listener is attached only when the engine is created.
        HLanSoEditor.instance().showLog(TAG,"executeOnedo");

        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在执行videoOnedo");

        if (lsOneDo2 == null) {
            lsOneDo2 = new LSOneDo2(mActivity);
            lsOneDo2.setOnOnedoListener(new OnOnedoListener() {
                @Override
                public void onProgress(float progress) {
                    dealProgress((int) progress);
                }

                @Override
                public void onError(String mess) {
                    dealError("操作失败",mess);
                }

                @Override
                public void onCompleted(String path) {
                    // These three flags must be cleared before dealCompleted runs; otherwise
                    // dealCompleted would see them set and start the same onedo pass again without
                    // end.
                    isAddWater = false;
                    isChangeMusic = false;
                    isDoCut = false;
                    dealCompleted(path);
                }
            });
        }

        HLanSoEditor.instance().showLog(TAG+"-set","executeOnedo "+ (isAddWater ? "加水印" : "不加水印"));
        HLanSoEditor.instance().showLog(TAG+"-set","executeOnedo "+ (endTimeMs > 0 ? "裁剪时长="+(endTimeMs-startTimeMs)+"ms" : "不裁剪时长"));
        HLanSoEditor.instance().showLog(TAG+"-set","executeOnedo "+ (cutAreaBean != null ? "裁剪区域="+cutAreaBean.toString() : "不裁剪区域"));
        HLanSoEditor.instance().showLog(TAG + "-set", "executeOnedo 配乐 isMusicLoop = " + isMusicLoop + ",musicVolume = " + musicVolume + ",path = " + setMusicPath);
        HLanSoEditor.instance().showLog(TAG+"-set","executeOnedo 视频 videoVolume = " + videoVolume  + ",videoPath = " + path);
        HLanSoEditor.instance().showLog(TAG+"-set","executeOnedo 封面 thumbImg = "+thumbImg);
        HLanSoEditor.instance().showLog(TAG+"-set","executeOnedo 滤镜 bridaTixFilter = "+bridaTixFilter);

        lsOneDo2.setAddWater(isAddWater);
        lsOneDo2.setVideoPath(path);
        // The start and end values are multiplied by 1000 on their way in; for example, 1500 ms
        // becomes 1,500,000.
        lsOneDo2.setCutPosition(startTimeMs*1000, endTimeMs*1000);
        lsOneDo2.setCoordinateData(cutAreaBean);

        lsOneDo2.addMusic(setMusicPath, isMusicLoop, musicVolume);
        lsOneDo2.setVideoVolume(videoVolume);
        lsOneDo2.addThumbImg(thumbImg);
        lsOneDo2.addBridaTixFilter(bridaTixFilter);

        lsOneDo2.doExecute();

    }

    /**
     * 视频串接
     */
    private void chuanJie(MediaMergeData mediaMergeData) {
        // Each list entry is a video (type 0) or a picture (type 1), and any other type is
        // skipped. All layers share one timeline sized from the total duration.
        HLanSoEditor.instance().showLog(TAG,"chuanJie");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在执行视频串接");
        if (HLanSoEditor.instance().getBridaTixRequest().isDebug()) {
            StringBuilder message = new StringBuilder("输出视频宽高:" + videoWidth + "," + videoHeight + "\n");
            for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
                message.append(i + 1).append(". 时长:").append((mediaMergeData.getMediaMergeListInfos().get(i).getVideoDurationMS()/1000f) + "秒").append(". 路径:").append(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath()).append("\n");
            }
            HLanSoEditor.instance().showLog(TAG, message.toString());
        }
        
        try {
            // Converts the total from milliseconds and adds 100000 in the same unit; for example,
            // 5000 ms gives 5,100,000.
            long durationUS = mediaMergeData.getDurationMS()*1000 + 100000;
            //生成大小    时间
            drawPadAllExecute2 = new DrawPadAllExecute2(mActivity, videoWidth, videoHeight, durationUS);
            for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
                int mediaType = mediaMergeData.getMediaMergeListInfos().get(i).getMediaType();
                switch (mediaType) {
                    case 0: // 视频
                        LSOVideoOption option = new LSOVideoOption(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath());
                        // Each video layer is placed from 100000 to the end of the whole timeline;
                        // the two false flags are passed unchanged to addVideoLayer.
                        drawPadAllExecute2.addVideoLayer(option, 100000, durationUS, false, false);
                        break;
                    case 1: // 图片
                        drawPadAllExecute2.addBitmapLayer(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath(), 0, 100000);
                        break;
                }
            }

            drawPadAllExecute2.setOnBridaTixSDKCompletedListener(new OnLanSongSDKCompletedListener() {
                @Override
                public void onBridaTixSDKCompleted(String dstPath) {
                     dealCompleted(dstPath);
                }
            });
            drawPadAllExecute2.setOnBridaTixSDKErrorListener((errCode) -> {
                 dealError("合并失败", String.valueOf(errCode));
            });
            drawPadAllExecute2.setOnBridaTixSDKProgressListener((presentationTimeUs, percent) -> {
                 dealProgress(percent);
                if(onProgressTimeListener !=null){
                    onProgressTimeListener.onListen(drawPadAllExecute2,presentationTimeUs*1000);
                }
            });
            if(isMergeAddWater){
                 // The watermark bitmap arrives through a callback, so start() is called inside
                 // it; that way the layer is in place before rendering begins. start() still runs
                 // when the bitmap is null or adding it throws.
                 HLanSoEditor.instance().getBridaTixRequest().getWaterBitmap(videoWidth, bitmap -> {
                     if (drawPadAllExecute2 == null) return;
                     if (bitmap != null) {
                         try {
                             BitmapLayer bitmapLayer = drawPadAllExecute2.addBitmapLayer(bitmap, 100000L, durationUS);
                             // Uses half the layer size as its position, so if the position is the
                             // layer's centre, as in the merge code, the watermark sits in the
                             // bottom-left corner. For example, a 200x60 layer in 720x1280 goes to
                             // (100, 1250).
                             bitmapLayer.setPosition(bitmapLayer.getLayerWidth()*1.0f/2,videoHeight-bitmapLayer.getLayerHeight()*1.0f/2);
                             HLanSoEditor.instance().showLog(TAG,"drawPadAllExecute2-添加水印 水印宽高："+bitmap.getWidth() + ","+bitmap.getHeight()+"  生成视频宽高："+videoWidth+","+videoHeight);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     } else {
                        HLanSoEditor.instance().showLog(TAG,"drawPadAllExecute2-水印bitmap为空");
                     }
                     drawPadAllExecute2.start();
                 });
            }else{
                HLanSoEditor.instance().showLog(TAG,"drawPadAllExecute2-不添加水印");
                drawPadAllExecute2.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
            dealError("合并失败",e.getMessage());
        }
    }

    /**
     * 执行视频合并
     */
    private void executeMergeVideo(MediaMergeData mediaMergeData) {
        // The merge runs on a background thread through LSVideoLayout, whose progress passes
        // through progressListener. That listener sets isFinish at 100 percent, which decides
        // whether the returned file is kept.
        HLanSoEditor.instance().showLog(TAG,"executeMergeVideo");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在执行视频合并-videolayout");

        if (HLanSoEditor.instance().getBridaTixRequest().isDebug()) {
            StringBuilder message = new StringBuilder("输出视频宽高:" + videoWidth + "," + videoHeight + "  输出时长:" + (mediaMergeData.getDurationMS() / 1000f) + "秒" + "  播放模式:" + (mediaMergeData.getPlayMode() == 0 ? "同时播放":"顺序播放") + "\n");
            for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
                message.append(i + 1).append(". 放置位置:").append(mediaMergeData.getMediaMergeListInfos().get(i).getCenterX() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getCenterY());
                message.append(". 放置宽高:").append(mediaMergeData.getMediaMergeListInfos().get(i).getSizeW() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getSizeH());
                message.append(". 时长:").append(((float)mediaMergeData.getMediaMergeListInfos().get(i).getVideoDurationMS()/1000) + "秒");
                message.append(". 路径:").append(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath());
                message.append("\n");
            }
            HLanSoEditor.instance().showLog(TAG, message.toString());
        }
        videoLayout = new LSVideoLayout();
        videoLayout.setOnProgressListener(progressListener);
        // Reset before the job starts so a value left from an earlier step cannot make an
        // unfinished result look complete.
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                return videoLayout.executeScaleVideo(videoWidth, videoHeight, mediaMergeData);
            }

            @Override
            public void runOnUIThread(String path) {
                // A cancelled or incomplete run leaves isFinish false, so its partial file is
                // deleted without calling any callback. A file that is missing or empty at 100
                // percent is reported as an error and removed.
                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                        dealCompleted(path);
                    } else {
                      dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }
    /**
     * 执行视频合并,使用drawPadAllExecute2
     */
    private void executeMergeVideo2(MediaMergeData mediaMergeData) {
        // The whole timeline is sized by the merge duration in milliseconds times 1000. The
        // listeners are attached before any layer is added, and start() runs last, after the
        // optional watermark is ready.
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在制作多格视频drawPadAllExecute2");

        if (HLanSoEditor.instance().getBridaTixRequest().isDebug()) {
            StringBuilder message = new StringBuilder("输出视频宽高:" + videoWidth + "," + videoHeight + "  输出时长:" + (mediaMergeData.getDurationMS() / 1000f) + "秒" + "  播放模式:" + (mediaMergeData.getPlayMode() == 0 ? "同时播放":"顺序播放") + "\n");
            for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
                HLanSoEditor.instance().showLog(TAG,mediaMergeData.getMediaMergeListInfos().get(i).toString());
                message.append(i + 1).append(". 放置xy宽高:").append(mediaMergeData.getMediaMergeListInfos().get(i).getCenterX() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getCenterY() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getSizeW() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getSizeH());
                message.append(". 裁剪xy宽高:").append(mediaMergeData.getMediaMergeListInfos().get(i).getCutPositionX() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getCutPositionY() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getCutSizeW() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getCutSizeH());
                message.append(". 缩放宽高:").append(mediaMergeData.getMediaMergeListInfos().get(i).getScaleW() + "," + mediaMergeData.getMediaMergeListInfos().get(i).getScaleH());
                message.append(". 旋转:").append(mediaMergeData.getMediaMergeListInfos().get(i).getRotate());
                message.append(". 时长:").append((float)mediaMergeData.getMediaMergeListInfos().get(i).getVideoDurationMS()/1000f + "秒");
                message.append(". 音量:").append(mediaMergeData.getMediaMergeListInfos().get(i).getVolume());
                message.append(". 路径:").append(mediaMergeData.getMediaMergeListInfos().get(i).getMediaPath());
                message.append("\n");
            }
            HLanSoEditor.instance().showLog(TAG, message.toString());
        }

        try {
            //生成大小    时间
            drawPadAllExecute2 = new DrawPadAllExecute2(mActivity, videoWidth, videoHeight, mediaMergeData.getDurationMS()*1000);
            drawPadAllExecute2.setOnBridaTixSDKErrorListener((errCode) -> {
                dealError("合并失败", String.valueOf(errCode));
            });
            drawPadAllExecute2.setOnBridaTixSDKProgressListener((presentationTimeUs, percent) -> {
                dealProgress(percent);
                if(onProgressTimeListener !=null){
                    onProgressTimeListener.onListen(drawPadAllExecute2,presentationTimeUs*1000);
                }
            });
            drawPadAllExecute2.setOnBridaTixSDKCompletedListener(this::dealCompleted);

            // When background music exists and is not empty, every video layer's own audio is set
            // to volume 0 so only the music is heard.
            boolean isMusic = FileUtil.isFileExistAndHasInfo(setMusicPath);

            switch (mediaMergeData.getPlayMode()){
                case 0: // 同时播放
                    // Play mode 0 stacks every entry on one timeline from 0 to Long.MAX_VALUE.
                    // Entries with an empty path or a zero placement width or height are skipped.
                    for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
                        MediaMergeListInfo mediaMergeListInfo=mediaMergeData.getMediaMergeListInfos().get(i);
                        if(!TextUtils.isEmpty(mediaMergeListInfo.getMediaPath())&&mediaMergeListInfo.getSizeW()!=0 && mediaMergeListInfo.getSizeH()!=0){
                            switch (mediaMergeListInfo.getMediaType()) {
                                case 0: // 视频
                                    LSOVideoOption option = new LSOVideoOption(mediaMergeListInfo.getMediaPath());
                                    option.setAudioVolume(isMusic ? 0:mediaMergeListInfo.getVolume());
                                    option.setCropRect(mediaMergeListInfo.getCutPositionX(),mediaMergeListInfo.getCutPositionY(),mediaMergeListInfo.getCutSizeW(),mediaMergeListInfo.getCutSizeH());
                                    option.setScaleSize(mediaMergeListInfo.getScaleW(),mediaMergeListInfo.getScaleH());
                                    option.setRotateAngle(mediaMergeListInfo.getRotate());
                                    // Each video is cropped, scaled and rotated through its
                                    // option, then sized and centred on the canvas with the layer
                                    // calls.
                                    VideoFrameLayer layer = drawPadAllExecute2.addVideoLayer(option,0, Long.MAX_VALUE, true, true);
                                    layer.setScaledValue(mediaMergeListInfo.getSizeW(), mediaMergeListInfo.getSizeH());
                                    layer.setPosition(mediaMergeListInfo.getCenterX(), mediaMergeListInfo.getCenterY());
                                    break;
                                case 1: // 图片
                                    // Picture entries load from the cut media path, not the
                                    // original media path.
                                    LSOAsset asset = new LSOAsset(mediaMergeListInfo.getCutMediaPath());
                                    BitmapLayer bitmapLayer = drawPadAllExecute2.addBitmapLayer(asset,0,Long.MAX_VALUE);
                                    bitmapLayer.setScaledValue(mediaMergeListInfo.getSizeW(), mediaMergeListInfo.getSizeH());
                                    bitmapLayer.setPosition(mediaMergeListInfo.getCenterX(), mediaMergeListInfo.getCenterY());
                                    break;
                            }
                        }
                    }
                    break;
                case 1: // 顺序播放
                    // Play mode 1 places entries one after another, with ms as the running start
                    // time. For example, with durations of 3000 and 5000 ms, the second video runs
                    // from 3,000,000 to 8,000,000.
                    long ms=0;
                    for (int i = 0; i < mediaMergeData.getMediaMergeListInfos().size(); i++) {
                        MediaMergeListInfo mediaMergeListInfo=mediaMergeData.getMediaMergeListInfos().get(i);
                        if(!TextUtils.isEmpty(mediaMergeListInfo.getMediaPath())&&mediaMergeListInfo.getSizeW()!=0 && mediaMergeListInfo.getSizeH()!=0) {
                            switch (mediaMergeListInfo.getMediaType()) {
                                case 0: // 视频
                                    // A video that fails to load is skipped with only a stack
                                    // trace, and the timeline still advances by its duration.
                                    try {
                                        LSOVideoOption option = new LSOVideoOption(mediaMergeListInfo.getMediaPath());
                                        option.setAudioVolume(isMusic ? 0:mediaMergeListInfo.getVolume());
                                        option.setCropRect(mediaMergeListInfo.getCutPositionX(),mediaMergeListInfo.getCutPositionY(),mediaMergeListInfo.getCutSizeW(),mediaMergeListInfo.getCutSizeH());
                                        option.setScaleSize(mediaMergeListInfo.getScaleW(),mediaMergeListInfo.getScaleH());
                                        VideoFrameLayer layer=drawPadAllExecute2.addVideoLayer(option,ms*1000, (ms+mediaMergeListInfo.getVideoDurationMS()) * 1000,true,true);
                                        layer.setScaledValue(mediaMergeListInfo.getSizeW(),mediaMergeListInfo.getSizeH());
                                        // In this mode rotation is applied on the layer, while in
                                        // play mode 0 it is set on the option.
                                        layer.setRotate(mediaMergeListInfo.getRotate());
                                        layer.setPosition(mediaMergeListInfo.getCenterX(),mediaMergeListInfo.getCenterY());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case 1: // 图片
                                    LSOAsset asset = new LSOAsset(mediaMergeListInfo.getCutMediaPath());
                                    // Pictures in sequential mode still span the whole timeline
                                    // rather than their own slot, although their duration still
                                    // moves ms forward.
                                    BitmapLayer bitmapLayer = drawPadAllExecute2.addBitmapLayer(asset, 0, Long.MAX_VALUE);
                                    bitmapLayer.setScaledValue(mediaMergeListInfo.getSizeW(), mediaMergeListInfo.getSizeH());
                                    bitmapLayer.setPosition(mediaMergeListInfo.getCenterX(), mediaMergeListInfo.getCenterY());
                                    break;
                            }
                            // Only entries that pass the path and size check advance the start
                            // time, so skipped entries leave no gap.
                            ms += mediaMergeListInfo.getVideoDurationMS();
                        }
                    }
                    break;
                default:
                    // Any other play mode adds no media layers; the time listener gets -1, and the
                    // render still goes on.
                    if(onProgressTimeListener !=null){
                        onProgressTimeListener.onListen(this.drawPadAllExecute2,-1L);
                    }
                    break;
            }
            // The music is added as its own audio layer after the media layers, with the loop and
            // volume options from the setters.
            if (FileUtil.isFileExistAndHasInfo(setMusicPath)) {
                drawPadAllExecute2.addAudioLayer(setMusicPath, isMusicLoop, musicVolume);
            }
            if (isMergeAddWater) {
                HLanSoEditor.instance().getBridaTixRequest().getWaterBitmap(videoWidth, bitmap -> {
                    if (drawPadAllExecute2 == null) return;
                    if (bitmap != null) {
                        try {
                            LSOAsset asset = new LSOAsset(bitmap);
                            // The watermark is added without a time range, and its position
                            // follows the same bottom-left rule as in the concatenate path.
                            BitmapLayer bitmapLayer = drawPadAllExecute2.addBitmapLayer(asset);
                            bitmapLayer.setPosition(bitmapLayer.getLayerWidth()*1.0f/2, videoHeight-bitmapLayer.getLayerHeight()*1.0f/2);
                            HLanSoEditor.instance().showLog(TAG,"drawPadAllExecute2-添加水印 水印宽高："+bitmap.getWidth() + ","+bitmap.getHeight()+"  生成视频宽高："+videoWidth+","+videoHeight);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        HLanSoEditor.instance().showLog(TAG,"drawPadAllExecute2-水印bitmap为空");
                    }
                    drawPadAllExecute2.start();
                });
            } else {
                HLanSoEditor.instance().showLog(TAG,"drawPadAllExecute2-不添加水印");
                drawPadAllExecute2.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // As in the concatenate path, a setup failure here is reported to the user through
            // dealError.
            dealError("合并失败",e.getMessage());
        }
    }

    /**
     * Reverses the clip with LSOVideoReverse. On completion isBackPlay is cleared before
     * dealCompleted runs, so the reverse is not repeated. No error listener is attached, and a
     * failure while starting is reported through dealError.
     */
    private void backPlay(String path) {
        HLanSoEditor.instance().showLog(TAG,"backPlay");

        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在制作倒放视频");
        HLanSoEditor.instance().showLog(TAG, "输入视频:" + path);

        try {
            lsoVideoReverse = new LSOVideoReverse(path);
            lsoVideoReverse.setOnBridaTixSDKProgressListener(new OnLanSongSDKProgressListener() {
                @Override
                public void onBridaTixSDKProgress(long time, int percent) {
                    dealProgress(percent);
                }
            });
            lsoVideoReverse.setOnBridaTixSDKCompletedListener(new OnLanSongSDKCompletedListener() {
                @Override
                public void onBridaTixSDKCompleted(String dstPath) {
                    isBackPlay = false;
                     dealCompleted(dstPath);
                }
            });
            lsoVideoReverse.start();
        } catch (Exception e) {
            e.printStackTrace();
            dealError("操作失败",e.getMessage());
        }
    }

    /**
     * Runs the delete-logo command on a background thread; progress and isFinish come through
     * progressListener.
     */
    private void clearLogo(String path, int logoX, int logoY, int logoWidth, int logoHeight) {
        HLanSoEditor.instance().showLog(TAG,"clearLogo");

        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在去除水印");
        HLanSoEditor.instance().showLog(TAG, "输入视频:" + path
                + " 清除水印宽高:" + logoWidth + "," + logoHeight
                + " 清除水印位置:" + logoX + "," + logoY);
        videoEditor = new HVideoEditor();
        videoEditor.setOnProgressListener(progressListener);
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                return videoEditor.executeDeleteLogo(path, logoX, logoY, logoWidth, logoHeight);
            }
            @Override
            public void runOnUIThread(String path) {
                // Clears the onedo triggers once the logo pass returns, so dealCompleted does not
                // schedule an onedo pass after the logo is removed.
                isAddWater = false;
                isChangeMusic = false;
                isDoCut = false;

                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                        dealCompleted(path);
                    } else {
                       dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }

    /**
     * Extracts the audio to a new file. When it succeeds isGetMusic is cleared so the extraction
     * is not chained again, and then any later step such as cutAudio can run.
     */
    private void getMusicFromVideo(String path) {
        HLanSoEditor.instance().showLog(TAG,"getMusicFromVideo");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在提取音乐");
        HLanSoEditor.instance().showLog(TAG, "输入视频:" + path);
        videoEditor = new HVideoEditor();
        videoEditor.setOnProgressListener(progressListener);
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                return videoEditor.executeGetMp3FromVideo(path);
            }

            @Override
            public void runOnUIThread(String path) {
                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                        isGetMusic=false;
                         dealCompleted(path);
                    } else {
                       dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }

    /**
     * Uses its own AudioEditor listener, which also sets isFinish at 100 percent, because
     * AudioEditor reports progress through a different interface than progressListener.
     */
    private void cutAudio(String path, float startTimeS, float keepTimeS) {
        HLanSoEditor.instance().showLog(TAG,"cutAudio");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在裁剪音频");
        HLanSoEditor.instance().showLog(TAG, "输入音频:" + path
                + "  起始:" + startTimeS + "  长度:" + keepTimeS);
        audioEditor = new AudioEditor();
        audioEditor.setOnAudioEditorProgressListener(new AudioEditor.onAudioEditorProgressListener() {
            @Override
            public void onProgress(AudioEditor remixer, int percent) {
                if (percent == 100) {
                    isFinish = true;
                }
                dealProgress(percent);
            }
        });
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                return audioEditor.executeCutAudio(path, startTimeS, keepTimeS);
            }

            @Override
            public void runOnUIThread(String path) {
                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                        // Clearing isCutAudio before dealCompleted ends the chain; otherwise
                        // dealCompleted would cut the already cut audio again.
                        isCutAudio=false;
                        dealCompleted(path);
                    } else {
                        dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }

    /**
     * 删除音乐. 提取视频中的画面.
     */
    private void clearMusicFromVideo(String path) {
        // Keeps only the video track of the file; when it succeeds isMute is cleared, so the muted
        // file goes on to the final completion.
        HLanSoEditor.instance().showLog(TAG,"clearMusicFromVideo");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在删除音乐");
        HLanSoEditor.instance().showLog(TAG, "输入视频:" + path);
        videoEditor = new HVideoEditor();
        videoEditor.setOnProgressListener(progressListener);
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                return videoEditor.executeGetVideoTrack(path);
            }

            @Override
            public void runOnUIThread(String path) {
                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                        isMute=false;
                        dealCompleted(path);
                    } else {
                        dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }

    /**
     * Mirrors the clip in the direction chosen by mirrorOrientation; when it succeeds
     * isMirrorVideo is cleared so dealCompleted can move on to the after-mirror watermark pass.
     */
    private void mirrorVideo(String path) {
        HLanSoEditor.instance().showLog(TAG,"mirrorVideo");

        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在制作镜像视频");
        HLanSoEditor.instance().showLog(TAG, "输入视频:" + path);
        videoEditor = new HVideoEditor();
        videoEditor.setOnProgressListener(progressListener);
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                return mirrorOrientation == 0 ? videoEditor.executeVideoMirrorV(path) : videoEditor.executeVideoMirrorH(path);
            }

            @Override
            public void runOnUIThread(String path) {
                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                        isMirrorVideo=false;
                         dealCompleted(path);
                    } else {
                        dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }

    /**
     * Changes the playback speed as a single pass; no flag is cleared here, so a pending watermark
     * still triggers an onedo pass afterwards.
     */
    private void changeVideoSpeed(String path, float speed) {
        HLanSoEditor.instance().showLog(TAG,"changeVideoSpeed");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在调整视频播放速度");
        HLanSoEditor.instance().showLog(TAG, "输入视频:" + path + " 速度值:" + speed);
        videoEditor = new HVideoEditor();
        videoEditor.setOnProgressListener(progressListener);
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                return videoEditor.executeAdjustVideoSpeed(path, speed);
            }
            @Override
            public void runOnUIThread(String path) {
                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                         dealCompleted(path);
                    } else {
                        dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }

    /**
     * Reads the source frame size first and converts at that size. If the file cannot be probed,
     * the background task returns null, and that result goes through the same isFinish check.
     */
    private void videoToGif(String path) {
        HLanSoEditor.instance().showLog(TAG,"videoToGif");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步，总进度:" + (totalPercent == 0 ? 100 : totalPercent) + ": 正在制作视频转GIF");
        HLanSoEditor.instance().showLog(TAG, "输入视频:" + path);
        videoEditor = new HVideoEditor();
        videoEditor.setOnProgressListener(progressListener);
        isFinish = false;
        new TaskManager<String>() {
            @Override
            public String runOnBackgroundThread() {
                String gifPath;
                MediaInfo mediaInfo = new MediaInfo(path);
                if (mediaInfo.prepare()) {
                    gifPath = videoEditor.executeConvertVideoToGif(path, 5, mediaInfo.getWidth(), mediaInfo.getHeight(), 1.0f);
                    mediaInfo.release();
                    return gifPath;
                } else {
                    return null;
                }
            }

            @Override
            public void runOnUIThread(String path) {
                if (isFinish) {
                    if (FileUtil.isFileExistAndHasInfo(path)) {
                        isVideoToGif = false;
                        dealCompleted(path);
                    } else {
                        dealError("制作失败","文件异常并已删除" + path);
                        FileUtil.deleteFile(path);
                    }
                } else {
                    FileUtil.deleteFile(path);
                }
            }
        }.start();
    }
    /**==========================================以上是执行部分=======================================================**/

    /**==========================================以下是结果部分=================================================**/
    private onVideoEditorProgressListener progressListener = (editor, percent) -> {
        // Shared by the HVideoEditor and LSVideoLayout passes; reaching 100 percent is the only
        // event that marks a background result as complete.
        if (percent == 100) {
            isFinish = true;
        }
       dealProgress(percent);
    };




    /**
     * Builds the dialog only once, using the tips and totalPercent current at that moment, so
     * later steps reuse it and only show it again. Closing it through its listener calls doCancel.
     */
    private void initProgress() {
        if (isShowDefaultProgress) {
            if (progressDialog == null) {
                if (mICustomProgress != null) {
                    progressDialog = mICustomProgress.newInstance(tips, totalPercent);
                } else {
                    progressDialog = LSEProgressDialog.newInstance(tips, totalPercent);
                }
                progressDialog.setOnListener(new OnSimpleListener() {
                    @Override
                    public void onListen() {
                        doCancel();
                    }
                });
            }
            progressDialog.show(mActivity);
        }
    }

    /**
     * Central step router. The flags are checked in a fixed priority order: onedo triggers,
     * reverse, mirror, after-mirror watermark, GIF, audio cut, music extraction, mute. The first
     * one set starts the next pass on resultPath with index increased by one. When none are set,
     * the job ends and the state is reset for the next job.
     */
    private void dealCompleted(String resultPath) {
        HLanSoEditor.instance().showLog(TAG,"dealCompleted");
        HLanSoEditor.instance().showLog(TAG, "第" + (index + 1) + "步处理完成:" + resultPath);
        if (HLanSoEditor.instance().getBridaTixRequest().isDebug()) {
            MediaInfo mediaInfo = new MediaInfo(resultPath);
            if (mediaInfo.prepare()) {
                HLanSoEditor.instance().showLog(TAG, "文件大小:" + mediaInfo.fileLength / 1024f / 1024f
                        + "MB  视频时长:" + mediaInfo.vDuration + "秒  音乐时长:" + mediaInfo.aDuration + "秒  视频宽高:" + mediaInfo.getWidth() + "," + mediaInfo.getHeight());
                mediaInfo.release();
            }
        }


            if (isAddWater || isChangeMusic|| isDoCut) {
                index += 1;
                executeOnedo(resultPath);
            } else if (isBackPlay) {
                index += 1;
                backPlay(resultPath);
            } else if (isMirrorVideo) {
                index += 1;
                mirrorVideo(resultPath);
            } else if(isMirrorAddWater){
                // Turns the watermark back on for one last onedo pass, and resets the time cut and
                // crop area because the first pass already applied them to this file.
                isAddWater = true;
                isMirrorAddWater = false;
                index += 1;
                startTimeMs = 0;
                endTimeMs = 0;//时间已经处理,这里重置.
                cutAreaBean =null;
                executeOnedo(resultPath);
            } else if (isVideoToGif) {
                index += 1;
                videoToGif(resultPath);
            }else if(isCutAudio){
                index += 1;
                // Converts the stored milliseconds to seconds; for example, startTimeMs 2000 and
                // cutKeepTimeMs 15000 become 2.0 and 15.0.
                cutAudio(resultPath,startTimeMs/1000f,cutKeepTimeMs/1000f);
            }else if(isGetMusic){
                index += 1;
                 getMusicFromVideo(resultPath);
            }else if(isMute){
                index += 1;
                clearMusicFromVideo(resultPath);
            }
            else{
                // Final step: the counters and dialog are reset so the same editor can start a new
                // job from step one.
                isFinish = false;
                totalPercent = 0;
                index = 0;
                cancelTips = "";
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                HLanSoEditor.instance().showLog(TAG, "结束");
                // A finish listener takes the result and skips the result screens. Without one,
                // GIF jobs go to the image result screen, and other jobs are probed first.
                if (onFinishListener != null) {
                    onFinishListener.onListen(resultPath);
                } else {
                    if (bridaTixVideoCutType == BridaTixVideoCutType.customVideoGif) {
                        HLanSoEditor.instance().getBridaTixRequest().jumpToImageResult(mActivity, resultPath, BridaTixVideoCutType.customVideoGif);
                    } else {
                        MediaInfo mediaInfo = new MediaInfo(resultPath);
                        if (mediaInfo.prepare()) {
                            // A file with both durations at zero, or with zero length, counts as a
                            // failed result even though every step reported success.
                            if ((mediaInfo.vDuration == 0 && mediaInfo.aDuration == 0) || mediaInfo.fileLength == 0) {
                                mediaInfo.release();
                                dealError("处理失败","视频大小时长异常");
                            }else{
                                mediaInfo.release();
                                HLanSoEditor.instance().getBridaTixRequest().jumpToVideoResult(mActivity, resultPath, inputPath, bridaTixVideoCutType);
                            }
                        }else{
                            dealError("处理失败","mediaInfo.prepare fail");
                        }
                    }
                }
            }
    }


    /**
     * Fans each progress value out to the optional log, the dialog together with the current step
     * index and tips, and the caller's listener.
     */
    private void dealProgress(int percent) {
        if (isShowProgressLog) {
            HLanSoEditor.instance().showLog("progress", String.valueOf(percent));
        }
        if (isShowDefaultProgress && progressDialog != null) {
            progressDialog.showProgressDialog(percent, index,tips);
        }
        if (onProgressListener != null) {
            onProgressListener.onListen(percent);
        }
    }

    /**
     * Shows the user message, or a generic one when it is empty, and logs the detail. It then
     * stops every engine and passes only the user message to the error listener.
     */
    private void dealError(String showTips,String logTips) {
        HLanSoEditor.instance().showLog(TAG, "dealError");
        if (!TextUtils.isEmpty(showTips)) {
            UIHelper.showToastShort(showTips);
        }else{
            UIHelper.showToastShort("操作失败");
        }
        HLanSoEditor.instance().showLog(logTips);

        justCancelNoOther();
        if (onErrorListener != null) {
            onErrorListener.onListen(showTips);
        }
    }

    /**
     * User or dialog cancel: shows the cancel toast if one is set, stops all engines and notifies
     * the cancel listener. cancelTips is then nulled so a second call shows no toast and passes
     * null.
     */
    public void doCancel() {
        HLanSoEditor.instance().showLog(TAG, "doCancel");
        if(!TextUtils.isEmpty(cancelTips)){
            UIHelper.showToastShort(cancelTips);
        }
        justCancelNoOther();

        if (onCancelListener != null) {
            onCancelListener.onListen(cancelTips);
        }
        cancelTips=null;

    }

    /**
     * 取消,不删除文件
     */
    private void justCancelNoOther() {
        // Releases each engine that exists and sets its reference to null, so calling this twice
        // is harmless and the next executeOnedo builds a new engine. Partial output files are not
        // deleted here; the isFinish check in each background task handles them.
        HLanSoEditor.instance().showLog(TAG, "justCancelNoOther");
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (lsOneDo2 != null) {
            lsOneDo2.doRelease();
            lsOneDo2 = null;
        }
        if (videoLayout != null) {
            videoLayout.cancel();
            videoLayout = null;
        }
        if (videoEditor != null) {
            videoEditor.cancel();
            videoEditor = null;
        }
        if (audioEditor != null) {
            audioEditor.cancel();
            audioEditor = null;
        }
        if (drawPadAllExecute2 != null) {
            drawPadAllExecute2.cancel();
            drawPadAllExecute2 = null;
        }
        if (lsoVideoReverse != null) {
            lsoVideoReverse.cancel();
            lsoVideoReverse = null;
        }
    }

    public void setOnFinishListener(OnListener<String> listener) {
        this.onFinishListener = listener;
    }

    public void setBridaTixVideoCutType(BridaTixVideoCutType bridaTixVideoCutType) {
        this.bridaTixVideoCutType = bridaTixVideoCutType;
    }

    public void setOnErrorListener(OnListener<String> listener) {
        this.onErrorListener = listener;
    }

    public void setOnCancelListener(OnListener<String> listener) {
        this.onCancelListener = listener;
    }

    /**
     * Giving a non-null listener turns off the built-in dialog, so progress reaches only the
     * caller; passing null does not turn the dialog back on.
     */
    public void setOnProgressListener(OnListener<Integer> listener) {
        this.onProgressListener = listener;
        if (onProgressListener != null) {
            isShowDefaultProgress = false;
        }
    }

    /**
     * Used only by the drawPad merge and concatenate paths.
     */
    public void setOnProgressTimeListener(OnListener2<DrawPadAllExecute2,Long> listener) {
        this.onProgressTimeListener = listener;
    }
}
