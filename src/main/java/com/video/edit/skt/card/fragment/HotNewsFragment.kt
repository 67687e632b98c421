/*
 * Shows a paged, filterable article list inside a collapsing app bar. When started with jump type
 * 1, it also lets the user pick up to six articles into a shared id list. Filter state (tab,
 * category, sort, keywords, page) lives in fields. Category taps, sort taps, EventBus category
 * events, pull-to-refresh, becoming visible and doSearch all go through onRefresh, which resets to
 * page 1; the adapter's load-more callback advances the page instead, and both paths end in
 * netWork. netWork sends the state to the repository, and onNext either replaces or appends the
 * list and, on refreshes, rebuilds the category and sort rows from the same response. Views are
 * always looked up through requireView(), so every caller must run while the fragment's view
 * exists.
 */
package com.video.edit.skt.card.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.LoadingDialog
import com.video.edit.skt.card.printNoNull
import com.video.edit.skt.card.printNoNullNetRet
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.response.AdGetResponse
import com.video.edit.skt.card.utils.DataStatusViewUtils
import com.video.edit.skt.card.utils.DividerDecoration
import com.video.edit.skt.card.utils.SpannableStringUtils
import com.video.edit.skt.card.view.MySwipeRefreshLayout
import com.video.edit.skt.http.entity.ArticleListEntity
import com.video.edit.skt.ui.activity.ArticleActivity
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.RoundedCornersTransformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Serves as its own refresh, load-more and app-bar offset listener; the nested adapter classes
 * below render the sort row, both category rows and the article rows.
 */
