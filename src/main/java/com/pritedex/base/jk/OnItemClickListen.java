/*
 * Callback for a tap on a list item, given the item's position.
 */
package com.pritedex.base.jk;

/**
 * 列表条目点击
 */
public interface OnItemClickListen {
    void click(int position);
}
