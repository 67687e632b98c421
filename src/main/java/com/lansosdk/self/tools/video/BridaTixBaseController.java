/*
 * Drives the overlay views of a video player: a thumbnail image, a loading indicator and a pause
 * layout, all found inside a content view by initBaseController, which must run before the other
 * UI methods. Subclasses supply playback through the VideoController methods (isPlaying, doStart,
 * doPause) and the video view through getVideoView, and they call the onUI methods as playback
 * moves through preparing, buffering, starting, first frame and pausing. Each onUI method sets the
 * visibility of the three views for that state, and the start and pause states also set the
 * keep-screen-on flag of the video view. A tap on the control area toggles playback and then
 * notifies an optional click listener.
 */
package com.lansosdk.self.tools.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pritedex.base.jk.LoadingBaseView;
import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.video.VideoController;
import com.pritedex.glide.GlideUtil;
import com.lansosdk.self.base.HLanSoEditor;
import com.lansosdk.videoeditor.R;

/**
 * <pre>
 *     desc   : Controller基类
 * </pre>
 */
public abstract class BridaTixBaseController implements VideoController {

    private static final String TAG = "VideoController MyVideoSysController";

    /**
     * A single optional listener, called after every tap on the control area has toggled playback;
     * setOnControllerClickListener replaces it rather than adding another.
     */
    private OnSimpleListener onControllerClickListener;

    private ImageView thumbImageView;

    private LoadingBaseView loadingView;

    private View pauseLayout;

    /**
     * When false, onUIPausing keeps the pause layout hidden; it defaults to true, so the pause
     * layout shows unless setShowPauseUI turns it off.
     */
    private boolean isShowPauseUI = true;

    /**
     * The subclass's video surface view; onUIPausing and onUIStarting set its keep-screen-on flag
     * and skip that step when it is null.
     */
    public abstract View getVideoView();

    /**
     * Until this runs the three view fields are null, so the onUI methods that check loadingView
     * return early, and onUIFirstShow needs thumbImageView to be set already. The initial state is
     * loading shown and animating, pause hidden and thumbnail shown.
     */
    void initBaseController(View contentView) {
        thumbImageView = contentView.findViewById(R.id.lt_vt_ImageView);
        loadingView = contentView.findViewById(R.id.lt_loading_view_control);
        pauseLayout = contentView.findViewById(R.id.lt_vt_pause);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
        pauseLayout.setVisibility(View.GONE);
        thumbImageView.setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.lt_vt_control).setOnClickListener(new OnClickNoDoubleListener() {
            @Override
            public void onClick1(View v) {
                // The tap branches on the subclass's isPlaying: while playing it pauses, and in
                // any other state, such as paused or not yet prepared, it calls doStart.
                if (isPlaying()) {
                    HLanSoEditor.instance().showLog(TAG, "onAdClick doPause");
                    doPause();
                } else {
                    HLanSoEditor.instance().showLog(TAG, "onAdClick doStart");
                    doStart();
                }
                // Notified after doPause or doStart has returned, on every tap, whichever way the
                // toggle went.
                if (onControllerClickListener != null) {
                    onControllerClickListener.onListen();
                }
            }
        });
    }

    /**
     * 资源缓冲触发
     */
    public void onUIBuffering(boolean isBuffering) {
        // Returns early when initBaseController has not yet set the views.
        if (loadingView == null) {
            return;
        }
        // Only the loading indicator changes here; the pause layout and the thumbnail keep
        // whatever state the last start, pause or prepare call gave them.
        if (isBuffering) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.stop();
        }
    }

    /**
     * 是否显示暂停图标
     */
    public void setShowPauseUI(boolean showPauseUI) {
        isShowPauseUI = showPauseUI;
    }

    /**
     * 暂停时
     */
    public void onUIPausing() {
        if (loadingView == null) {
            return;
        }
        HLanSoEditor.instance().showLog(TAG, "onPause");
        loadingView.setVisibility(View.GONE);
        loadingView.stop();
        // The pause layout follows setShowPauseUI, while the loading indicator is always stopped,
        // since a paused player is not buffering.
        pauseLayout.setVisibility(isShowPauseUI ? View.VISIBLE : View.GONE);
        // Lets the screen turn off while paused; onUIStarting sets the flag back to true.
        if (getVideoView() != null) getVideoView().setKeepScreenOn(false);
    }

    /**
     * 开始播放前/播放中
     */
    public void onUIStarting() {
        if (loadingView == null) {
            return;
        }
        HLanSoEditor.instance().showLog(TAG, "onUIStarting");
        loadingView.setVisibility(View.GONE);
        loadingView.stop();
        pauseLayout.setVisibility(View.GONE);
        if (getVideoView() != null) getVideoView().setKeepScreenOn(true);
    }

    /**
     * 开始播放第一帧触发
     */
    public void onUIFirstShow() {
        // Acts only while the thumbnail is still visible, which after onUIPreparing means the
        // first start; it hides the thumbnail 200 ms later rather than at once, and later calls do
        // nothing because it is already gone.
        if (thumbImageView.getVisibility() == View.VISIBLE) {
            thumbImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    thumbImageView.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * 准备前触发UI监听,显示缩略图
     */
    public void onUIPreparing(String imageUrl, String thumbnailImageUrl) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
        pauseLayout.setVisibility(View.GONE);
        thumbImageView.setVisibility(View.VISIBLE);
        // Clears both the bitmap and the drawable so the previous video's image is not shown while
        // the new one loads or when no URL is given.
        thumbImageView.setImageBitmap(null);
        thumbImageView.setImageDrawable(null);
        //图片地址为空,不加载缩略图
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(thumbnailImageUrl)) {
            return;
        }
        // The thumbnail URL wins when both are present; the full image URL is used only when the
        // thumbnail URL is empty, and only the thumbnail path passes the extra default-image and
        // numeric arguments to setSimpleBlur.
        if (TextUtils.isEmpty(thumbnailImageUrl)) {
            GlideUtil.instance().setSimpleBlur(thumbImageView.getContext(), imageUrl, thumbImageView);
        } else {
            GlideUtil.instance().setSimpleBlur(thumbImageView.getContext(), thumbnailImageUrl, thumbImageView,
                    HLanSoEditor.instance().getBridaTixRequest().getDefaultIdLS(), 12, 4);
        }
    }

    public void setOnControllerClickListener(OnSimpleListener onControllerClickListener) {
        this.onControllerClickListener = onControllerClickListener;
    }
}
