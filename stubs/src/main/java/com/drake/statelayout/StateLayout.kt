/*
 * Stand-in for the StateLayout library: a FrameLayout that shows either its content (the children
 * it was given) or one of three state views, loading, error and empty, inflated on first use from
 * its own layout ids or those of StateConfig (a plain view built in code when neither is set).
 * A tap on a retry id in the error or empty view shows loading again and runs the onRefresh block.
 */
package com.drake.statelayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stateViews = HashMap<Status, View>()
    private var retry: IntArray? = null
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    /** The state shown now. */
    var status: Status = Status.CONTENT
        private set

    @LayoutRes
    var errorLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayout else field

    @LayoutRes
    var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayout else field

    @LayoutRes
    var loadingLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayout else field

    /** The id in the error and empty views that retries; setRetryIds sets several. */
    @get:IdRes
    var retryIds: Int
        get() = (retry ?: StateConfig.retryIds)?.firstOrNull() ?: View.NO_ID
        set(value) {
            retry = intArrayOf(value)
        }

    fun setRetryIds(@IdRes vararg ids: Int): StateLayout {
        retry = ids
        return this
    }

    /** Runs when loading is shown with refresh on, for example after a tap on a retry id. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    /** Shows the loading view, and with refresh runs the onRefresh block. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        show(Status.CONTENT)
    }

    @JvmOverloads
    fun showError(tag: Any? = null) {
        show(Status.ERROR)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        show(Status.EMPTY)
    }

    /** Shows loading and runs the onRefresh block. */
    fun refresh() {
        showLoading(refresh = true)
    }

    private fun show(target: Status) {
        if (target != Status.CONTENT) stateView(target)
        val states = stateViews.values.toSet()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                child in states -> if (child === stateViews[target]) View.VISIBLE else View.GONE
                else -> if (target == Status.CONTENT) View.VISIBLE else View.GONE
            }
        }
        status = target
    }

    private fun stateView(target: Status): View = stateViews.getOrPut(target) {
        val layout = when (target) {
            Status.LOADING -> loadingLayout
            Status.ERROR -> errorLayout
            else -> emptyLayout
        }
        val view = if (layout != View.NO_ID) {
            LayoutInflater.from(context).inflate(layout, this, false)
        } else {
            defaultView(target)
        }
        if (target != Status.LOADING) {
            val ids = retry ?: StateConfig.retryIds
            val retryViews = ids?.map { view.findViewById<View?>(it) }.orEmpty().filterNotNull()
            if (retryViews.isEmpty() && layout == View.NO_ID) {
                view.setOnClickListener { showLoading() }
            } else {
                retryViews.forEach { it.setOnClickListener { showLoading() } }
            }
        }
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view
    }

    private fun defaultView(target: Status): View = if (target == Status.LOADING) {
        FrameLayout(context).apply {
            addView(ProgressBar(context), LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    } else {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            text = if (target == Status.ERROR) "加载失败，点击重试" else "暂无数据"
        }
    }
}

/**
 * Wraps this view in a new StateLayout that takes its place (and layout params) in the parent, and
 * returns it.
 */
fun View.stateCreate(): StateLayout {
    val state = StateLayout(context)
    val parent = parent as? ViewGroup
    if (parent != null) {
        val index = parent.indexOfChild(this)
        val params = layoutParams
        parent.removeViewAt(index)
        parent.addView(state, index, params)
    }
    state.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return state
}
