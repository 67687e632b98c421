/*
 * Shows or hides the soft keyboard for an EditText, by focusing it and setting the window's
 * soft-input mode, or through InputMethodManager.
 */
package com.lansosdk.edit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

	public static void closeKeyBoard(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 sets no HIDE_ flags, so the keyboard is hidden however it was opened.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * 让输入框获取焦点并弹出软键盘.
	 *
	 * @param activity 所在的 activity
	 * @param editText 输入框
	 */
	public static void showSoftInputFromWindow(Activity activity,
			EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);

		// The field must hold focus before the soft-input mode is set, so that the keyboard opens
		// for it.
		editText.requestFocus();
		// 弹出软键盘
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

}
