/*
 * Runs a RecyclerView over mixed row objects: each row's exact class picks a view type registered
 * with addItemType, which also names the ViewBinding class to inflate for that type.
 * onAttachedToRecyclerView records whether the list sits in a ViewPager2 or scrolls horizontally,
 * and onCreateViewHolder uses that to size each holder. onBindViewHolder passes the holder,
 * binding and row to onBindItemListener. Negative view types take a full row in grid and
 * staggered-grid layouts.
 */
package com.pritedex.base.vb.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.pritedex.base.util.ReflexUtil
import com.pritedex.base.util.UIHelper
import java.util.ArrayList
import java.util.LinkedHashMap

class VbAdapter1 : RecyclerView.Adapter<VbHolder<*>>() {

    private var isRecyclerViewUseInViewPager2 = false//adapter是否使用在viewPager2上可以使item的高度占满

    private var isRecyclerViewHOrientation = false//adapter是否是横向的滚动列表，如果是将宽高都设置为wrap_content

    private var recyclerView: RecyclerView? = null

    /**
     * Only binding hook; with none set, rows stay unbound.
     */
    var onBindItemListener: OnBindItemListener? = null

    private val dataList = ArrayList<Any>()

    private val itemTypeViewBindingMap = LinkedHashMap<Int, Class<out ViewBinding?>>()

    /**
     * Maps exact runtime class to view type; subclasses of a registered class don't match.
     */
    private val itemDataTypeItemTypeMap = LinkedHashMap<Class<*>, Int>()

    fun onDataChange() {
        notifyDataSetChanged()
    }

    /**
     * Public so that the public inline addItemType, expanded at call sites, can reach the private
     * map.
     */
    fun getItemTypeViewBindingMap(): MutableMap<Int, Class<out ViewBinding?>> {
        return itemTypeViewBindingMap
    }

    fun getItemDataTypeItemTypeMap(): MutableMap<Class<*>, Int> {
        return itemDataTypeItemTypeMap
    }

    /**
     * Registration must come before rows of class D are shown; a repeated type or class overwrites
     * the earlier entry.
     */
    inline fun <reified D, reified VB : ViewBinding> addItemType(itemType: Int) {
        getItemTypeViewBindingMap()[itemType] = VB::class.java
        getItemDataTypeItemTypeMap()[D::class.java] = itemType
    }

    fun setDataList(list: MutableList<Any>) {
        dataList.clear()
        dataList.addAll(list)
        onDataChange()
    }

    fun addDataList(list: MutableList<Any>) {
        // With 4 existing rows and 2 added, positions 4 and 5 are announced.
        val positionStart = itemCount
        dataList.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }

    fun addData(data: Any) {
        dataList.add(data)
        notifyItemInserted(itemCount - 1)
    }

    fun addData(index: Int, data: Any) {
        dataList.add(index, data)
        notifyItemInserted(index)
    }

    /**
     * Unregistered classes get RecyclerView's default type 0, which then needs a binding
     * registered under 0.
     */
    override fun getItemViewType(position: Int): Int {
        val d = dataList[position]
        itemDataTypeItemTypeMap.keys.forEach {
            if (d.javaClass == it) {
                return itemDataTypeItemTypeMap[it]!!
            }
        }
        return super.getItemViewType(position)
    }

    private fun getViewBinding(context: Context, viewType: Int): ViewBinding? {
        itemTypeViewBindingMap.keys.forEach {
            if (viewType == it) {
                return ReflexUtil.doViewBindingInflate(itemTypeViewBindingMap[it], LayoutInflater.from(context)) as ViewBinding?
            }
        }
        // A viewType with no binding yields null, and onBindViewHolder's vb!! later throws for
        // that holder.
        return null
    }

    private fun getViewHolder(context: Context, viewType: Int): VbHolder<*> {
        val viewBinding: ViewBinding? = getViewBinding(context, viewType)
        return VbHolder(viewBinding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VbHolder<*> {
        val context = parent.context!!
        val viewHolder = getViewHolder(context, viewType)
        // ViewPager2 pages must be match_parent in both directions, so this case is tested first.
        if (isRecyclerViewUseInViewPager2) {
            viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else if (isRecyclerViewHOrientation) {
            viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: VbHolder<*>, position: Int) {
        onBindItemListener?.bindItem(holder, holder.vb!!, dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val parent = recyclerView.parent
        // Both flags are set once at attach; holders created later use them.
        isRecyclerViewUseInViewPager2 = parent is ViewPager2
        isRecyclerViewHOrientation = UIHelper.isRecyclerViewHOrientation(recyclerView)
        try {
            val manager = recyclerView.layoutManager
            if (manager is GridLayoutManager) {
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // For example, with spanCount 4, type -2 spans 4 and type 0 spans 1.
                        val itemViewType = getItemViewType(position)
                        return if (itemViewType < 0) manager.spanCount else 1
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewAttachedToWindow(holder: VbHolder<*>) {
        super.onViewAttachedToWindow(holder)
        try {
            val lp = holder.itemView.layoutParams
            val itemPosition = holder.layoutPosition
            val itemViewType = getItemViewType(itemPosition)
            // Staggered layouts use the per-view isFullSpan flag instead of a span lookup.
            if (itemViewType < 0 && lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
