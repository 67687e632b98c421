/*
 * Drives a RecyclerView of mixed row objects, choosing each row's view type by the row's exact
 * class and inflating the ViewBinding registered for that type. addItemType must register a data
 * class and a binding before rows are added. getItemViewType then maps the row class to a type,
 * onCreateViewHolder inflates the holder and sizes it using flags set in onAttachedToRecyclerView,
 * and onBindViewHolder hands the holder, binding and row to onBindItemListener. Negative view
 * types span the full width in grid and staggered-grid layouts.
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

class VbAdapter : RecyclerView.Adapter<VbHolder<*>>() {

    private var isRecyclerViewUseInViewPager2 = false//adapter是否使用在viewPager2上可以使item的高度占满

    private var isRecyclerViewHOrientation = false//adapter是否是横向的滚动列表，如果是将宽高都设置为wrap_content

    private var recyclerView: RecyclerView? = null

    /**
     * Sole binding hook; while it is null, created rows are never filled with data.
     */
    var onBindItemListener: OnBindItemListener? = null

    /**
     * Gates the diagnostic logs in type lookup, binding creation and binding.
     */
    private var isShowLog = false

    /**
     * Rows of any class; each row's class decides its view type.
     */
    private val dataList = ArrayList<Any>()

    private val itemTypeViewBindingMap = LinkedHashMap<Int, Class<out ViewBinding?>>()

    /**
     * Keyed by exact runtime class, so a subclass of a registered class finds no type.
     */
    private val itemDataTypeItemTypeMap = LinkedHashMap<Class<*>,Int>()

    fun onDataChange() {
        notifyDataSetChanged()
    }

    fun clear() {
        // Sends no change notification; call onDataChange afterwards so the list redraws.
        dataList.clear()
    }

    /**
     * Public because the public inline addItemType is expanded at call sites and cannot reach the
     * private maps.
     */
    fun getItemTypeViewBindingMap():MutableMap<Int, Class<out ViewBinding?>>{
        return itemTypeViewBindingMap
    }

    fun getItemDataTypeItemTypeMap():MutableMap<Class<*>,Int>{
        return itemDataTypeItemTypeMap
    }

    /**
     * For addItemType<User, ItemUserBinding>(1), type 1 maps to ItemUserBinding and User maps to
     * 1; reusing a type or class overwrites its entry.
     */
    inline fun <reified D, reified VB : ViewBinding> addItemType(itemType: Int) {
        getItemTypeViewBindingMap()[itemType] = VB::class.java
        getItemDataTypeItemTypeMap()[D::class.java] = itemType
    }

    fun setDataList(list: List<Any>) {
        dataList.clear()
        dataList.addAll(list)
        onDataChange()
    }

    fun addDataList(list: List<Any>) {
        // The old count is the first new position: 5 rows plus 3 added notifies positions 5 to 7.
        val positionStart = itemCount
        dataList.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }

    fun addData(data: Any) {
        dataList.add(data)
        // After the add, itemCount - 1 is the new last index.
        notifyItemInserted(itemCount - 1)
    }

    fun addData(index: Int, data: Any) {
        dataList.add(index, data)
        notifyItemInserted(index)
    }

    /**
     * Scans the registered classes for an exact class match; an unregistered row falls back to
     * RecyclerView's default type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val d=dataList[position]
        itemDataTypeItemTypeMap.keys.forEach{
            if (isShowLog) {
                UIHelper.showLog("VbAdapter", "getItemViewType position = $position,key = $it,d = ${d.javaClass}")
            }
            if (d.javaClass==it){
                val itemType = itemDataTypeItemTypeMap[it]
                if (isShowLog) {
                    UIHelper.showLog("VbAdapter", "getItemViewType ensure position = $position,itemType = $itemType")
                }
                return itemType!!
            }
        }
        if (isShowLog){
            UIHelper.showLog("VbAdapter","getItemViewType itemDataTypeItemTypeMap = $itemDataTypeItemTypeMap")
        }
        if (isShowLog){
            UIHelper.showLog("VbAdapter","getItemViewType !!! no found !!! position = $position")
        }
        return super.getItemViewType(position)
    }

    /**
     * Returns the inflated binding registered for viewType, or null when none is registered.
     */
    private fun getViewBinding(context: Context, viewType: Int): ViewBinding? {
        itemTypeViewBindingMap.keys.forEach {
            if (isShowLog) {
                UIHelper.showLog("VbAdapter", "getViewBinding viewType = $viewType,key = $it")
            }
            if (viewType == it) {
                val viewBindingClass = itemTypeViewBindingMap[it]
                if (isShowLog) {
                    UIHelper.showLog("VbAdapter", "getViewBinding viewBindingClass = $viewBindingClass")
                }
                val vb = ReflexUtil.doViewBindingInflate(viewBindingClass, LayoutInflater.from(context)) as ViewBinding?
                if (isShowLog) {
                    UIHelper.showLog("VbAdapter", "getViewBinding vb = $vb")
                }
                return vb
            }
        }
        if (isShowLog){
            UIHelper.showLog("VbAdapter","getViewBinding itemTypeViewBindingMap = $itemTypeViewBindingMap")
        }
        if (isShowLog) {
            UIHelper.showLog("VbAdapter", "getViewBinding null !!!  viewType = $viewType")
        }
        return null
    }

    private fun getViewHolder(context: Context, viewType: Int): VbHolder<*> {
        val viewBinding: ViewBinding? = getViewBinding(context, viewType)
        return VbHolder(viewBinding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VbHolder<*> {
        val context = parent.context!!
        val viewHolder = getViewHolder(context, viewType)
        // ViewPager2 pages get match_parent in both directions, which ViewPager2 requires; this
        // check takes precedence over the horizontal one.
        if (isRecyclerViewUseInViewPager2) {
            viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else if (isRecyclerViewHOrientation) {
            viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: VbHolder<*>, position: Int) {
        if (isShowLog){
            UIHelper.showLog("VbAdapter","onBindViewHolder holder = $holder,position = $position")
        }
        // vb!! throws if the row's type had no registered binding, so every type that reaches here
        // must be registered.
        onBindItemListener?.bindItem(holder,holder.vb!!,dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val parent = recyclerView.parent
        // Both flags are read once here, at attach time; onCreateViewHolder relies on them.
        isRecyclerViewUseInViewPager2=parent is ViewPager2
        isRecyclerViewHOrientation =UIHelper.isRecyclerViewHOrientation(recyclerView)
        try {
            val manager = recyclerView.layoutManager
            if (manager is GridLayoutManager) {
                // Negative view types fill the row: with spanCount 3, type -1 spans 3 and type 2
                // spans 1.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val itemViewType = getItemViewType(position)
                        return if (itemViewType < 0) manager.spanCount else 1
                    }
                }
            }
        } catch (e: Exception) {
            // A failure here leaves the default span lookup in place.
            e.printStackTrace()
        }
    }

    override fun onViewAttachedToWindow(holder: VbHolder<*>) {
        super.onViewAttachedToWindow(holder)
        try {
            val lp = holder.itemView.layoutParams
            val itemPosition = holder.layoutPosition
            val itemViewType = getItemViewType(itemPosition)
            // Staggered grids have no span lookup, so negative types are marked full-span on each
            // view as it attaches.
            if (itemViewType < 0 && lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
