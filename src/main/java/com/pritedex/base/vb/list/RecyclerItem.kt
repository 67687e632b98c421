/*
 * Describes one list section: a fixed item type, its rows and a binding class that is inflated
 * reflectively. bindViewHolder casts the untyped holder and data back to VB and D before calling
 * the subclass's bind.
 */
package com.pritedex.base.vb.list

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pritedex.base.util.ReflexUtil

abstract class RecyclerItem<D, VB : ViewBinding> : RecyclerItemRequest {

    val list: List<D>

    private val itemType: Int

    constructor(itemType: Int, list: List<D>) {
        this.itemType = itemType
        this.list = list
    }

    override fun getViewHolder(context: Context): VbHolder<VB> {
        // Index 1 matches VB's place after D in the type parameters.
        val clz = ReflexUtil.getParadigmClass(javaClass, 1)
        val vb = ReflexUtil.doViewBindingInflate(clz, LayoutInflater.from(context)) as VB
        return VbHolder(vb)
    }

    override fun getItemType(): Int {
        return itemType
    }

    override fun getSize(): Int {
        return list.size
    }

    override fun getData(position: Int): Any {
        // Throws on a null element, since D may be a nullable type.
        return list[position]!!
    }

    override fun bindViewHolder(holder: VbHolder<*>, vb: ViewBinding, itemDataByPosition: Any?, position: Int) {
        @Suppress("UNCHECKED_CAST")
        bind(holder as VbHolder<VB>, itemDataByPosition as D?, position)
    }

    abstract fun bind(h: VbHolder<VB>, d: D?, position: Int)

    /**
     * Two items are equal when they have the same class and item type, whatever their lists hold;
     * hashCode returns itemType to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RecyclerItem<*,*>
        if (itemType != other.itemType) return false
        return true
    }

    override fun hashCode(): Int {
        return itemType
    }



}
