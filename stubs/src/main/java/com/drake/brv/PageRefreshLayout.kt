/*
 * Stand-in for the BRV library: a SmartRefreshLayout that pages a list. Its content is wrapped in a
 * StateLayout (loading, error and empty views). A pull down, showLoading() or refresh() resets
 * index to startIndex and runs the onRefresh block; a pull up runs onLoadMore (or onRefresh when
 * none is set). The block fetches page index and hands the rows to addData, which replaces or
 * appends the models of the RecyclerView's BindingAdapter, moves index on, and ends the refresh or
 * load with hasMore deciding whether more pages may follow.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    companion object {
        /** The index of the first page, for every PageRefreshLayout. */
        @JvmStatic
        var startIndex = 1
    }

    /** The page the next onRefresh/onLoadMore block should fetch. */
    var index = startIndex

    /** True once addData has shown a first page. */
    var loaded = false
        private set

    /** Whether the content is wrapped in a StateLayout; read when the layout is inflated. */
    var stateEnabled = true

    /** The StateLayout wrapping the content, when stateEnabled. */
    var stateLayout: StateLayout? = null
        private set

    /** The RecyclerView inside, whose BindingAdapter addData fills. */
    var rv: RecyclerView? = null

    private var retryIds: IntArray? = null
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onFinishInflate() {
        if (stateEnabled) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is RefreshComponent) continue
                val state = StateLayout(context)
                val params = child.layoutParams
                removeViewAt(i)
                state.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                addView(state, i, params)
                retryIds?.let { state.setRetryIds(*it) }
                state.onRefresh { refreshFromState() }
                stateLayout = state
                break
            }
        }
        super.onFinishInflate()
        if (rv == null) rv = findRecyclerView(this)
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Ids in the error and empty views whose tap loads again. */
    fun setRetryIds(@IdRes vararg ids: Int): PageRefreshLayout {
        retryIds = ids
        stateLayout?.setRetryIds(*ids)
        return this
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        setNoMoreData(false)
        onRefresh?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (onLoadMore ?: onRefresh)?.invoke(this)
    }

    private fun refreshFromState() {
        index = startIndex
        setNoMoreData(false)
        onRefresh?.invoke(this)
    }

    /** Shows the loading view and, with refresh, loads the first page. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val state = stateLayout
        if (state != null) {
            state.showLoading(tag, refresh = refresh)
        } else if (refresh) {
            refreshFromState()
        }
    }

    /** Pulls down programmatically, loading the first page. */
    fun refresh() {
        if (stateLayout?.status == com.drake.statelayout.Status.CONTENT || stateLayout == null) autoRefresh()
        else showLoading()
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        stateLayout?.showContent(tag)
        finish(true, hasMore)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        stateLayout?.showEmpty(tag)
        finish(true, false)
    }

    /** Shows the error view; with force also when rows are already shown. */
    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (force || !loaded) stateLayout?.showError(tag)
        finish(false)
    }

    /** Ends a running refresh or load; hasMore false marks that no more pages follow. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (isRefreshing) finishRefresh(success)
        if (isLoading) finishLoadMore(0, success, !hasMore) else if (success) setNoMoreData(!hasMore)
    }

    /**
     * Shows one page of rows: the first page (index == startIndex) replaces the models, later
     * pages are appended. An empty first page shows the empty view. hasMore tells whether another
     * page may follow.
     */
    @JvmOverloads
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.bindingAdapter ?: throw IllegalStateException("PageRefreshLayout has no RecyclerView with a BindingAdapter")
        val first = index == startIndex
        if (first) target.models = data?.let { ArrayList(it) } else target.addModels(data)
        if (first && isEmpty()) {
            showEmpty()
            return
        }
        loaded = true
        index += 1
        showContent(target.hasMore())
    }
}
