package com.pritedex.base.jk;

/**
 * 标记接口：父容器不拦截该View的触摸事件
 */
public interface NoInterceptTouchView {
}
