/*
 * Base dialog for the editor screens. The constructor applies the shared dialog theme, inflates
 * the given layout and sets whether it can be cancelled; callers then pick a placement with one of
 * the chainable setBottom or setCenter methods before calling show. show and dismiss register and
 * unregister the dialog with the owning activity when it is an EditMyBaseActivity, so that
 * activity can dismiss whatever is still open when it is destroyed. show does nothing once the
 * activity is null or finishing, and both methods catch any exception and print its stack trace.
 */
package com.lansosdk.edit.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lansosdk.edit.adapter.EditNotchAdapter;
import com.lansosdk.videoeditor.R;

public class EditBaseDialog extends Dialog {

    /**
     * Used to check the finishing state before showing and to reach the activity's dialog list.
     */
    protected Activity mActivity;
    protected Resources resources;

    public EditBaseDialog(Activity context, boolean canCancel, int layoutId) {
        super(context, R.style.EditCommonDialogTheme);
        mActivity = context;
        resources = context.getResources();
        setContentView(layoutId);
        setCancelable(canCancel);
    }


    /**
     * Anchors the window to the bottom, full width and as tall as its content. alpha replaces the
     * dim amount only when it lies in 0..1, so a value such as -1 keeps the theme's dimming; anim
     * applies the bottom animation style. Returns this so calls can be chained before show.
     */
    public EditBaseDialog setBottom(float alpha, boolean anim) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (alpha >= 0 && alpha <= 1) {
            window.setDimAmount(alpha);
        }
        if (anim) {
            window.setWindowAnimations(R.style.EditCommonDialogBottomAnim);
        }
        return this;
    }

    public EditBaseDialog setBottom() {
        // Defaults: alpha 0 turns dimming behind the dialog off, and the bottom animation is on.
        return setBottom(0, true);
    }

    public EditBaseDialog setCenter(float alpha, boolean anim) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (alpha >= 0 && alpha <= 1) {
            window.setDimAmount(alpha);
        }
        if (anim) {
            window.setWindowAnimations(R.style.EditCommonDialogBottomAnim);
        }
        return this;
    }

    /**
     * width and height go straight to Window.setLayout, so they are pixel sizes or the
     * MATCH_PARENT and WRAP_CONTENT constants.
     */
    public EditBaseDialog setCenter(float alpha, boolean anim, int width, int height) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, height);
        if (alpha >= 0 && alpha <= 1) {
            window.setDimAmount(alpha);
        }
        if (anim) {
            window.setWindowAnimations(R.style.EditCommonDialogBottomAnim);
        }
        return this;
    }


    @Override
    public void show() {
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        try {
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity instanceof EditMyBaseActivity) {
                        ((EditMyBaseActivity) mActivity).addDialog(this);
                    }
                }
            }
            // The window is non-focusable while the immersive flags are applied and it is shown;
            // focus is restored right after super.show so the dialog can still take key and text
            // input.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager
                    .LayoutParams.FLAG_NOT_FOCUSABLE);
            if (EditNotchAdapter.getHasNotch()) {
                EditNotchAdapter.notchNoImmersive(getWindow());
            } else {
                EditNotchAdapter.fullScreenImmersiveStatusBar(getWindow());
            }
            super.show();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Unregistering is skipped once the activity is finishing, so entries leave the list
            // only while the activity is still alive.
            if (mActivity != null) {
                if (!mActivity.isFinishing()) {
                    if (mActivity instanceof EditMyBaseActivity) {
                        ((EditMyBaseActivity) mActivity).removeDialog(this);
                    }
                }
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
