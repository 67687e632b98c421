/*
 * Canvas tool: how strongly the blurred clip fills the frame around it (0 none to 1), for the
 * current clip or, with "apply to all" switched on, for every clip.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class BackgroundDialog extends BaseDialog {
    public CustomSeekBar indicatorSeekBar;
    private boolean applyAll;

    public BackgroundDialog(Activity activity, boolean canCancel, int layoutId) {
        super(activity, canCancel, layoutId);
        indicatorSeekBar = findViewById(R.id.background_virtual_seek_bar);
        indicatorSeekBar.setRangeValue(0, 1);
        TextView title = findViewById(R.id.iv_title);
        if (title != null) title.setText("画布");
        View allIn = findViewById(R.id.background_all_in);
        if (allIn != null) allIn.setOnClickListener(v -> {
            applyAll = !applyAll;
            v.setSelected(applyAll);
            v.setAlpha(applyAll ? 1f : 0.5f);
        });
        View close = findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
        View confirm = findViewById(R.id.iv_confirm);
        if (confirm != null) confirm.setOnClickListener(v -> dismiss());
    }

    public boolean isApplyAll() {
        return applyAll;
    }
}
