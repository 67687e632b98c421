/*
 * Loading dialog that the user cannot dismiss; it shows itself only for export-related messages
 * and otherwise just logs them. Before showing, it sets up the window for a notch or for
 * full-screen immersive display.
 */
package com.lansosdk.edit.utils;

import android.content.Context;

import com.hb.dialog.dialog.LoadingDialog;
import com.pritedex.base.util.UIHelper;
import com.lansosdk.edit.adapter.EditNotchAdapter;

public class EditLoadingUtil extends LoadingDialog {

    public EditLoadingUtil(Context context) {
        super(context);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    @Override
    public void setMessage(String message) {
        super.setMessage(message);
        // Only text containing "导出" makes the dialog visible; any other message is set but only
        // logged, so a hidden dialog stays hidden.
        if(message.contains("导出")){
            if(!isShowing()){
                show();
            }
        }else {
            UIHelper.showLog("edit : "+message);
        }
    }

    @Override
    public void show() {
        // The window flags are set before super.show so the dialog appears already in the notch or
        // immersive layout.
        if(EditNotchAdapter.getHasNotch()){
            EditNotchAdapter.notchNoImmersive(getWindow());
        }else{
            EditNotchAdapter.fullScreenImmersiveStatusBar(getWindow());
        }
        super.show();

    }
}
