/*
 * Reports one result: the value on success, or an error text on failure.
 */
package com.pritedex.base.jk;

/**
 * 成功/失败回调
 */
public interface ICallback<T> {
    void onSucceed(T t);

    void onFail(String error);
}
