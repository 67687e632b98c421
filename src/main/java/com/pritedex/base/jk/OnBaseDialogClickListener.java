/*
 * Callback for a dialog button tap, given the dialog fragment and the tapped view.
 */
package com.pritedex.base.jk;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗按钮点击
 */
public interface OnBaseDialogClickListener {
    void onClick(DialogFragment dialog, View v);
}
