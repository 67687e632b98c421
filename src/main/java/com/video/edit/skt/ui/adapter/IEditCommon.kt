/*
 * Contract for edit-mode support in list rows: per-row binding, a payload handler, the edit flag
 * and a delete callback.
 */
package com.video.edit.skt.ui.adapter

import com.drake.brv.BindingAdapter

interface IEditCommon {

    /**
     * 数据绑定
     */
    fun bind(viewHolder: BindingAdapter.BindingViewHolder)

    /**
     * 局部刷新(payload)时更新视图
     */
    fun playLoad(): BindingAdapter.BindingViewHolder.(Any) -> Unit

    /**
     * 编辑状态
     */
    fun setEDitOpenManager(isEDitOpenManager: Boolean)

    /**
     * 删除回调
     */
    fun setEditDel(del: (List<String>, Int) -> Unit)


}
