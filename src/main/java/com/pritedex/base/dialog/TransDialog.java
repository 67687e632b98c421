/*
 * A fully transparent dialog that uses its own theme and a layout with no setup.
 */
package com.pritedex.base.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.R;

/**
 * 是一个全透明的弹窗
 */
public class TransDialog extends BaseDialogFragment {

    @Override
    public int getTheme() {
        return R.style.DialogBgAllTrans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trans;
    }

    /**
     * 显示透明弹窗
     */
    public static void checkShow(FragmentActivity ac) {
        // Creates a new dialog on every call.
        new TransDialog().show(ac, 100L);
    }

    @Override
    protected void initUI(View view) {
    }
}