class HotNewsFragment :BaseLazyLoadFragment(), IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Tab identifier read from the "param1" argument and sent unchanged with every request.
     */
    var tab_id: String = ""
    /**
     * Category filter; empty until a category entry other than the id-999 one is chosen, then
     * holds that entry's v value as text.
     */
    var cate_id: String = ""
    /**
     * Sort filter holding the tapped sort entry's v value as text; starts empty.
     */
    var lastnews_sort: String = ""
    /**
     * Page size used to detect the last page; starts at 10, but every successful response
     * overwrites it with page.pageSize.
     */
    var PARGE_MAX_ROW: Int = 10
    /**
     * One-based page number sent with the request; onRefresh resets it to 1 and
     * onLoadMoreRequested increments it before fetching.
     */
    var curParge: Int = 1

    /**
     * Sent with every request; this class never assigns it, so it stays empty unless set from
     * outside.
     */
    var is_job: String = ""

    /**
     * Search text passed with each request; set by doSearch and may be null.
     */
    var keywords: String? = ""

    /**
     * Read from the "IS_CHOOSE" argument and handed to MyAdapter, where it decides whether each
     * row's imageChoose icon is shown.
     */
    var isChoose = false

    //是否是手动选择文章
    var jumpType = 0
    /**
     * Ids of articles picked in selection mode; comes from the "ids" argument and is edited in
     * place by row toggles. Every ids!! access with jump type 1 requires the caller to have passed
     * a non-null list.
     */
    var ids: ArrayList<String>? = null

    /**
     * Adapters for the first category row, its sub-category row and the horizontal sort row; their
     * data is replaced on each refresh response.
     */
    var mTopFirst = TopHideAdapter()
    /**
     * Index into mTopFirst.data of the last tapped first-row category. Index 0 is the prepended
     * id-999 entry, and netWork reads sub_data at this index after every successful response.
     */
    var firstPos: Int = 0
    var mTopSecond = TopShowAdapter()
    var mTopShortAdapter = TopShortAdapter()
    private var mAdapter: MyAdapter? = null

    /**
     * Created only once, so repeated initRecycle calls don't stack extra dividers on the list.
     */
    private var itemDecoration: DividerDecoration? = null
    /**
     * Mirrors the last value passed to setUserVisibleHint; doSearch fetches immediately only when
     * it is true.
     */
    var isVisibleToUser: Boolean = false

    /**
     * EventBus entry point for category picks made elsewhere. It filters and applies the category
     * exactly like a first-row tap but leaves firstPos unchanged. It is registered in
     * onFragmentFirst and unregistered in onDestroyView.
     */
    @Subscribe
    fun receiveBean(bean: AdGetResponse.CateListBean) {
        val id = bean.id
        LogUtils.e("setOnItemClickListener");
        // Id 999 marks the fixed leading entry that netWork prepends to the category row, so
        // picking it never changes the filter or refetches.
        if (id == 999)
            return
        cate_id = "" + bean.v
        onRefresh()
    }

    override fun initView(rootView: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_news
    }

    /**
     * Runs the one-time setup: it reads arguments, wires listeners and adapters, and configures
     * the selection counter. It issues no request itself; fetching starts from onFragmentVisble.
     */
    override fun onFragmentFirst() {
        super.onFragmentFirst()
        arguments?.let {
            // The string template turns a missing "param1" into the text "null" rather than an
            // empty tab id.
            tab_id = "${it.getString("param1")}"
            isChoose = requireArguments().getBoolean("IS_CHOOSE", false)
            jumpType = it.getInt("jump_type", 0)
            ids = it.getStringArrayList("ids")
        }

        // Must stay paired with the unregister in onDestroyView, since EventBus throws when the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this)
        requireView().findViewById<AppBarLayout>(R.id.app_bar)
            .addOnOffsetChangedListener(this)
        // Pull-to-refresh starts disabled; onOffsetChanged and disenableswipeLayout turn it back
        // on.
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).setEnabled(false)
        // initRecycle later replaces this listener with the fragment itself; both lead to
        // onRefresh.
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            onRefresh()
        }
        initRvAdapter()
        // Touches on the toolbar are handed to hotNewshideRv, so a swipe over the toolbar scrolls
        // that list. The dispatch result tells the toolbar whether the touch was consumed.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnTouchListener {v, event ->
            requireView().findViewById<RecyclerView>(R.id.hotNewshideRv).dispatchTouchEvent(event)
        }
        // Jump type 1 is selection mode. The sort row is hidden, and a counter text shows how many
        // articles are picked and how many of the six slots remain.
        if(jumpType == 1){
            requireView().findViewById<RecyclerView>(R.id.shortRv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDes).visibility = View.VISIBLE
            // Remaining slots. For example, with two ids passed in, the counter shows 2 picked and
            // 4 still allowed.
            val i = 6 - ids!!.size
            requireView().findViewById<TextView>(R.id.tvDes).text = SpannableStringUtils.getBuilder("已选")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("" + ids!!.size)
                .setProportion(1.3f)
                .setForegroundColor(Color.parseColor("#FD7205"))
                .append("篇,还可以选择")
                .setForegroundColor(Color.parseColor("#999999"))
                .append(""+i)
                .setProportion(1.3f)
                .setForegroundColor(Color.parseColor("#FD7205"))
                .append("篇")
                .setForegroundColor(Color.parseColor("#999999"))
                .create()
        }else{
            requireView().findViewById<RecyclerView>(R.id.shortRv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDes).visibility = View.GONE
        }
            // The sort row is set up in both modes, even though it stays hidden in selection mode.
            val layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            requireView().findViewById<RecyclerView>(R.id.shortRv).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.shortRv).adapter = mTopShortAdapter

        // Records the tapped index for the sub-category row before filtering out the id-999 entry,
        // then refetches page 1 with the new category.
        mTopFirst.setOnItemClickListener { adapter, view, position ->
            val id = mTopFirst.data[position].id
            firstPos = position
            LogUtils.e("setOnItemClickListener");
            if (id == 999)
                return@setOnItemClickListener

            cate_id = "" + mTopFirst.data[position].v
            onRefresh()
        }

        // Sub-category taps write the same cate_id as the first row, so they replace the parent
        // category filter rather than adding to it.
        mTopSecond.setOnItemClickListener { adapter, view, position ->
            val id = mTopSecond.data[position].id
            LogUtils.e("setOnItemClickListener");
            if (id == 999)
                return@setOnItemClickListener

            cate_id = "" + mTopSecond.data[position].v
            onRefresh()
        }
        // Sort taps refetch page 1 with the tapped entry's v as the sort filter; the highlight
        // only moves when the next response marks a new entry with act 1.
        mTopShortAdapter.setOnItemClickListener{ adapter, view, position ->

            lastnews_sort = ""+mTopShortAdapter.data[position].v
            onRefresh()
        }

        initRecycle(requireView().findViewById(R.id.mRecyclerView))
        // The list starts empty and netWork fills it; rows show the selection toggle only when
        // jumpType is 1.
        mAdapter = MyAdapter(R.layout.item_article_new, ArrayList(),isChoose)
        mAdapter?.setJumpType(jumpType)
        mAdapter?.setOnLoadMoreListener(this)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean: AdGetResponse.DataBean = mAdapter!!.data[position]
                // Rows without a title open nothing. Other rows are wrapped in an
                // ArticleListEntity that reuses img for both image fields, and ArticleActivity is
                // launched with the row id and that entity's countView.
                bean.title?.let {
                    val articleListEntity = ArticleListEntity(
                        bean.id,
                        bean.img,
                        bean.img,
                        "",
                        "",
                        bean.title,
                        "",
                        bean.create_time
                    )
                    ArticleActivity.launch(bean.id, requireActivity(), articleListEntity.countView,true)
                }
            }
        })

        // Only taps on rlSelect are handled here, even though MyAdapter also registers imageChoose
        // for child clicks.
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                var bean: AdGetResponse.DataBean = mAdapter!!.data[position]
                if(view!!.id == R.id.rlSelect){
                    // Toggles the row. Deselecting removes its id from ids. Selecting is refused
                    // with a toast once ids already holds six, which leaves the row and the
                    // counter unchanged.
                    if(bean.isSelect){
                        if(ids!!.contains(bean.id)){
                            ids!!.remove(bean.id)
                        }
                        bean.isSelect = false
                    }else{
                        if(ids!!.size == 6){
                            ToastUtils.showShort("最多可选6篇文章")
                            return
                        }else{
                            ids!!.add(bean.id)
                            bean.isSelect = true
                        }

                    }
                    // Redraws the counter from the updated ids, then rebinds every row so each
                    // checkbox icon follows isSelect.
                    val i = 6 - ids!!.size
                    requireView().findViewById<TextView>(R.id.tvDes).text = SpannableStringUtils.getBuilder("已选")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append("" + ids!!.size)
                        .setProportion(1.3f)
                        .setForegroundColor(Color.parseColor("#FD7205"))
                        .append("篇,还可以选择")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(""+i)
                        .setProportion(1.3f)
                        .setForegroundColor(Color.parseColor("#FD7205"))
                        .append("篇")
                        .setForegroundColor(Color.parseColor("#999999"))
                        .create()
                    mAdapter?.notifyDataSetChanged()
                }

            }
        })
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    /**
     * Both category rows scroll horizontally. Each gets its own layout manager because a
     * RecyclerView layout manager can be attached to only one RecyclerView at a time.
     */
    private fun initRvAdapter() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rvFirst).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvFirst).adapter = mTopFirst

        val layoutManager2 = LinearLayoutManager(activity)
        layoutManager2.orientation = RecyclerView.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rvSecond).layoutManager = layoutManager2
        requireView().findViewById<RecyclerView>(R.id.rvSecond).adapter = mTopSecond
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each time the base class reports the fragment visible, page 1 is fetched again with the
     * current filters.
     */
    override fun onFragmentVisble() {
        super.onFragmentVisble()
        onRefresh()
    }

    /**
     * In selection mode, the counter is redrawn whenever the page becomes visible, so it reflects
     * the current size of ids.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if(jumpType == 1){
            if(isVisibleToUser){
                val i = 6 - ids!!.size
                requireView().findViewById<TextView>(R.id.tvDes).text = SpannableStringUtils.getBuilder("已选")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .append("" + ids!!.size)
                    .setProportion(1.3f)
                    .setForegroundColor(Color.parseColor("#FD7205"))
                    .append("篇,还可以选择")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .append(""+i)
                    .setProportion(1.3f)
                    .setForegroundColor(Color.parseColor("#FD7205"))
                    .append("篇")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .create()
            }
        }
    }

    /**
     * Makes the fragment the refresh listener, gives the article list a vertical layout, and adds
     * a divider built from the lineSecond color, 1 dp and two 14 dp values. It also builds the
     * view shown when a page-1 fetch is empty or the status is not 1.
     */
    private fun initRecycle(recyclerView: RecyclerView) {
        val layout: MySwipeRefreshLayout = requireView().findViewById(R.id.swipeLayout)
        layout.setOnRefreshListener(this)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        if (itemDecoration == null) {
            itemDecoration = DividerDecoration(
                ContextCompat.getColor(requireActivity(), R.color.lineSecond),
                DpUtils.convertDpToPixel(1f, context).toInt(),
                DpUtils.convertDpToPixel(14f, context).toInt(),
                DpUtils.convertDpToPixel(14f, context).toInt()
            )
            recyclerView.addItemDecoration(itemDecoration!!)
        }
        noDataView = DataStatusViewUtils.getView(activity, 3, "", null)
    }

    var noDataView: View? = null

    /**
     * Shared loading dialog; enableswipeLayout shows it at the start of every request.
     */
    override fun showLoading() {
        LoadingDialog.getInstance().setDialog(context, "")
    }

    override fun hideLoading() {
        LoadingDialog.getInstance().dismissDialog()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        when (message.what) {
        }
    }

    /**
     * Stores the keyword. While the fragment is hidden, no request is made, and the keyword is
     * only used by the next fetch started by visibility or a filter change.
     */
    fun doSearch(keywords: String?) {
        this.keywords = keywords
        if (isVisibleToUser) {
            onRefresh()
        }
    }

    /**
     * Resets to page 1 and turns off load-more, so the adapter won't ask for another page while
     * the first page is loading.
     */
    override fun onRefresh() {
        LogE("refresh")
        isOnLoadMore = false
        mAdapter!!.setEnableLoadMore(false)
        curParge = 1
        netWork()
    }

    //是否正在加载更多
    internal var isOnLoadMore: Boolean = false

    //加载更多
    override fun onLoadMoreRequested() {
        // Set before the request so that onNext appends instead of replacing; onNext clears it
        // when the response arrives.
        isOnLoadMore = true
        LogE("loadMore")
        curParge++
        netWork()
    }

    fun LogE(message: String) {
        LogUtils.e("" + message)
    }


    fun netLogE(str: String) {
        LogE(str)
    }


    /**
     * Runs from doOnSubscribe on the main thread. It shows the spinner and the loading dialog and
     * disables pulling until the request ends.
     */
    fun enableswipeLayout() {
        LogE( "enableswipeLayout",)
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
        showLoading()
    }

    /**
     * Runs from doFinally after success, error or disposal. The catch covers requireView()
     * throwing when the response arrives after the view is gone.
     */
    fun disenableswipeLayout() {
        LogE("disenableswipeLayout" )
        try {
            hideLoading()
            requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).isEnabled = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds one page request from the current filter fields and routes the result either into
     * appending (load-more) or into replacing the list and rebuilding the filter rows (refresh).
     */
    private fun netWork() {
        // The repository is taken from the app component on every call rather than cached.
        val mModel = ArtUtils.obtainAppComponentFromContext(context).repositoryManager()
            .createRepository(
                CommonRepository::class.java
            )
        val mobile = KvUserInfo.getUserInfo().mobile
        // The user's mobile fills both of the first two parameters. The first subscribeOn runs the
        // request on the io scheduler. The second subscribeOn makes doOnSubscribe run on the main
        // thread, where it can touch views. Failures are retried through RetryWithDelay with the
        // Constant limits before the error handler sees them.
        mModel.adGetNew(
            mobile,
            mobile,
            "" + curParge,
            tab_id,
            cate_id,
            lastnews_sort,
            is_job,
            jumpType,
            keywords
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { disposable: io.reactivex.disposables.Disposable? -> enableswipeLayout() }
            .subscribeOn(AndroidSchedulers.mainThread()) //切换到主线程处理
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Always undoes enableswipeLayout, whichever way the stream ends.
                disenableswipeLayout()
            }
            .subscribe(
                object :
                    ErrorHandleSubscriber<AdGetResponse>(
                        ArtUtils.obtainAppComponentFromContext(
                            context
                        ).rxErrorHandler()
                    ) {
                    override fun onNext(response: AdGetResponse) {
                        if (this@HotNewsFragment.view == null) return
                        // Any status other than 1 shows the empty view and toasts response.info,
                        // leaving the current list contents as they were.
                        if (response.status == 1) {
                            // The server's page size replaces the default before the last-page
                            // checks below use it.
                            PARGE_MAX_ROW = response.page.pageSize
                            val data: List<AdGetResponse.DataBean> = response.data
                            // Only on page 1, rows the server flags with act 1 start out selected.
                            if (curParge == 1) {
                                for (dataBean in data) {
                                    if (dataBean.act == 1) {
                                        dataBean.isSelect = true
                                    }
                                }
                            }
                            // On every page, rows whose id is already in ids are marked selected,
                            // so picks survive paging and refetches.
                            if(ids != null){
                                for (dataBean in data) {
                                    for (id in ids!!) {
                                        if(dataBean.id == id){
                                            dataBean.isSelect = true
                                        }
                                    }
                                }
                            }
                            //是否是在加载更多
                            if (isOnLoadMore) {
                                // Load-more branch. An empty page ends paging. A non-empty page is
                                // appended, and a page shorter than PARGE_MAX_ROW also ends
                                // paging, for example 7 items with a page size of 10.
                                isOnLoadMore = false
                                mAdapter?.loadMoreComplete();
                                if (data.size <= 0) {
                                    netLogE("加载更多，没有数据")
                                    mAdapter?.loadMoreEnd()
                                } else {
                                    //更新adapter
                                    netLogE("加载更多，updateRecyclerView")
                                    mAdapter?.loadMoreComplete();
                                    mAdapter?.addData(data)
                                    if (data.size < PARGE_MAX_ROW) {
                                        netLogE("isOnLoadMore" + " 数量不够多，最后一页数据：" + data.size);
                                        mAdapter?.loadMoreEnd();
                                    }

                                }
                            } else {
                                // Refresh branch. A non-empty result replaces the list and ends
                                // paging if it is short. An empty result clears the list, ends
                                // paging and shows noDataView.
                                if (data.size > 0) {
                                    netLogE("刷新，添加数据")
                                    mAdapter?.setNewData(data)
                                    if (data.size < PARGE_MAX_ROW) {
                                        netLogE("刷新 数量不够多，最后一页数据：" + data.size)
                                        mAdapter?.loadMoreEnd()
                                    }
                                } else {
                                    /**
                                     * 准备显示错误布局,清空数据，
                                     * 只有第一页才会显示错误布局
                                     */
                                    netLogE("刷新，没有数据")
                                    mAdapter?.setNewData(ArrayList())
                                    mAdapter?.loadMoreEnd()
                                    mAdapter?.setEmptyView(noDataView)
                                }

                                // The category title comes from the last cateList entry with act
                                // 1, or stays blank if none has it.
                                var cateTitle = ""
                                for (i in response.cateList.indices) {
                                    val cateListBean = response.cateList[i]
                                    if (cateListBean.act == 1) {
                                        cateTitle = cateListBean.n
                                    }
                                }
                                requireView().findViewById<TextView>(R.id.cateTitleTv).text = printNoNull(cateTitle)
                                // Builds the first row as the fixed id-999 entry followed by the
                                // response's categories. The catch keeps that entry alone if
                                // cateList is null.
                                val temp = ArrayList<AdGetResponse.CateListBean>()//增加一个空白的那个
                                val bean = AdGetResponse.CateListBean()
                                bean.id = 999
                                temp.add(bean)
                                try {
                                    temp.addAll(response.cateList)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                mTopFirst.setNewData(temp)

                                // If no sort entry has act 1, the first one is marked active. The
                                // catch covers an empty or null sort list, which leaves the sort
                                // row unchanged.
                                try {
                                    var hasSelected = false
                                    for (sortBean in response.sort) {
                                        if (sortBean.act == 1) {
                                            hasSelected = true
                                        }
                                    }
                                    if (hasSelected == false) {
                                        //如果全部都没有选中，则第一个选中
                                        response.sort[0].act = 1
                                    }
                                    mTopShortAdapter.setNewData(response.sort)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                            }

                            // After every successful response, the second row shows the
                            // sub-categories of the first-row entry at firstPos, or is hidden when
                            // that entry has none. With firstPos 0, this is the id-999 entry.
                            if (mTopFirst.data[firstPos].sub_data != null && mTopFirst.data[firstPos].sub_data.size > 0) {

                                requireView().findViewById<RecyclerView>(R.id.rvSecond).visibility =
                                    View.VISIBLE
                                mTopSecond.setNewData(mTopFirst.data[firstPos].sub_data)
                            } else {
                                requireView().findViewById<RecyclerView>(R.id.rvSecond).visibility =
                                    View.GONE
                            }


                        } else {
                            mAdapter?.setEmptyView(noDataView)
                            ToastUtils.showShort(
                                printNoNullNetRet(response.info).toString()
                            )
                        }
                    }
                })
    }


    //点击移动的逻辑
    fun computePositionOffsetShow(
        mRecyclerView: RecyclerView,
        adapter: BaseQuickAdapter<AdGetResponse.CateListBean, BaseViewHolder>,
        position: Int
    ): Int {

        // Scrolls the row so the item at position ends horizontally centered. For example, with a
        // visible width of 1000, an item 200 wide and its left edge at 700, the offset is 800, so
        // it scrolls by 700 - 400 = 300 and the item ends at 400..600.
        val manager: LinearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        var view: View? = null
        try {
            view = manager.findViewByPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // findViewByPosition returns null for an item that isn't laid out, so position must be on
        // screen.
        val w: Int = view!!.width

        val rect = Rect()
        mRecyclerView.getGlobalVisibleRect(rect)
        val kuan: Int = rect.right - rect.left

        //kuan-w = 一共偏移量
        //offSetW = (kuan - w)/2将x居中所需要偏移的距离
        val offSetW = kuan - w

        // getChildAt takes an index among the attached children, so the adapter position is
        // shifted by the first visible position.
        mRecyclerView.smoothScrollBy(
            mRecyclerView.getChildAt(position - manager.findFirstVisibleItemPosition()).left - offSetW / 2,
            0
        )
        // Always returns 0; the smooth scroll is the only effect.
        return 0
    }

    /**
     * 移动的逻辑
     */
    fun computePositionOffsetHide(
        mRecyclerView: RecyclerView,
        adapter: BaseQuickAdapter<AdGetResponse.CateListBean, BaseViewHolder>,
        position: Int
    ): Int {

        // Same centering calculation as computePositionOffsetShow, with x_x as the total free
        // width.
        val manager = mRecyclerView.layoutManager as LinearLayoutManager

        var view: View? = null
        try {
            view = manager.findViewByPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val w = view!!.width

        val rect = Rect()
        mRecyclerView.getGlobalVisibleRect(rect)
        val kuan = rect.right - rect.left
        val x_x = kuan - w

        mRecyclerView.smoothScrollBy(
            mRecyclerView.getChildAt(position - manager.findFirstVisibleItemPosition()).left - x_x / 2,
            0
        )
        return 0
    }

    /**
     * Sort entries; the one with act 1 gets the highlight text color and all others the dark
     * color.
     */
    class TopShortAdapter (): BaseQuickAdapter<AdGetResponse.SortBean, BaseViewHolder>(R.layout.item_fragment_hot_news_short) {
        override fun convert(helper: BaseViewHolder, item: AdGetResponse.SortBean) {
            helper.setText(R.id.tv, printNoNull(item.n))
            if (item.act == 1) {
                helper.setTextColor(R.id.tv, Color.parseColor("#FD7205"))
            } else {
                helper.setTextColor(R.id.tv, Color.parseColor("#222222"))
            }
        }
    }

    /**
     * Sub-category chips; act 1 gets the highlight text color and the shape background, and the
     * others get dark text on white.
     */
    class TopShowAdapter : BaseQuickAdapter<AdGetResponse.CateListBean.SubCateBean, BaseViewHolder>(R.layout.item_fragment_hot_news_second) {
        override fun convert(helper: BaseViewHolder, item: AdGetResponse.CateListBean.SubCateBean) {
            helper.setText(R.id.tv, printNoNull(item.n))
            if (item.act == 1) {
                helper.setTextColor(R.id.tv, Color.parseColor("#FF6835"))
                helper.setBackgroundRes(R.id.tv, R.drawable.shape_line_green_17dp)
            } else {

                helper.setTextColor(R.id.tv, Color.parseColor("#111111"))
                helper.setBackgroundColor(R.id.tv, Color.parseColor("#FFFFFF"))
            }

        }

    }

    /**
     * Binds article rows; the selection toggle and the imageChoose icon depend on jumpType and
     * ischoose, which are set once when the adapter is built.
     */
    class MyAdapter(layoutResId: Int, data: List<AdGetResponse.DataBean>?, ischoose:Boolean) :
        BaseQuickAdapter<AdGetResponse.DataBean, BaseViewHolder>(layoutResId, data) {
        var ischoose: Boolean = false
        init {
            this.ischoose = ischoose
        }
        /**
         * Set through setJumpType right after construction; it decides whether rlSelect is shown
         * on every row.
         */
        private var jumpType = 0


        fun setJumpType(jumpType: Int) {
            this.jumpType = jumpType
        }

        override fun convert(helper: BaseViewHolder, item: AdGetResponse.DataBean) {
            helper.setText(R.id.textTitle, item.title)
            helper.setText(R.id.textTime, item.create_time)
            helper.setText(R.id.textContent, item.des)
            val imageImg = helper.getView<ImageView>(R.id.imageImg)
            val imageChoose = helper.getView<ImageView>(R.id.imageChoose)
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            val rlSelect = helper.getView<RelativeLayout>(R.id.rlSelect)
            if(jumpType == 1){
                rlSelect.visibility = View.VISIBLE
            }else{
                rlSelect.visibility = View.GONE
            }
            // The checkbox icon follows isSelect, which netWork and the rlSelect toggle keep in
            // sync with ids.
            if(item.isSelect){
                ivSelect.setImageResource( R.drawable.ic_material_choose)
            }else{
                ivSelect.setImageResource( R.drawable.ic_material_unchoose)
            }
            // isChoose!! requires every row from the server to carry a non-null isChoose.
            if (item.isChoose!!) {
                imageChoose.setImageResource( R.drawable.publish_tasks_image01)
            } else {
                imageChoose.setImageResource( R.drawable.article_image00)
            }

            // setGone shows imageChoose only when ischoose is true and removes it from layout
            // otherwise.
            helper.setGone(R.id.imageChoose,ischoose)

            // Glide center-crops the image, rounds all corners by 12 dp, and shows image_empty00
            // until it loads.
            Glide.with(mContext)
                .load(item.img)
                .apply(
                    RequestOptions()
                        .transforms(
                            CenterCrop(), RoundedCornersTransformation(
                                DpUtils.convertDpToPixel(12f, mContext).toInt(),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        .placeholder(R.drawable.image_empty00)
                )
                .into(imageImg)

            // Both views report through the fragment's child-click listener.
            helper.addOnClickListener(R.id.imageChoose,R.id.rlSelect)
        }
    }

    /**
     * First-row category chips; act 1 gets the highlight color and background, and others get dark
     * text on white.
     */
    class TopHideAdapter : BaseQuickAdapter<AdGetResponse.CateListBean,BaseViewHolder>(R.layout.item_fragment_hot_news_showlayout) {
        override fun convert(helper: BaseViewHolder, item: AdGetResponse.CateListBean) {
            helper.setText(R.id.tv, printNoNull(item.n))
            if (item.act == 1) {
                helper.setTextColor(R.id.tv, Color.parseColor("#FF6835"))
                helper.setBackgroundRes(R.id.tv, R.drawable.shape_light_orange_90)
            } else {

                helper.setTextColor(R.id.tv, Color.parseColor("#111111"))
                helper.setBackgroundColor(R.id.tv, Color.parseColor("#FFFFFF"))
            }
            // The id-999 entry is always drawn with dark text and the fixed "订阅" label, overriding
            // item.n; its background still follows act.
            if (item.id == 999) {
                helper.setTextColor(
                    R.id.tv,
                    Color.parseColor("#111111")
                )
                helper.setText(R.id.tv, printNoNull("订阅"))
            }
        }
    }


    /**
     * app_bar的偏移量的监听
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Turns the app-bar offset into two effects: pull-to-refresh is allowed only within 10 px
        // of fully expanded, and the two toolbars cross-fade over the second half of the scroll
        // range.
        val mOffset = abs(verticalOffset)
        val scrollRange = appBarLayout?.getTotalScrollRange()

        if (mOffset > 10) {
            requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
        } else {
            requireView().findViewById<MySwipeRefreshLayout>(R.id.swipeLayout).isEnabled = true
        }

        val alpha: Float
        // Until the offset reaches half the range, only toolbar_hide shows, fully opaque.
        if (mOffset <= scrollRange!! / 2) { //没到一半
            requireView().findViewById<View>(R.id.toolbar_show).setVisibility(View.GONE)

            requireView().findViewById<View>(R.id.toolbar_hide).setAlpha(1f)

        } else { //超过一半了
            // Alpha goes from 0 to 1 across the second half. For example, with a range of 400 and
            // an offset of 300, alpha is (300 - 200) / 200 = 0.5, so both toolbars are half
            // transparent. Integer halving of an odd range, such as 401 giving 200, can push alpha
            // just above 1, hence the clamps.
            alpha = ((mOffset - scrollRange / 2).toFloat() / (scrollRange / 2).toFloat())
            if (alpha > 1) { //不能大于1
                requireView().findViewById<View>(R.id.toolbar_hide).setAlpha(1 - 1f)

            } else {
                requireView().findViewById<View>(R.id.toolbar_hide).setAlpha(1 - alpha)

            }
            requireView().findViewById<View>(R.id.toolbar_show).setVisibility(View.VISIBLE)

            requireView().findViewById<View>(R.id.toolbar_show).setAlpha(if (alpha > 1) 1f else alpha)

        }
    }

    companion object {

        /**
         * Packs the constructor values into the argument keys that onFragmentFirst reads back;
         * jumpType 1 expects a non-null ids list.
         */
        @JvmStatic
        fun newInstance(
            type: String,
            isChoose: Boolean,
            jumpType: Int,
            ids: ArrayList<String>?,
        ): HotNewsFragment {
            return HotNewsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", type)
                    putBoolean("IS_CHOOSE", isChoose)
                    putInt("jump_type", jumpType)
                    putStringArrayList("ids", ids)
                }
            }
        }
    }
}
