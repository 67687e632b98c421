/*
 * Outcome of one share.
 */
package com.pritedex.umeng.jk;

public interface OnUmShareListener {
    void onStart();

    void onSuccess();

    void onCancel();

    void onFail(String msg);
}
