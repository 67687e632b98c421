/*
 * Opacity of a clip or layer: a slider from 0 (clear) to 1 (opaque), opening at percent.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class VideoNoTransparentDialog extends BaseDialog {
    /**
     * Opacity of the layer when the dialog is shown.
     */
    public float percent = 1.0f;
    public CustomSeekBar seekBarSpeed;

    public VideoNoTransparentDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        seekBarSpeed = findViewById(R.id.seek_bar_no_transparent);
        seekBarSpeed.setRangeValue(0, 1);
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("透明度");
        View close = findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
        View confirm = findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        seekBarSpeed.setProgressValue(percent);
        super.show();
    }
}
