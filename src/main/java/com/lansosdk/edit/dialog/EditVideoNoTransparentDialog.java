/*
 * Shows a seek bar for opacity and remembers the value the bar had when the dialog opened. The
 * caller sets percent before show, and show moves the bar there. Close moves the bar back to
 * percent before dismissing, while confirm leaves it where it is. No seek bar listener is attached
 * here, and neither button writes to a layer.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public class EditVideoNoTransparentDialog extends EditBaseDialog {

    public CustomSeekBar seekBarSpeed;
    public ImageView iv_close;
    public ImageView iv_confirm;
    /**
     * Value the bar returns to on show and on close.
     */
    public float percent;
    private TextView tv_title;

    public EditVideoNoTransparentDialog(Activity context, boolean isFull, int animal) {
        super(context, isFull, animal);
        seekBarSpeed = findViewById(R.id.seek_bar_no_transparent);
        iv_close = findViewById(R.id.iv_close);
        iv_confirm = findViewById(R.id.iv_confirm);
        tv_title = findViewById(R.id.iv_title);
        tv_title.setText("不透明度");
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进度条恢复为打开时的不透明度
                seekBarSpeed.setCurrentValue(percent);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        seekBarSpeed.setCurrentValue(percent);
    }
}
