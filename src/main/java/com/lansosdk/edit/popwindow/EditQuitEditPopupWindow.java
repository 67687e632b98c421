/*
 * Asks before leaving the editor. Confirm closes the popup and then finishes the host activity,
 * while cancel only closes the popup.
 */
package com.lansosdk.edit.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lansosdk.edit.base.EditBasePopupWindow;
import com.lansosdk.videoeditor.R;

public class EditQuitEditPopupWindow extends EditBasePopupWindow {
    TextView quit_confirm;
    TextView quit_save;
    TextView quit_cancel;

    public EditQuitEditPopupWindow(View contentView, int width, int height,Activity activity) {
        super(contentView, width, height, activity);
        quit_confirm = (TextView) contentView.findViewById(R.id.quit_confirm);
        quit_cancel = (TextView) contentView.findViewById(R.id.quit_cancel);


        quit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the window while its activity is still alive.
                dismiss();

                // Uses the constructor's activity, captured by the listener.
                activity.finish();
            }
        });


        quit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
