/*
 * Callback with no arguments, for signalling that something happened.
 */
package com.pritedex.base.jk;

/**
 * 无参回调
 */
public interface OnSimpleListener {
    void onListen();
}
