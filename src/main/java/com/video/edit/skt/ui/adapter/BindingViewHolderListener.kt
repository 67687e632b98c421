/*
 * Single-method callback that receives a bound BRV view holder.
 */
package com.video.edit.skt.ui.adapter

import com.drake.brv.BindingAdapter

fun interface BindingViewHolderListener {
    fun onBind(viewHolder: BindingAdapter.BindingViewHolder)
}
