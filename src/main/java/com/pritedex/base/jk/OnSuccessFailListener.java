/*
 * Callback for an operation that ends with either a T result or an error message.
 */
package com.pritedex.base.jk;

/**
 * 成功/失败回调
 */
public interface OnSuccessFailListener<T> {
    void onSucceed(T t);

    void onFail(String error);
}
