package com.lansosdk.self.hlansong;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.jk.OnSimpleListener;

/**
 * Progress indicator contract: show on an activity, update with a value out of a total and a
 * label, dismiss, and report cancel.
 */
public interface IProgress {
    void show(FragmentActivity fragmentActivity);

    void dismiss();

    void showProgressDialog(Integer progress, int total, String croppingStr);

    void setOnListener(OnSimpleListener onListener);//取消的监听
}
