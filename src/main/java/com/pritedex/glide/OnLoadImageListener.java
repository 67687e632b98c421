/*
 * Callback for one image load: onSuccess receives the loaded resource, and onFail receives
 * nothing.
 */
package com.pritedex.glide;

/**
 * 图像加载监听
 */

public interface OnLoadImageListener<T> {
    void onSuccess(T resource);
    void onFail();
}
