/*
 * Contract for a list section: item type, row count and row data, view-holder creation, and
 * binding a row at a position.
 */
package com.pritedex.base.vb.list

import android.content.Context
import androidx.viewbinding.ViewBinding

interface RecyclerItemRequest {

    fun getViewHolder(context: Context): VbHolder<*>

    fun getItemType(): Int

    fun getSize(): Int

    fun getData(position: Int): Any?

    fun bindViewHolder(holder: VbHolder<*>, vb: ViewBinding, itemDataByPosition: Any?, position: Int)

}
