/*
 * Plays the file at videoPath with an Android MediaPlayer on a TextureView, while a ChooseAreaView
 * laid over the video lets the user select a crop rectangle. The constructor inflates the layout
 * into the given ViewGroup and waits for the SurfaceTexture; setVideoInfo supplies the path and
 * dimensions, and whichever of the two arrives last calls prepare, which builds a new player and
 * starts playback once it is prepared. setVideoViewGroupSize fits the video's aspect ratio into
 * the container and sizes the selection area to match, and getCoordinateData maps the selection
 * back to video pixels. doStart and doPause drive the player and the overlay states of
 * BridaTixBaseController together.
 */
package com.lansosdk.self.tools.video;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.video.OnVideoPrepareListener;
import com.pritedex.base.util.video.OnVideoStatusListener;
import com.pritedex.base.widget.ChooseAreaView;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.self.tools.bean.TrimmerCoordinateBean;
import com.lansosdk.self.tools.listener.OnMyVideoStatusListener;
import com.lansosdk.self.tools.listener.OnVideoSeekListener;
import com.lansosdk.videoeditor.R;
import com.lansosdk.videoeditor.oldVersion.TextureRenderView2;

import java.io.IOException;

/**
 * <pre>
 *     desc   : 默认视频Controller
 * </pre>
 */
public class BridaTixVideoSysController extends BridaTixBaseController {

    private static final String TAG = "VideoController BridaTixVideoSysController";

    private final ViewGroup videoViewGroup;

    private TextureRenderView2 textureView;

    private Surface surface;

    private ChooseAreaView chooseAreaView;

    private MediaPlayer mediaPlayer;

    private String videoPath;

    /**
     * Video size in pixels, set by setVideoInfo and overwritten with the player's own values once
     * it is prepared if those differ.
     */
    private int videoWidth;

    private int videoHeight;

    /**
     * 音视频可截取长宽
     */
    private int mayCropWidth;

    /**
     * Both -1 means a free selection; otherwise their ratio fixes the selection's width-to-height
     * ratio.
     */
    private int mayCropHeight;

    /**
     * MediaPlayer是否初始化完成
     */
    private boolean isPrepare;

    /**
     * 一定宽高显示比例的长宽
     */
    private int infoResultShowWidth;

    /**
     * getCoordinateData divides by these, so they stay zero until setVideoViewGroupSize has run
     * with a non-zero size.
     */
    private int infoResultShowHeight;

    /**
     * 根据设置父布局算出的长宽
     */
    private int layoutWidth;

    /**
     * Cached container size; once both are non-zero, initLayoutSize reuses them instead of waiting
     * for the group to be drawn.
     */
    private int layoutHeight;

    private OnVideoSeekListener onVideoSeekListener;

    private OnMyVideoStatusListener onMyVideoStatusListener;

    private OnVideoStatusListener onVideoStatusListener;

