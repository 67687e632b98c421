/*
 * Scrolls a RecyclerView so that a given adapter position ends at the top of the list. It picks
 * one of three approaches depending on where that position sits relative to the visible range, and
 * returns at once if the layout manager is not a LinearLayoutManager.
 */
package com.video.edit.skt.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 优化列表滚动，知道position的情况下
 */
object ListUtil {

    /**
     * 将指定位置的item滚动到列表顶部
     * @param needKeepTopPosition 需要出现在屏幕上面的位置
     */
    fun scrollToPosition(recyclerView: RecyclerView, needKeepTopPosition : Int){
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?:return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if(needKeepTopPosition< firstVisibleItemPosition){
            //目标item在第一个可见item之前
            recyclerView.smoothScrollToPosition(needKeepTopPosition)
        }else if(needKeepTopPosition < lastVisibleItemPosition){
            //需要滑动的距离
            val top = recyclerView.getChildAt(needKeepTopPosition - firstVisibleItemPosition).top
            // Example: if the first visible item is 5 and the target is 8, the child index is 3,
            // and scrolling by that child's top moves it to the top edge. A target equal to the
            // last visible position falls through to the final branch.
            recyclerView.smoothScrollBy(0,top)
        }else{
            //如果是在后面，先跳到目标位置，然后看目标在哪个位置，再微调到顶部
            recyclerView.scrollToPosition(needKeepTopPosition)
            // The delay lets the jump lay out before the child index is worked out again from the
            // new first visible position. The range check skips the adjustment if the target is
            // not among the current children.
            recyclerView.postDelayed({
                val childIndex = needKeepTopPosition - layoutManager.findFirstVisibleItemPosition()
                if(childIndex in 0 until recyclerView.childCount){
                    val top = recyclerView.getChildAt(childIndex).top
                    recyclerView.smoothScrollBy(0,top)
                }
            },50L)

        }
    }
}
