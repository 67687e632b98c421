/*
 * Lays out RecyclerView items left to right in wrapped rows and stops once a total width budget of
 * maxRowCount times the view width is used up. Each pass detaches all views, then adds and
 * measures items in adapter order. It tracks the total width used, the current row's width and the
 * current row's top. hSpace and vSpace are added to each measured size for the bookkeeping and
 * subtracted again when placing the item. No scroll methods are overridden, so items past the
 * budget are never shown.
 */
package com.video.edit.skt.ui.home

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class SearchFlowLayoutManager(private val maxRowCount: Int, private val hSpace: Int, private val vSpace: Int) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Counts every item's width plus hSpace across all rows. With width 300, maxRowCount 2,
        // zero margins and items of w 120, items 0–1 fill row one and item 2 wraps. Item 3 joins
        // row two, and item 4 (total 600, remaining 0) stops the loop, leaving four items shown.
        var sumRecoderWith = 0 //总宽度

        var oneRecoderWidth = 0 //一行宽度

        var bottomY = 0

        var lastLineHeight = 0

        detachAndScrapAttachedViews(recycler) //之前附加的先分离缓存

        for (i in 0 until itemCount) {
            // 按顺序从缓存拿出，或者创建ViewHolder
            val view: View = recycler.getViewForPosition(i)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            addView(view) //需要先add才能被度量
            measureChildWithMargins(view, 0, 0) //带着margins去度量，这样才是真正占用的间距
            val w = getDecoratedMeasuredWidth(view) + hSpace // 为了方便计算这里采用了自定义间距
            val h = getDecoratedMeasuredHeight(view) + vSpace  // 为了方便计算这里采用了自定义间距
            sumRecoderWith += w
            oneRecoderWidth += w
            Log.e("SearchFlowLayoutManager:$i", "${width * maxRowCount - sumRecoderWith}--${w + layoutParams.leftMargin + layoutParams.rightMargin}")
            if (sumRecoderWith > width * maxRowCount) {
                break
            }
            if (oneRecoderWidth <= width) {
                // Row-starting items after the first are placed in the else branch at left 0; here
                // the item starts hSpace after the end of the previous item in the row.
                val left = when (i) {
                    0 -> 0
                    else -> oneRecoderWidth - w
                }
                val right = oneRecoderWidth - hSpace - layoutParams.rightMargin // 通过margins来增加间距
                val top = bottomY + layoutParams.topMargin
                val bottom = bottomY + h - vSpace
                layoutDecorated(view, left, top, right, bottom) //照着间距还原回去，margins有留空间，layout没有
                lastLineHeight = max(lastLineHeight, h)
            } else { //换行布局
                // Stops when the budget left before this item is no larger than its width plus
                // horizontal margins.
                if (width * maxRowCount - (sumRecoderWith - w) <= w + layoutParams.leftMargin + layoutParams.rightMargin) { // 判断剩余宽度是否足够下一个item
                    break
                }
                // This is only zero if an item overflows before any row height has been recorded,
                // such as a first item wider than the view.
                if (lastLineHeight == 0) {
                    lastLineHeight = h
                } else {
                    bottomY += lastLineHeight
                }
                val left = 0
                val right = w - hSpace - layoutParams.rightMargin // 通过margins增加间隔
                val top = bottomY + layoutParams.topMargin
                val bottom = bottomY + h - vSpace
                layoutDecorated(view, left, top, right, bottom) //照着间距还原回去，margins有留空间，layout没有
                // The new row starts with just this item, so its width and height seed the row
                // totals.
                oneRecoderWidth = w
                lastLineHeight = h
            }
        }


    }

    /**
     * Lets a wrap_content RecyclerView size itself from the children placed by onLayoutChildren.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

}
