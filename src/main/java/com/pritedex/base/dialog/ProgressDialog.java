/*
 * A progress dialog that shows a circular bar scaled 0 to 100 and an optional tip line. The
 * factories store the tip and a total task count in the fragment arguments, and initUI reads them
 * back when the view is built. Each showProgressDialog call folds the current task's percentage
 * and the number of finished tasks into one overall value before updating the views. When a cancel
 * listener is set before the dialog starts, the back key dismisses it and reports the cancel.
 */
package com.pritedex.base.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedex.base.R;
import com.pritedex.base.jk.OnSimpleListener;
import com.pritedex.base.widget.CircleProgressView;

public class ProgressDialog extends BaseDialogFragment {

    private String tip;
    // 全部任务的总量
    private int totalProgress = 0;

    private TextView progressTips;
    private CircleProgressView circleProgressView;
    // 发起取消
    private OnSimpleListener onCancelListener;

    /**
     * Uses a total of 0, so later percentages go straight to the bar.
     */
    public static ProgressDialog newInstance(String message) {
        return newInstance(message, 0);
    }

    /**
     * @param message    显示的提示信息
     * @param totalCount 任务数量的总叠加总量，比如是5，是指分5次任务，每次任务完成时增加当前进度，会在内部计算已完成总任务的比例
     */
    public static ProgressDialog newInstance(String message, int totalCount) {
        ProgressDialog dialog = new ProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tip", message);
        bundle.putInt("total", totalCount);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Must be called before onStart runs, because that is the only place the back-key handler is
     * installed.
     */
    public ProgressDialog setOnCancelListener(OnSimpleListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(false);
        if (onCancelListener != null) {
            // Dismisses first and then notifies the listener; returning true consumes the back key
            // so the default cancel does not also run.
            setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    onCancelListener.onListen();
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jj_dialog_progress;
    }

    @Override
    protected void initUI(View view) {
        if (getArguments() != null) {
            tip = getArguments().getString("tip");
            // Defaults to 0 when the argument is absent, which turns off the multi-task
            // calculation.
            totalProgress = getArguments().getInt("total", 0);
        }
        circleProgressView = view.findViewById(R.id.dp_progress_round_bar);
        progressTips = view.findViewById(R.id.dp_progress_tips);
        circleProgressView.setMax(100);
        circleProgressView.setProgress(0);
        progressTips.setText(tip);
        // INVISIBLE rather than GONE, so the layout keeps the tip's space even with no text.
        progressTips.setVisibility(TextUtils.isEmpty(tip) ? View.INVISIBLE : View.VISIBLE);
    }

    public void showProgressDialog(int percentage) {
        // Reuses the last tip and counts no finished tasks.
        showProgressDialog(percentage, 0, tip);
    }

    public void showProgressDialog(int percentage, String tip) {
        showProgressDialog(percentage, 0, tip);
    }

    /**
     * 显示并更新进度
     *
     * @param percentage 当前进度，0-100
     * @param currentNum 完成的任务数量
     * @param tip        进度提示
     */
    public void showProgressDialog(Integer percentage, int currentNum, String tip) {
        this.tip = tip;
        // 计算当前进度
        int progress = totalProgress != 0 ? (int) ((percentage + currentNum * 100f) / totalProgress) : percentage;
        setProgress(progress);
        setTip(tip);
    }

    @Override
    public void dismiss() {
        // Resets the bar so that a reused instance does not reopen at its old value.
        setProgress(0);
        super.dismiss();
    }

    /**
     * Does nothing until initUI has found the view; the fraction is dropped when cast to int.
     */
    private void setProgress(float progress) {
        if (circleProgressView != null) {
            circleProgressView.setProgress((int) progress);
        }
    }

    private void setTip(String tip) {
        if (circleProgressView == null) return;
        // Only updates the text when it has changed.
        if (!progressTips.getText().equals(tip)) {
            progressTips.setText(tip);
        }
        progressTips.setVisibility(TextUtils.isEmpty(tip) ? View.INVISIBLE : View.VISIBLE);
    }
}
