/*
 * Extends the library's JJVideoController with a dim mask, a crop-area selector sized to the shown
 * video, a once-per-process mobile-data warning before network playback, and a completion
 * callback. Every prepare overload passes through checkNoWifiEnable, which may show the warning
 * and then calls the matching super method. Crop settings go straight to ChooseAreaView, and
 * getChooseAreaResult reads the chosen area back.
 */
package com.video.edit.skt.util.video;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.jk.OnClickNoDoubleListener;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.util.NetWorkUtils;
import com.pritedex.base.util.UIHelper;
import com.pritedex.base.widget.ChooseAreaView;
import com.video.edit.skt.R;

public class MyVideoController extends com.pritedex.base.util.video.JJVideoController {
    private final FragmentActivity mActivity;
    /**
     * Static, so the mobile-data toast shows at most once for all instances in the process; this
     * class only ever sets it to true.
     */
    private static boolean isEnableWifiScanVideo = false;

    private final View maskLayout;
    private final ChooseAreaView chooseAreaView;
    private final View controlV;
    private boolean isShowMask = true;
    private boolean isShouldCrop;
    private float cropScaleWidthOfHeight;

    private OnSimpleListener onCompleteListener;

    public MyVideoController(FragmentActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
        mActivity = activity;
        maskLayout = viewGroup.findViewById(R.id.jvc_mask_layout);
        chooseAreaView = viewGroup.findViewById(R.id.jvc_chooseAreaView);

        // Starts with the mask visible and the crop view hidden, with a ratio of 0 because
        // cropScaleWidthOfHeight is still at its default here.
        maskLayout.setVisibility(isShowMask ? View.VISIBLE : View.GONE);
        chooseAreaView.setVisibility(!isShouldCrop ? View.GONE : View.VISIBLE);
        chooseAreaView.setScaleWidthOfHeight(cropScaleWidthOfHeight);

        controlV = viewGroup.findViewById(R.id.jvc_control);
    }

    public void setFullVideoClick(OnClickNoDoubleListener l) {
        // Replaces whatever click listener is currently set on jvc_control with the caller's
        // listener.
        controlV.setOnClickListener(l);
    }

    public void setShowMask(boolean showMask) {
        isShowMask = showMask;
        if (maskLayout != null) {
            maskLayout.setVisibility(isShowMask ? View.VISIBLE : View.GONE);
        }
    }

    public void setShouldCrop(boolean shouldCrop, float scaleWidthOfHeight) {
        isShouldCrop = shouldCrop;
        cropScaleWidthOfHeight = scaleWidthOfHeight;
        if (chooseAreaView != null) {
            chooseAreaView.setVisibility(shouldCrop ? View.VISIBLE : View.GONE);
            chooseAreaView.setScaleWidthOfHeight(scaleWidthOfHeight);
            // Turns automatic focus off for any ratio other than 0 or -1; for example 0.5625 calls
            // setFocusAuto(false) and 0 does not. Nothing here turns it back on.
            if (scaleWidthOfHeight != 0 && scaleWidthOfHeight != -1) {
                chooseAreaView.setFocusAuto(false);
            }
        }
    }

    @Override
    public void doPrepare(String url) {
        checkNoWifiEnable(url, () -> {
            // The real prepare runs through checkNoWifiEnable, so a null url skips it entirely.
            MyVideoController.super.doPrepare(url);
        });
    }

    @Override
    public void doPrepare(String url, boolean isStart) {
        checkNoWifiEnable(url, () -> {
            MyVideoController.super.doPrepare(url, isStart);
        });
    }

    @Override
    public void doPrepare(String url, boolean isStart, boolean playMusicOption) {
        checkNoWifiEnable(url, () -> {
            MyVideoController.super.doPrepare(url, isStart, playMusicOption);
        });
    }

    @Override
    public void doPrepareMusic(String url) {
        checkNoWifiEnable(url, () -> MyVideoController.super.doPrepareMusic(url));
    }

    @Override
    public void doPrepareVideo(String url) {
        checkNoWifiEnable(url, () -> MyVideoController.super.doPrepareVideo(url));
    }

    private void checkNoWifiEnable(String url, OnSimpleListener l) {
        // A null url returns before the callback, so the super prepare never runs and no error is
        // reported.
        if (url == null)
            return;
        // Only urls starting with "http", which includes "https", are checked against the network
        // type; local paths skip the check.
        if (url.startsWith("http")) {
            if (!NetWorkUtils.isWifiConnected(context)) {
                if (!isEnableWifiScanVideo) {
                    isEnableWifiScanVideo = true;
                    UIHelper.showToastShort("当前为非wifi网络，请注意流量消耗");
                }
            }
        }
        // The warning never blocks playback: the callback runs for every non-null url, on Wi-Fi or
        // not.
        l.onListen();
    }

    @Override
    protected void onEnsureVideoShowSizeNotice(int videoWidth, int videoHeight) {
        super.onEnsureVideoShowSizeNotice(videoWidth, videoHeight);
        // Resizes the crop view to the video's shown size only while it is visible; enabling crop
        // later leaves the old size until the next notice.
        if (chooseAreaView.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams params = chooseAreaView.getLayoutParams();
            params.width = videoWidth;
            params.height = videoHeight;
            chooseAreaView.setLayoutParams(params);
        }
    }

    @Override
    protected void onCompletionNotice(MediaPlayer mp) {
        super.onCompletionNotice(mp);
        if (onCompleteListener != null)
            onCompleteListener.onListen();
    }

    public void setOnCompleteListener(OnSimpleListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public float[] getChooseAreaResult() {
        // Returns null when the whole area is chosen, so callers must treat null as "no crop".
        if(chooseAreaView.isChooseAll()){
            return null;
        }
        return chooseAreaView.getResultF();
    }

}
