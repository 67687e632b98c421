/*
 * Generic callback that receives a single value of type T.
 */
package com.pritedex.base.jk;

/**
 * 单参数回调
 */
public interface OnListener<T> {
    void onListen(T t);
}
