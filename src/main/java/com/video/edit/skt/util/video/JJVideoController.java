/*
 * Drives a video view on top of JJMediaPlayerV3: it inflates the controller layout into the given
 * container, renders into a TextureView, and switches the thumbnail, loading spinner and pause
 * overlay as the player reports its states. The player's notice hooks call the overrides below in
 * order: path change, preparing, prepared, then playing and loading changes. The thumbnail and
 * spinner appear only on the first prepare after each new media path. Clicks on the control view
 * toggle between pause and start.
 */
package com.video.edit.skt.util.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritedex.base.util.UIHelper;
import com.pritedex.base.util.video.JJMediaPlayerV3;
import com.pritedex.base.widget.RotateImageView;
import com.pritedex.glide.GlideUtil;
import com.video.edit.skt.R;

public class JJVideoController extends JJMediaPlayerV3 implements View.OnClickListener {
    private final String TAG = "JJVideoController";

    private TextureView textureView;
    private View pauseV;
    private ImageView thumbIv;
    private RotateImageView loadingV;

    /**
     * True only between onPreparedNotice and the next onDoPreparingNotice or doRelease.
     */
    private boolean isPrepared;

    private boolean isPauseViewEnable = true;

    private ImageView.ScaleType thumbScaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * Cleared by the first preparing notice and set again on each media path change, so later
     * re-prepares of the same path show no thumbnail or spinner.
     */
    private boolean isShouldShowThumbAndLoading = true;

    /**
     * Placeholder drawable for thumbnail loading; subclasses can override it.
     */
    protected int getDefaultThumbId() {
        return R.drawable.trans;
    }

    public JJVideoController(Context context, ViewGroup viewGroup) {
        super(context);
        init(viewGroup);
    }

    private void init(ViewGroup viewGroup) {
        // The layout is attached to viewGroup, so the views below are looked up on viewGroup
        // itself; a container that already holds views with these ids would return the first
        // match.
        LayoutInflater.from(context).inflate(R.layout.jj_video_controller, viewGroup, true);

        textureView = viewGroup.findViewById(R.id.jvc_textureView);
        View controlV = viewGroup.findViewById(R.id.jvc_control);
        thumbIv = viewGroup.findViewById(R.id.jvc_imageView);
        loadingV = viewGroup.findViewById(R.id.jvc_loading);
        pauseV = viewGroup.findViewById(R.id.jvc_pause);

        // The TextureView is handed to the player as its render target before any prepare call.
        setSurface(textureView);
        controlV.setOnClickListener(this);

        pauseV.setVisibility(View.GONE);
        thumbIv.setVisibility(View.VISIBLE);
        loadingV.setVisibility(View.GONE);

        thumbIv.setScaleType(thumbScaleType);
    }

    public View getSurfaceView() {
        return textureView;
    }

    public void setThumbScaleType(ImageView.ScaleType startScaleType) {
        this.thumbScaleType = startScaleType;
        if (thumbIv != null) {
            thumbIv.setScaleType(startScaleType);
        }
    }

    public void doPrepareUI(String videoUrl, String thumbUrl) {
        // Resets the UI before a prepare: thumbnail shown, spinner hidden, and the pause view
        // hidden only when it is enabled.
        thumbIv.setVisibility(View.VISIBLE);
        loadingV.setVisibility(View.GONE);
        if (isPauseViewEnable) {
            pauseV.setVisibility(View.GONE);
        }
        //缩略图
        if (!TextUtils.isEmpty(thumbUrl)) {
            // Prefers thumbUrl and falls back to videoUrl; the last argument is true only for
            // CENTER_CROP. When both are empty the thumbnail stays visible with whatever image it
            // already had.
            GlideUtil.instance().setSimpleBlur(context, thumbUrl, thumbIv, getDefaultThumbId(), true,
                    thumbScaleType == ImageView.ScaleType.CENTER_CROP);
        } else if (!TextUtils.isEmpty(videoUrl)) {
            GlideUtil.instance().setSimpleBlur(context, videoUrl, thumbIv, getDefaultThumbId(), true,
                    thumbScaleType == ImageView.ScaleType.CENTER_CROP);
        }
    }

