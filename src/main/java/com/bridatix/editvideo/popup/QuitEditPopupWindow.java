/*
 * Asks whether to leave the editor; the screen binds both buttons.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

/**
 * Exposes both buttons as public fields and wires neither, so the popup has no way to close until
 * the screen binds them.
 */
public class QuitEditPopupWindow extends BasePopupWindow {
    public View quit_confirm;
    public View quit_cancel;

    public QuitEditPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        quit_confirm = contentView.findViewById(R.id.quit_confirm);
        quit_cancel = contentView.findViewById(R.id.quit_cancel);
    }
}
