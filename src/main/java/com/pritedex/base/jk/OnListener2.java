/*
 * Generic callback that receives two values, of types A and B.
 */
package com.pritedex.base.jk;

/**
 * 双参数回调
 */
public interface OnListener2<A, B> {
    void onListen(A a, B b);
}
