/*
 * Callback for a two-button dialog, telling whether the right button was tapped.
 */
package com.pritedex.base.jk;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗左右按钮点击，isRight: 是否点击了右边按钮
 */
public interface OnDialogClickBooleanListener {
    void onClick(DialogFragment dialog, boolean isRight);
}
