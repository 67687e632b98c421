/*
 * Shows a volume seek bar under a title, with close and confirm buttons. Unlike the other dialogs
 * here it attaches no handlers, so the buttons and seek bar do nothing until the code holding the
 * dialog wires them through the public fields.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public class EditVolumeDialog extends EditBaseDialog {

    public CustomSeekBar seekBarSpeed;
    public ImageView iv_close;
    public ImageView iv_confirm;
    private TextView tv_title;


    public EditVolumeDialog(Activity context, boolean isFull, int animal) {
        super(context, isFull, animal);
        seekBarSpeed = findViewById(R.id.seek_bar_volume);
        iv_close = findViewById(R.id.iv_close);
        iv_confirm = findViewById(R.id.iv_confirm);
        tv_title = findViewById(R.id.iv_title);
        tv_title.setText("音量");
    }

}
