/*
 * Hosts a pull-to-refresh list inflated from a layout and exposes its PageRefreshLayout and
 * RecyclerView. init handles responses that are plain lists, and initPage handles responses with
 * rows. Both record the page size, configure the RecyclerView through rv, and register a refresh
 * handler. That handler passes a shared success/error DSL to work, which runs the request, and
 * start then shows loading.
 */
package com.video.edit.skt.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.video.edit.skt.R
import com.video.edit.skt.http.HttpStateDsl
import com.video.edit.skt.http.entity.PageListData

class BaseRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val _page: PageRefreshLayout
    private val _rv: RecyclerView
    var limit : Int = 0

    // 加载成功过一次后为 true, 失败时据此决定显示错误页还是只结束刷新
    internal var reLoad:Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.include_brv_refresh_pull, this)
        _page = findViewById(R.id.brvPage)
        _rv = findViewById(R.id.brvRV)
        _page.setRetryIds(R.id.retry)
        limit  = 20
        // startIndex is set through the class, so every PageRefreshLayout in the app counts pages
        // from 0.
        PageRefreshLayout.startIndex = 0

    }


    val page: Int get() = _page.index
    val prl: PageRefreshLayout get() = _page
    val rv: RecyclerView get() = _rv

    fun <T> initPage(
        work: (HttpStateDsl<PageListData<T>>.() -> Unit) -> Unit,
        rv: (RecyclerView) -> Unit
    ): BaseRefreshView = initPage(20, work, rv)


    fun <T> initPage(
        limit: Int,
        work: (HttpStateDsl<PageListData<T>>.() -> Unit) -> Unit,
        rv: (RecyclerView) -> Unit
    ): BaseRefreshView {
        this.limit = limit
        val apiDSL: HttpStateDsl<PageListData<T>>.() -> Unit = {
            onError {
                // Before anything has loaded, a failure shows the error view, whose retry id is
                // set in init; after that it only ends the refresh so the rows already shown stay.
                if (!prl.loaded) {
                    prl.showError()
                } else {
                    prl.finish(false)
                }
                true
            }
            onSuccess {
                // A page of exactly limit items means more may follow: with limit 20, a page of 20
                // rows keeps load-more on and a page of 7 ends it.
                prl.addData(it.rows) { it.rows.size == limit }
            }
        }
        rv(_rv)
        prl.onRefresh {
            work(apiDSL)
        }
        return this
    }



    fun <T> init(
        work: (HttpStateDsl<List<T>>.() -> Unit) -> Unit,
        rv: (RecyclerView) -> Unit
    ): BaseRefreshView = init(20, work, rv)


    fun <T> init(
        limit: Int,
        onLoad: (HttpStateDsl<List<T>>.() -> Unit) -> Unit,
        initView: (RecyclerView) -> Unit
    ): BaseRefreshView {
        this.limit = limit
        val apiDSL: HttpStateDsl<List<T>>.() -> Unit = {

            onError {

                if (!reLoad) {
                    prl.showError()
                } else {
                    prl.finish(false)
                }
                true
            }
            onSuccess {
                reLoad = true
                prl.addData(it) { it.size == limit }
            }
        }
        initView(_rv)
        prl.onRefresh {
            onLoad(apiDSL)
        }
        return this
    }


    /**
     * Clears reLoad so a failure shows the error view again; call it after init or initPage so the
     * refresh handler already exists.
     */
    fun start() {
        reLoad = false
        prl.showLoading()
    }

}
