/*
 * Plays a single video in a TextureView through JJMediaPlayer, with no title shown. Path, volume,
 * tag and the play or pause choice may be set before or after the view exists: each setter stores
 * the value and, once initUI has created the player, forwards it at once, while initUI applies
 * whatever was stored earlier.
 */
package com.pritedex.base.fragment;

import android.text.TextUtils;
import android.view.TextureView;

import com.pritedex.base.R;
import com.pritedex.base.util.video.JJMediaPlayer;

public class VideoFragment extends BaseFragment {
    /**
     * Whether playback should keep running after preparing; false by default, so a video prepared
     * in initUI is started and then paused until doStart is called.
     */
    private boolean isStartWhenPrepared;
    private JJMediaPlayer jjMediaPlayer;
    private String videoPath;
    private float volume = 1f;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        if (jjMediaPlayer != null) {
            jjMediaPlayer.doPrepare(videoPath);
            // Start followed by pause leaves a newly set video paused, whatever
            // isStartWhenPrepared holds.
            jjMediaPlayer.doStart();
            jjMediaPlayer.doPause();
        }
    }

    private String TAG = "VideoFragment";

    public void setTAG(String TAG) {
        this.TAG = TAG;
        if (jjMediaPlayer != null) {
            jjMediaPlayer.setTAG(TAG);
        }
    }


    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    public void initUI() {
        TextureView textureView = mView.findViewById(R.id.fv_textureView);
        jjMediaPlayer = new JJMediaPlayer(getContext(), textureView);

        jjMediaPlayer.setTAG(TAG);
        if (!TextUtils.isEmpty(videoPath)) {
            jjMediaPlayer.doPrepare(videoPath);
            jjMediaPlayer.setVoice(volume);
            jjMediaPlayer.doStart();
            if (!isStartWhenPrepared) {
                jjMediaPlayer.doPause();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // jjMediaPlayer is created only in initUI, so this relies on initUI having run for this
        // view.
        jjMediaPlayer.doRelease();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jj_frag_video;
    }

    public void doStart() {
        isStartWhenPrepared = true;
        if (jjMediaPlayer != null) {
            jjMediaPlayer.doStart();
        }
    }

    public void doPause() {
        isStartWhenPrepared = false;
        if (jjMediaPlayer != null) {
            jjMediaPlayer.doPause();
        }
    }

    public void setVoice(float voice) {
        this.volume = voice;
        if (jjMediaPlayer != null) {
            jjMediaPlayer.setVoice(voice);
        }
    }
}
