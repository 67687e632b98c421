/*
 * Wraps an export popup whose layout holds three text buttons, looked up by id in the constructor
 * and exposed as public fields. The caller attaches its own click handling to them.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.videoeditor.R;

public class EditExportPopupWindow extends EditBasePopupWindow {
    /**
     * Public so the owning screen can set the listeners; this class wires none itself.
     */
    public TextView btn544;
    public TextView btn720;
    public TextView btn1088;

    public EditExportPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        btn544 = (TextView) contentView.findViewById(R.id.btn_544);
        btn720 = (TextView) contentView.findViewById(R.id.btn_720);
        btn1088 = (TextView) contentView.findViewById(R.id.btn_1088);
    }

}
