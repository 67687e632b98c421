/*
 * A generic listener reports a clicked item's index and data and exposes the current selection
 * index.
 */
package com.video.edit.skt.ui.activity

interface ItemSelectListener<T> {
    fun click(index: Int, data: T)
    fun getSelectIndex(): Int
}