    public void setPauseViewEnable(boolean pauseViewEnable) {
        isPauseViewEnable = pauseViewEnable;
        if (!isPauseViewEnable) {
            if (pauseV != null) {
                pauseV.setVisibility(View.GONE);
            }
        }
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    @Override
    public void doRelease() {
        super.doRelease();
        isPrepared = false;
    }

    @Override
    protected void onMediaPathChangeNotice() {
        super.onMediaPathChangeNotice();
        isShouldShowThumbAndLoading = true;
    }

    @Override
    protected void onDoPreparingNotice() {
        super.onDoPreparingNotice();
        if (isPauseViewEnable) {
            pauseV.setVisibility(View.GONE);
        }
        if (isShouldShowThumbAndLoading) {
            isShouldShowThumbAndLoading = false;
            thumbIv.setVisibility(View.VISIBLE);
            loadingV.start();
            loadingV.setVisibility(View.VISIBLE);
        }
        isPrepared = false;
    }

    @Override
    protected void onPreparedNotice(MediaPlayer mp) {
        super.onPreparedNotice(mp);
        loadingV.stop();
        loadingV.setVisibility(View.GONE);
        if (isPauseViewEnable) {
            // After prepare the pause view is hidden if playback will start on its own, and shown
            // if the player is waiting for a start call.
            if (isNeedStart()) {
                pauseV.setVisibility(View.GONE);
            } else {
                pauseV.setVisibility(View.VISIBLE);
            }
        }
        isPrepared = true;
    }

    @Override
    protected void onPlayingChangeNotice(boolean isPlaying) {
        super.onPlayingChangeNotice(isPlaying);
        if (isPlaying) {
            UIHelper.showLog(TAG, "onStart");
            if (thumbIv.getVisibility() == View.VISIBLE) {
                // The thumbnail is removed 200 ms after playback starts, so it covers the surface
                // for that time; if it is already hidden the pause view is cleared at once.
                thumbIv.postDelayed(() -> {
                    thumbIv.setVisibility(View.GONE);
                    if (isPauseViewEnable && isPlaying()) {
                        pauseV.setVisibility(View.GONE);
                    }
                }, 200);
            } else {
                if (isPauseViewEnable) {
                    pauseV.setVisibility(View.GONE);
                }
            }
            // Keeps the screen on and holds audio focus only while playing; both are released on
            // pause.
            textureView.setKeepScreenOn(true);
            UIHelper.getAudioFocus();
        } else {
            UIHelper.showLog(TAG, "onPaused");
            if (isPauseViewEnable) {
                pauseV.setVisibility(View.VISIBLE);
            }
            textureView.setKeepScreenOn(false);
            UIHelper.removeAudioFocus();
        }
    }

    @Override
    protected void onLoadingNotice(boolean isLoading) {
        super.onLoadingNotice(isLoading);
        if (isLoading) {
            UIHelper.showLog(TAG, "onLoadStart");
            loadingV.setVisibility(View.VISIBLE);
            loadingV.start();
        } else {
            UIHelper.showLog(TAG, "onLoadEnd");
            loadingV.setVisibility(View.GONE);
            loadingV.stop();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.jvc_control:
                if (isPauseViewEnable) {
                    // With the pause view enabled, its visibility stands for the state: GONE is
                    // treated as playing, so a click pauses and shows it, otherwise it hides it
                    // and starts. Without it, isPlaying decides.
                    if (pauseV.getVisibility() == View.GONE) {
                        //pause
                        pauseV.setVisibility(View.VISIBLE);
                        doPause();
                    } else {
                        //playing
                        pauseV.setVisibility(View.GONE);
                        doStart();
                    }
                } else {
                    if (isPlaying()) {
                        doPause();
                    } else {
                        doStart();
                    }
                }
                break;
        }

    }
}
