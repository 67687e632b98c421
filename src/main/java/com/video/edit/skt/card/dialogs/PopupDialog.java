/*
 * Wraps a PopupWindow that shows a caller-supplied view and dims a host FrameLayout while it is
 * up. Opening the window sets the host's alpha to 0.7 and adds an inflated background view to
 * it. The dismiss listener restores full alpha and removes that view. show and
 * showBOTTOM toggle the window, opening it at the top with an offset or dropped below an anchor.
 */
package com.video.edit.skt.card.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.video.edit.skt.R;

public class PopupDialog {

    private PopupWindow popupBigPhoto;
    private FrameLayout context;
    private View addBgView;

    /**
     * Returns false when querying the window throws.
     */
    public boolean isShowing(){
        boolean isShow = false ;
        try {
            isShow = popupBigPhoto.isShowing();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShow;
    }

    public PopupDialog(FrameLayout context,View view){
        this.context = context;

        addBgView = LayoutInflater.from(context.getContext()).inflate(R.layout.dialog_bg,null);
        initUI(view);
    }

    private void initUI(View view) {
        // Full width and wrapped height. The final true makes the window focusable, so together
        // with outside touch and the background drawable set below, a tap outside closes it and
        // the dismiss listener runs.
        popupBigPhoto = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupBigPhoto.setOutsideTouchable(true);

        popupBigPhoto.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc3c3c3c")));
        popupBigPhoto.setOutsideTouchable(true);
        popupBigPhoto.setTouchable(true);
        popupBigPhoto.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                context.setAlpha(1.0f);
                context.removeView(addBgView);
            }
        });
    }

    //上方显示
    public void show(View parent, int offsetHeight) {
        if (popupBigPhoto.isShowing()) {
            popupBigPhoto.dismiss();
        } else {
            context.setAlpha(0.7f);
            context.addView(addBgView);
            popupBigPhoto.showAtLocation(parent, Gravity.TOP, 0, offsetHeight);
        }
    }

     public void showBOTTOM(View parent) {
        if (popupBigPhoto.isShowing()) {
            popupBigPhoto.dismiss();
        } else {
            context.setAlpha(0.7f);
            context.addView(addBgView);
            popupBigPhoto.showAsDropDown(parent);
        }
    }

    public void dismiss(){
        try {
            popupBigPhoto.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
