/*
 * Resolution choice of an export (360P to 1080P); the screen binds each button to its export.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

/**
 * Exposes the five resolution buttons as public fields for the screen to bind, each null if absent
 * from the layout. Close only dismisses.
 */
public class ExportPopupWindow extends BasePopupWindow {
    public View btn360;
    public View btn480;
    public View btn544;
    public View btn720;
    public View btn1088;

    public ExportPopupWindow(View contentView, int width, int height, Activity activity) {
        // No button other than close has a listener here; until the screen binds them, taps do
        // nothing.
        super(contentView, width, height, activity);
        btn360 = contentView.findViewById(R.id.btn_360);
        btn480 = contentView.findViewById(R.id.btn_480);
        btn544 = contentView.findViewById(R.id.btn_544);
        btn720 = contentView.findViewById(R.id.btn_720);
        btn1088 = contentView.findViewById(R.id.btn_1088);
        View close = contentView.findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
    }
}
