/*
 * Lays out several typed item groups end to end as one RecyclerView list and binds each row
 * through its own group. Each request in typeDataList covers a run of positions, and that run's
 * length is the request's size. A global position is resolved by walking the requests in order and
 * subtracting the sizes already passed. The same walk supplies the view type, the data and the
 * total count. When the adapter is attached, it records the parent and orientation, and these
 * decide row layout params and full-row spans.
 */
package com.pritedex.base.vb.list

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.pritedex.base.util.UIHelper

class VbAdapterSave : RecyclerView.Adapter<VbHolder<*>>() {

    /**
     * Order matters: it fixes where each group's rows start, since offsets are summed in list
     * order.
     */
    private val typeDataList = mutableListOf<RecyclerItemRequest>()
    private var recyclerView: RecyclerView? = null
    private var isRecyclerViewUseInViewPager2: Boolean = false
    private var isRecyclerViewHOrientation: Boolean = false

    fun onDataChange() {
        notifyDataSetChanged()
    }

    /**
     * Removing before adding keeps one entry per equal item and moves it to the end of the list.
     */
    fun addItemType(recyclerItem: RecyclerItem<*, *>) {
        typeDataList.remove(recyclerItem)
        typeDataList.add(recyclerItem)
    }

    fun <D, VB : ViewBinding> addItemType(
        itemType: Int,
        list: List<D>,
        block: (h: VbHolder<VB>, d: D, position: Int) -> Unit
    ) {
        val recyclerItem = object : RecyclerItem<D, VB>(itemType, list) {
            override fun bind(h: VbHolder<VB>, d: D, position: Int) {
                block.invoke(h, d, position)
            }

        }
        typeDataList.remove(recyclerItem)
        typeDataList.add(recyclerItem)
    }

    /**
     * For example, with sizes 3 then 2, positions 0 to 2 hit the first request and 3 to 4 hit the
     * second; position 5 or more gives null.
     */
    private fun getItemByPosition(position: Int): RecyclerItemRequest? {
        var index = 0
        for (itemRequest in typeDataList) {
            val itemSize = itemRequest.size
            if (position in index until index + itemSize) {
                return itemRequest
            }
            index += itemSize
        }
        return null
    }

    private fun getItemByItemType(itemType: Int): RecyclerItemRequest? {
        for (itemRequest in typeDataList) {
            if (itemType == itemRequest.itemType) {
                return itemRequest
            }
        }
        return null
    }

    /**
     * Returns the group-local element: with sizes 3 then 2, position 4 yields getData(1) of the
     * second request.
     */
    private fun getItemDataByPosition(position: Int): Any? {
        var index = 0
        for (itemRequest in typeDataList) {
            val itemSize = itemRequest.size
            if (position in index until index + itemSize) {
                return itemRequest.getData(position - index)
            }
            index += itemSize
        }
        return null
    }

    override fun getItemViewType(position: Int): Int {
        val itemRequest = getItemByPosition(position)
        // If no request covers the position, the base adapter's default type is used.
        return itemRequest?.itemType ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VbHolder<*> {
        // The first request with this type wins if several share it, and the non-null assertion
        // throws when none has it.
        val itemRequest = getItemByItemType(viewType)
        val vbHolder: VbHolder<ViewBinding> = itemRequest?.getViewHolder(parent.context)!!
        // Pages inside ViewPager2 fill both dimensions (-1 is MATCH_PARENT); otherwise -2
        // (WRAP_CONTENT) applies along the scroll axis.
        if (isRecyclerViewUseInViewPager2) {//由ViewPager2包裹
            vbHolder.itemView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        } else {
            if (isRecyclerViewHOrientation) {//横向RecyclerView
                vbHolder.itemView.layoutParams = ViewGroup.LayoutParams(-2, -2)
            } else {//纵向RecyclerView
                vbHolder.itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
        }
        return vbHolder
    }

    override fun onBindViewHolder(holder: VbHolder<*>, position: Int) {
        val itemRequest = getItemByPosition(position)
        itemRequest?.bindViewHolder(holder, holder.vb, getItemDataByPosition(position), position)
    }

    /**
     * Sums every request's size, so it always matches the position ranges used by the lookups
     * above.
     */
    override fun getItemCount(): Int {
        var size = 0
        for (itemRequest in typeDataList) {
            size += itemRequest.size
        }
        return size
    }

    /**
     * These flags are read in onCreateViewHolder, so they only take effect for holders created
     * after attachment.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val parent = recyclerView.parent
        isRecyclerViewUseInViewPager2 = parent is ViewPager2
        isRecyclerViewHOrientation = UIHelper.isRecyclerViewHOrientation(recyclerView)
        try {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With spanCount 3, a row of type -1 gets span 3 and a row of type 2 gets span
                    // 1.
                    override fun getSpanSize(pos: Int): Int {
                        //获取当前item的type
                        val itemViewType = getItemViewType(pos)
                        //type小于0时占满一行
                        return if (itemViewType < 0) {
                            layoutManager.spanCount
                        } else 1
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
            val layoutParams = holder.itemView.layoutParams
            // The layout position is re-checked here because staggered grids set full span per
            // attached view, not through a lookup.
            val itemViewType = getItemViewType(holder.layoutPosition)
            //type小于0时设置FullSpan
            if (itemViewType < 0 && layoutParams is StaggeredGridLayoutManager.LayoutParams) {//占满一行
                layoutParams.isFullSpan = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
