/*
 * Speed of the selected clip, from 0.1 to 4 times (1 normal); the speed is set when the slider is
 * let go, and close puts back the speed the clip had.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.bridatix.editvideo.util.DemoUtil;
import com.lansosdk.videoeditor.LSOEditPlayer;

/**
 * Reads and writes the speed through the screen's EditVideoPresenter, which holds the speed of
 * each clip.
 */
public class VariableSpeedPopupwindow extends BasePopupWindow {
    private final LSOEditPlayer editPlayer;
    private final CustomSeekBar seekBar;
    private final TextView valueText;
    /**
     * The speed the current clip had when the panel was last shown; close puts it back.
     */
    private float openedWith = 1.0f;

    public VariableSpeedPopupwindow(View contentView, int width, int height, Activity activity, LSOEditPlayer editPlayer) {
        super(contentView, width, height, activity);
        this.editPlayer = editPlayer;
        seekBar = contentView.findViewById(R.id.variable_speed_seek_bar);
        valueText = contentView.findViewById(R.id.variable_speed_value_tv);
        // The slider's lower end matches the presenter's lower bound of 0.1, below which
        // setVideoSpeed ignores a speed.
        seekBar.setRangeValue(0.1f, 4f);
        seekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                // Dragging only updates the label; nothing reaches the player until the slider is
                // released.
                showValue(progress);
            }

            @Override
            public void onChangeStart(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
                apply(progress);
            }
        });
        TextView title = contentView.findViewById(R.id.iv_title);
        if (title != null) title.setText("变速");
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> {
            // Restores openedWith; when the clip already has that speed, apply does nothing.
            apply(openedWith);
            dismiss();
        });
        View confirm = contentView.findViewById(R.id.iv_confirm);
        // Confirm keeps the speed last applied.
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }

    private void showValue(float speed) {
        // Shows one decimal, e.g. 1.25 shows as "1.3x".
        if (valueText != null) valueText.setText(String.format("%.1fx", speed));
    }

    private void apply(float speed) {
        EditVideoPresenter presenter = DemoUtil.presenterOf(activity);
        // Changes under 0.01 are skipped, e.g. 1.0 to 1.005, so a release without a real change
        // leaves the clip, its key frames and its strip as they are.
        if (presenter == null || Math.abs(presenter.getVideoSpeed() - speed) < 0.01f) return;
        // Playback is paused before the speed and the clip length change.
        if (editPlayer != null && editPlayer.isPlaying()) editPlayer.pause();
        presenter.setVideoSpeed(speed);
    }

    @Override
    public void setBottomPopup(View parent) {
        EditVideoPresenter presenter = DemoUtil.presenterOf(activity);
        // Read again on every show, since the selected clip may have changed.
        openedWith = presenter == null ? 1.0f : presenter.getVideoSpeed();
        seekBar.setProgressValue(openedWith);
        showValue(openedWith);
        super.setBottomPopup(parent);
    }
}
