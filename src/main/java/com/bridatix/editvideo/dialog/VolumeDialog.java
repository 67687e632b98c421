/*
 * Volume of a clip or layer: a slider from 0 (mute) to 2 (double), 1 being the original. The
 * screen binds the slider and both buttons to the layer it opens the dialog for.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class VolumeDialog extends BaseDialog {
    public CustomSeekBar seekBarSpeed;
    public ImageView iv_close;
    public ImageView iv_confirm;

    public VolumeDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        seekBarSpeed = findViewById(R.id.seek_bar_volume);
        iv_close = findViewById(R.id.iv_close);
        iv_confirm = findViewById(R.id.iv_confirm);
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("音量");
        seekBarSpeed.setRangeValue(0, 2);
    }
}
