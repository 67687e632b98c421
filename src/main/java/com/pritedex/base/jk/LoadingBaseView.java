/*
 * Contract for a loading animation that a caller starts, stops, and shows or hides.
 */
package com.pritedex.base.jk;

/**
 * 加载中动画View
 */
public interface LoadingBaseView {
    void start();

    void stop();

    void setVisibility(int visibility);
}
