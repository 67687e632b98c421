/*
 * Shows a seek bar for the beauty level of the current layer and keeps a level to restore on
 * cancel. The caller sets beauty before showing the dialog. Close writes that value back to the
 * composition's current layer, and confirm keeps the new level. This class attaches no listener to
 * the seek bar.
 */
package com.lansosdk.edit.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansosdk.edit.activity.EditVideoOperateActivity;
import com.lansosdk.edit.base.EditBaseDialog;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

/**
 * Description:美颜dialog
 */

public class EditVideoBeautyDialog extends EditBaseDialog {
    public CustomSeekBar seekBarSpeed;
    public ImageView iv_close;
    public ImageView iv_confirm;
    /**
     * Level restored on close. It stays -1 unless the caller sets it, and in that case close
     * passes -1 to setBeautyLevel.
     */
    public float beauty =-1f;
    private TextView tv_title;

    public EditVideoBeautyDialog(Activity context, boolean isFull, int animal) {
        super(context, isFull , animal);
        seekBarSpeed = findViewById(R.id.seek_bar_video_beauty);
        iv_close = findViewById(R.id.iv_close);
        iv_confirm = findViewById(R.id.iv_confirm);
        tv_title = findViewById(R.id.iv_title);
        tv_title.setText("美颜");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //恢复当前图层的美颜级别
                EditVideoOperateActivity.getCompositionManager().getCurrentLayer().setBeautyLevel(beauty);
                dismiss();
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public EditBaseDialog setBottom() {
        return super.setBottom();
    }

}