    /**
     * The group is stored before the null check, but with a null activity or group nothing is
     * inflated and the view fields stay null. Any existing children are removed so the inflated
     * layout is the group's only child.
     */
    public BridaTixVideoSysController(Activity activity, ViewGroup videoViewGroup) {
        this.videoViewGroup = videoViewGroup;
        if (videoViewGroup == null || activity == null) {
            return;
        }
        if (videoViewGroup.getChildCount() > 0) {
            videoViewGroup.removeAllViews();
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.bridatix_video_texture_bridatix, videoViewGroup, false);
        textureView = contentView.findViewById(R.id.lt_vt_ls_TextureView);
        chooseAreaView = contentView.findViewById(R.id.lt_chooseAreaView);
        // The two -1 values are MATCH_PARENT for width and height, so the content fills the group.
        videoViewGroup.addView(contentView, -1, -1);
        initBaseController(contentView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Wraps the texture for MediaPlayer.setSurface; if setVideoInfo has already given
                // a path, preparation starts now, otherwise setVideoInfo starts it later.
                BridaTixVideoSysController.this.surface = new Surface(surface);
                if (!TextUtils.isEmpty(videoPath)) {
                    prepare();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (BridaTixVideoSysController.this.surface != null) {
                    BridaTixVideoSysController.this.surface.release();
                    BridaTixVideoSysController.this.surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Hands the video size to the texture view, then computes the display box either from the
     * cached container size or, when none is cached, from the group's own size after it has been
     * drawn.
     */
    private void initLayoutSize() {
        textureView.setDisplayRatio(0);
        textureView.setVideoSize(videoWidth, videoHeight);
        if (layoutWidth != 0 && layoutHeight != 0) {
            setVideoViewGroupSize(layoutWidth, layoutHeight);
            return;
        }
        //父view未测量,等待测量完成后重新计算
        UIHelper.getViewDrawListen(videoViewGroup, () -> {
            setVideoViewGroupSize(videoViewGroup.getWidth(), videoViewGroup.getHeight());
        });
    }

    /**
     * Works before or after the surface exists; each call made while a surface is present rebuilds
     * the player through prepare, releasing the previous one.
     */
    public void setVideoInfo(String videoPath, int videoWidth, int videoHeight, int mayCropWidth, int mayCropHeight) {
        this.videoPath = videoPath;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.mayCropWidth = mayCropWidth;
        this.mayCropHeight = mayCropHeight;
        initLayoutSize();
        if (surface != null) {
            prepare();
        }
    }

    public void setVideoViewGroupSize(int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }
        layoutWidth = width;
        layoutHeight = height;
        // Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 container (ratio 0.5625) is wider
        // than the container, so the width is 1080 and the height is (int)(1080 / 1.78) = 607.
        float showVideoWHScale = videoWidth * 1f / videoHeight;
        //宽度按比例,高度根据宽度缩放或放大
        if (showVideoWHScale >= width * 1f / height) {
            infoResultShowWidth = width;
            infoResultShowHeight = (int) (width / showVideoWHScale);
        } else {//宽度根据比例缩放或放大
            infoResultShowHeight = height;
            infoResultShowWidth = (int) (height * showVideoWHScale);
        }
        chooseAreaView.setLayoutSize(infoResultShowWidth, infoResultShowHeight);
        // When a fixed ratio applies, a 1 and 1 crop size, for example, gives a ratio of 1.0, a
        // square selection.
        if (mayCropWidth == -1 && mayCropHeight == -1) {
            chooseAreaView.setFocusAuto(true);
        } else {
            chooseAreaView.setFocusAuto(false);
            chooseAreaView.setScaleWidthOfHeight(mayCropWidth * 1f / mayCropHeight);
        }
    }

    /**
     * Resets isPrepare and releases any previous player before building a new one, so repeated
     * calls leave only one player attached to the surface.
     */
    private void prepare() {
        isPrepare = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (onVideoSeekListener != null) {
                onVideoSeekListener.onSeekCompleteListener();
            }
        });
        // Completion is reported to both listener types, each only if set.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onVideoStatusListener != null) {
                onVideoStatusListener.onCompleted(mp);
            }
            if (onMyVideoStatusListener != null) {
                onMyVideoStatusListener.onCompleted(mp);
            }
        });
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setSurface(surface);
            // Registered before prepareAsync so the callback is in place when preparation
            // finishes.
            mediaPlayer.setOnPreparedListener(mp -> {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                int videoDuration = mediaPlayer.getDuration();
                if (onVideoStatusListener != null) {
                    onVideoStatusListener.onPrepare(videoWidth, videoHeight);
                }
                if (onMyVideoStatusListener != null) {
                    onMyVideoStatusListener.onPrepare(videoWidth, videoHeight, videoDuration);
                }
                isPrepare = true;
                // When the real dimensions differ from those passed to setVideoInfo, the layout
                // and the selection box are rebuilt from the real ones before playback starts on
                // its own.
                if (videoWidth != BridaTixVideoSysController.this.videoWidth || videoHeight != BridaTixVideoSysController.this.videoHeight) {
                    BridaTixVideoSysController.this.videoWidth = videoWidth;
                    BridaTixVideoSysController.this.videoHeight = videoHeight;
                    HLanSoEditor.instance().showLog("videoW != videoWidth || videoH != videoHeight");
                    initLayoutSize();
                }
                doStart();
            });
            // Returns at once; the prepared listener above runs later. On an IOException the new
            // player stays unprepared and isPrepare stays false.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when there is no area view, when the whole frame is chosen or when there is no
     * result; otherwise it scales the display-pixel rectangle to video pixels. Example: a
     * 1920-wide video shown 1080 wide with left 108 gives 108 * 1920 / 1080 = 192. The returned
     * bean holds left, top, width and height.
     */
    public TrimmerCoordinateBean getCoordinateData() {
        if (chooseAreaView == null) {
            HLanSoEditor.instance().showLog("getCoordinateData chooseAreaView == null");
            return null;
        }
        if (chooseAreaView.isChooseAll()) {
            HLanSoEditor.instance().showLog("getCoordinateData chooseAreaView.isChooseAll()");
            return null;
        }
        float[] result = chooseAreaView.getResult();
        if (result == null) {
            return null;
        }
        int left = (int) (result[0] * videoWidth / infoResultShowWidth);
        int top = (int) (result[1] * videoHeight / infoResultShowHeight);
        int right = (int) (result[2] * videoWidth / infoResultShowWidth);
        int bottom = (int) (result[3] * videoHeight / infoResultShowHeight);
        HLanSoEditor.instance().showLog("getCoordinateData 执行裁剪 left = " + left + ",top = " + top + ",cropW = " + (right - left) + ",cropH = " + (bottom - top));
        return new TrimmerCoordinateBean(left, top, right - left, bottom - top);
    }

    @Override
    public boolean isPrepared() {
        return isPrepare;
    }

    @Override
    public boolean isPause() {
        // True only once prepared and not playing, so a player still preparing reports neither
        // paused nor playing.
        return mediaPlayer != null && isPrepare && !mediaPlayer.isPlaying();
    }

    @Override
    public void doPrepare(String imgUrl, String imgThumbnailUrl) {
    }

    @Override
    public void doPrepareUI(String imgUrl, String imgThumbnailUrl) {
        onUIPreparing(imgUrl, imgThumbnailUrl);
    }

    @Override
    public void doStart() {
        HLanSoEditor.instance().showLog(TAG, "doStart");
        if (mediaPlayer == null) {
            return;
        }
        if (onVideoStatusListener != null) {
            onVideoStatusListener.onStart();
        }
        if (onMyVideoStatusListener != null) {
            onMyVideoStatusListener.onStart();
        }
        mediaPlayer.start();
        onUIStarting();
        onUIFirstShow();
    }

    @Override
    public void doPause() {
        HLanSoEditor.instance().showLog(TAG, "doPause");
        if (mediaPlayer == null) {
            HLanSoEditor.instance().showLog(TAG, "doPause fail because videoTextureViewUtil==null");
            return;
        }
        // The player pauses first, then both listeners are told, then the pause overlay is shown
        // if setShowPauseUI allows it.
        mediaPlayer.pause();
        if (onVideoStatusListener != null) {
            onVideoStatusListener.onPause();
        }
        if (onMyVideoStatusListener != null) {
            onMyVideoStatusListener.onPause();
        }
        onUIPausing();
    }

    @Override
    public View getVideoView() {
        return textureView;
    }

    @Override
    public void doSeekTo(int time) {
        HLanSoEditor.instance().showLog(TAG, "doSeekTo");
        if (mediaPlayer == null) {
            return;
        }
        // The seekTo overload with a mode exists from API 26; SEEK_CLOSEST seeks to the frame
        // nearest the time, older releases use the default mode, and in both cases completion
        // reaches onVideoSeekListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(time, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(time);
        }
    }

    @Override
    public void doReStart() {
        HLanSoEditor.instance().showLog(TAG, "doReStart");
        doStart();
    }

    @Override
    public void doRelease() {
        // Without a player it returns before UIHelper.removeAudioFocus is called.
        HLanSoEditor.instance().showLog(TAG, "doRelease");
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
        UIHelper.removeAudioFocus();
    }

    @Override
    public boolean isPlaying() {
        // Also consulted by the base controller's tap handler to choose between pause and start.
        HLanSoEditor.instance().showLog(TAG, "isPlaying");
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setVoice(float volume) {
        HLanSoEditor.instance().showLog(TAG, "initDesktopVideoVoice volume：" + volume);
        if (mediaPlayer == null) {
            return;
        }
        // The same volume is applied to the left and right channels.
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            return null;
        }
        return mediaPlayer;
    }

    /**
     * Replaces rather than adds: one listener of each type is kept, as in addOnVideoStatusListener
     * and setOnVideoSeekListener.
     */
    public void addOnMyVideoStatusListener(OnMyVideoStatusListener onVideoStatusListener) {
        this.onMyVideoStatusListener = onVideoStatusListener;
    }

    @Override
    @Deprecated
    public void addOnVideoPrepareListener(OnVideoPrepareListener onVideoPrepareListener) {

    }

    public void setOnVideoSeekListener(OnVideoSeekListener onVideoSeekListener) {
        this.onVideoSeekListener = onVideoSeekListener;
    }

    @Override
    public void addOnVideoStatusListener(OnVideoStatusListener onVideoStatusListener) {
        this.onVideoStatusListener = onVideoStatusListener;
    }
}
