/*
 * Beauty level of a clip: a slider from 0 (off) to 1. beauty holds the level the dialog opened
 * with; close puts it back on the clip.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class VideoBeautyDialog extends BaseDialog {
    public float beauty;
    public CustomSeekBar seekBarSpeed;

    public VideoBeautyDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        seekBarSpeed = findViewById(R.id.seek_bar_video_beauty);
        seekBarSpeed.setRangeValue(0, 1);
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("美颜");
        View close = findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> {
            seekBarSpeed.setProgressValue(beauty);
            dismiss();
        });
        View confirm = findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }
}
