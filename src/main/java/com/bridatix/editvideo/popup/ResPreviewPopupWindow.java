/*
 * Full-screen preview of one picture or video of the media picker, with its check circle and the
 * picker's next button; the picker binds both and keeps the button's text in step.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.view.CircleCheckView;
import com.bridatix.editvideo.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * setResPath switches between the image and the video view, and isVideo remembers which one is
 * shown. pauseVideo and playVideo act only while a video is shown. Dismissing always stops
 * playback.
 */
public class ResPreviewPopupWindow extends BasePopupWindow {
    public CircleCheckView checkView;
    public TextView next;
    private final ImageView image;
    private final VideoView video;
    private boolean isVideo;

    public ResPreviewPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        checkView = contentView.findViewById(R.id.res_preview_check);
        next = contentView.findViewById(R.id.res_preview_next);
        image = contentView.findViewById(R.id.res_preview_image);
        video = contentView.findViewById(R.id.res_preview_video);
        View close = contentView.findViewById(R.id.res_preview_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
        // Each prepared video is set to loop, so the preview repeats until it is paused or
        // dismissed.
        if (video != null) video.setOnPreparedListener(mp -> mp.setLooping(true));
    }

    /**
     * Shows the picture, or plays the video, of the bean.
     */
    public void setResPath(MediaBean bean) {
        // bean must be non-null, and the image view is used without a null check.
        isVideo = bean.isVideo();
        if (isVideo && video != null) {
            image.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.setVideoURI(Uri.fromFile(new File(bean.path)));
            video.start();
        } else {
            // Stopping first halts a video shown by an earlier call before the picture replaces
            // it. Without a video view, a video bean falls through to this picture path.
            if (video != null) {
                video.stopPlayback();
                video.setVisibility(View.GONE);
            }
            image.setVisibility(View.VISIBLE);
            Glide.with(activity).load(new File(bean.path)).into(image);
        }
    }

    /**
     * Disabling also makes the button unclickable, so a button shown as greyed out cannot still
     * fire.
     */
    public void setNextBtnText(String text, int color, boolean clickable) {
        next.setText(text);
        next.setBackgroundColor(color);
        next.setClickable(clickable);
        next.setEnabled(clickable);
    }

    public void pauseVideo() {
        // This only pauses when something is actually playing.
        if (isVideo && video != null && video.isPlaying()) video.pause();
    }

    public void playVideo() {
        if (isVideo && video != null) video.start();
    }

    @Override
    public void dismiss() {
        // Playback is stopped before the window closes, so no video keeps running behind the
        // picker.
        if (video != null) video.stopPlayback();
        super.dismiss();
    }
}
