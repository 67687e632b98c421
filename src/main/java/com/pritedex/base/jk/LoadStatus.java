/*
 * The three overlay states a page switches between, implemented by BaseFragment.
 */
package com.pritedex.base.jk;

/**
 * 页面加载状态
 */
public interface LoadStatus {
    void setLoading();

    void setLoadingFail();

    void setLoadingEnd();
}
