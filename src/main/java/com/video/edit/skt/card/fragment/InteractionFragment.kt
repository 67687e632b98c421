/*
 * Shows a paged list of GodInfo entries with pull-to-refresh and load-more. The fragment's
 * arguments set the target id and a type flag. Type 0 pages through godInfo and hides the confirm
 * button. Any other type pages through godFollow and shows the button, which opens
 * AddFollowUpActivity for the same id. onRefresh and onLoadMoreRequested only set the shared
 * paging state (curParge, isOnLoadMore) and call netWork. The response handler reads that state to
 * decide whether to replace or append rows and when to stop load-more. The adapter is built in
 * obtainPresenter, so that must run before initData or any request dereferences it.
 */
package com.video.edit.skt.card.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.activity.AddFollowUpActivity
import com.video.edit.skt.card.adapter.InteractionAdapter
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.entity.GodInfo
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.InteractionPresenter
import com.video.edit.skt.card.utils.DataStatusViewUtils
import com.video.edit.skt.util.KvUserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.base.BaseFragment
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

//互动
class InteractionFragment : BaseFragment<InteractionPresenter>(), IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in obtainPresenter and dereferenced with !! everywhere, so every use assumes
     * obtainPresenter has already run.
     */
    private var interactionAdapter: InteractionAdapter? = null

    /**
     * Root view cached across initView calls, so the same view hierarchy and its listeners are
     * reused.
     */
    private var mInflate: View? = null

    /**
     * Sent as the target argument of both repository calls and handed to AddFollowUpActivity;
     * stays null when no arguments were given.
     */
    private var targetId:String? = null
    /**
     * Exactly 0 selects godInfo and hides btnSure; every other value selects godFollow and shows
     * it.
     */
    private var type = 0
    companion object {
        /**
         * Stores id and type in the fragment's arguments bundle rather than in fields, so onCreate
         * can read them back when the system recreates the fragment.
         */
        fun newInstance(id: String?, type: Int): InteractionFragment {
            var fragment = InteractionFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", type)// 1代表关注的数据
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, targetId stays null and type stays 0, giving the godInfo list with
        // the button hidden.
        if (arguments != null) {
            targetId = arguments!!.getString("id")
            type =  arguments!!.getInt("type",0)// 1代表关注的数据

        }
    }

    /**
     * Inflates only on the first call and afterwards returns the cached view, so list contents and
     * listeners persist.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (mInflate == null) {
            mInflate = inflater.inflate(R.layout.fragment_interaction, container, false)
        }
        // A reused view must be detached from its old container before being returned; when it has
        // no parent yet the cast of null throws, and the catch lets the fresh view be returned
        // unchanged.
        try {
            val parent = mInflate!!.parent
            (parent as ViewGroup).removeView(mInflate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mInflate!!
    }


    /**
     * Re-applies btnSure visibility from type on every resume; onCreate has already read type by
     * this point.
     */
    override fun onResume() {
        super.onResume()
        if (type == 0) {
            requireView().findViewById<Button>(R.id.btnSure)!!.visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btnSure)!!.visibility = View.VISIBLE
        }
    }




    /**
     * Keeps initData's setup to a single run per fragment instance, matching the cached view from
     * initView.
     */
    private var isFirst = true

    override fun initData(savedInstanceState: Bundle?) {
        if (isFirst) {
            // One empty-state view is built here and reused by netWork whenever a refresh is
            // empty, the status is not 1, or handling fails.
            noDataView =
                DataStatusViewUtils.getView(
                    getActivity(),
                    3,
                    "",
                    null
                )
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView)!!.setLayoutManager(LinearLayoutManager(mContext))
            View.inflate(mContext, R.layout.view_header_18dp, null)
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView)!!.setAdapter(interactionAdapter)
            interactionAdapter!!.setOnItemClickListener { _, _, position ->
                (interactionAdapter!!.data[position] as GodInfo.DataBean).jump_type
            }
            // Shown before any response arrives, so an empty adapter never renders as a blank
            // list.
            interactionAdapter!!.setEmptyView(
                DataStatusViewUtils.getView(getActivity(), 3, "", null)
            )
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setOnRefreshListener(this)
            // Starts the spinner right away so the first load looks like a pull-to-refresh.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setRefreshing(true)

            requireView().findViewById<RecyclerView>(R.id.mRecyclerView)!!.setAdapter(interactionAdapter)
            // Registers this fragment so reaching the list end calls onLoadMoreRequested.
            interactionAdapter!!.setOnLoadMoreListener(this)
            onRefresh()
            // The button is visible only for non-zero type (see onResume), so this only opens
            // AddFollowUpActivity for the follow list.
            requireView().findViewById<Button>(R.id.btnSure).setOnClickListener(View.OnClickListener {
                val activity: Activity = requireActivity()
                AddFollowUpActivity.startAddFollowUpActivity(activity,targetId)
            })
            isFirst = false
            onRefresh()
        }
    }

    override fun setData(data: Any?) {

    }

    override fun obtainPresenter(): InteractionPresenter {
        interactionAdapter = InteractionAdapter(R.layout.item_interaction, ArrayList())


        return InteractionPresenter(ArtUtils.obtainAppComponentFromContext(mContext), interactionAdapter)
    }

    /**
     * Sets isOnLoadMore before the request so the response appends instead of replacing. The page
     * is advanced first: right after a refresh curParge is 1, so the first load-more asks for page
     * 2.
     */
    override fun onLoadMoreRequested() {

        isOnLoadMore = true
        curParge++
        netWork()
    }

    /**
     * Shared by enableswipeLayout and disenableswipeLayout, so the dialog's lifetime matches one
     * request.
     */
    override fun showLoading() {
        LoadingDialogUtils.showLoading(context)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismissLoadDialog()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    /**
     * Every refresh restarts at page 1 and clears isOnLoadMore, so a successful response
     * replaces the list.
     */
    override fun onRefresh() {
        interactionAdapter!!.setEnableLoadMore(false) //这里的作用是防止下拉刷新的时候还可以上拉加载

        //默认在第一页
        curParge = 1
        isOnLoadMore = false
        netWork()
    }

    /**
     * Runs from doOnSubscribe when a request starts. Disabling the swipe layout stops a second
     * pull-to-refresh while this request is in flight.
     */
    fun enableswipeLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setRefreshing(true)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setEnabled(false)
        showLoading()
    }

    /**
     * Runs from doFinally after success or error. The try block guards requireView, which throws
     * when the fragment's view is already gone.
     */
    fun disenableswipeLayout() {
        try {
            hideLoading()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setRefreshing(false)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * No message codes are handled; every value falls into the empty else branch.
     */
    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        when (message.what) {
            else -> {
            }
        }
    }




    /**
     * 1-based page number sent as the first argument of godInfo/godFollow; reset by onRefresh and
     * incremented by onLoadMoreRequested.
     */
    var curParge = 1
    /**
     * Starts at 10 and is overwritten by response.page.pageSize on each successful response. A
     * page shorter than this is treated as the last one.
     */
    var PARGE_MAX_ROW = 10

    /**
     * Picks the endpoint from type; both branches build the same chain. Failed requests are
     * retried by RetryWithDelay before reaching onError. The second subscribeOn(mainThread) makes
     * doOnSubscribe's view calls run on the main thread, while the first keeps the request itself
     * on io. observeOn(mainThread) lets onNext and onError touch views safely.
     */
    private fun netWork() {
        val TAG = TAG
        val commonRepository =
            ArtUtils.obtainAppComponentFromContext(context).repositoryManager()
                .createRepository(CommonRepository::class.java)
        // The same mobile value fills both of the last two parameters of each repository call.
        val mobile = KvUserInfo.getUserInfo().mobile

        if (type==0) {
            commonRepository.godInfo(curParge, targetId, mobile, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(
                    RetryWithDelay(
                        Constant.RetryWithDelay_maxRetries,
                        Constant.RetryWithDelay_retryDelaySecond
                    )
                )
                .doOnSubscribe { disposable: Disposable? -> enableswipeLayout() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { disenableswipeLayout() }
                .subscribe(object : ErrorHandleSubscriber<GodInfo>(
                    ArtUtils.obtainAppComponentFromContext(context).rxErrorHandler()
                ) {
                    override fun onNext(response: GodInfo) {
                        try {
                            // Only status 1 counts as success; anything else shows the empty view
                            // and a failure toast without touching the list.
                            if (response.status == 1) {
                                PARGE_MAX_ROW = response.page.pageSize
                                val mOpenUpVideoNewsData = response.data!!
                                // Append path: with pageSize 10, a page of 4 rows is added and
                                // then loadMoreEnd stops further paging. An empty page calls
                                // loadMoreEnd directly. A full page of 10 keeps load-more active.
                                if (isOnLoadMore) {
                                    isOnLoadMore = false
                                    interactionAdapter!!.loadMoreComplete()
                                    if (mOpenUpVideoNewsData.size <= 0) {
                                        netLogE("加载更多，没有数据")
                                        interactionAdapter!!.loadMoreEnd()
                                    } else {
                                        netLogE("加载更多，updateRecyclerView")
                                        interactionAdapter!!.loadMoreComplete()
                                        interactionAdapter!!.addData(mOpenUpVideoNewsData)
                                        if (mOpenUpVideoNewsData.size < PARGE_MAX_ROW) {
                                            netLogE("isOnLoadMore 数量不够多，最后一页数据：" + mOpenUpVideoNewsData.size)
                                            interactionAdapter!!.loadMoreEnd()
                                        }
                                    }
                                } else {
                                    // Replace path: rows replace the list, and fewer than pageSize
                                    // ends paging. An empty page clears the list, ends paging and
                                    // shows noDataView.
                                    if (mOpenUpVideoNewsData.size > 0) {
                                        netLogE("刷新，添加数据")
                                        interactionAdapter!!.setNewData(mOpenUpVideoNewsData)
                                        if (mOpenUpVideoNewsData.size < PARGE_MAX_ROW) {
                                            netLogE("刷新 数量不够多，最后一页数据：" + mOpenUpVideoNewsData.size)
                                            interactionAdapter!!.loadMoreEnd()
                                        }
                                    } else {
                                        netLogE("刷新，没有数据")
                                        interactionAdapter!!.setNewData(ArrayList())
                                        interactionAdapter!!.loadMoreEnd()
                                        interactionAdapter!!.setEmptyView(noDataView)
                                    }
                                }
                            } else {
                                interactionAdapter!!.setEmptyView(noDataView)
                                ToastUtils.showShort("数据请求失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            try {
                                interactionAdapter!!.setEmptyView(noDataView)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            ToastUtils.showShort("数据请求失败")
                        }
                    }

                    // Reached once RetryWithDelay has given up. The user sees the empty view and
                    // the same failure toast as a non-1 status.
                    override fun onError(t: Throwable) {
                        try {
                            if (isOnLoadMore) {
                                isOnLoadMore = false
                                curParge--
                                interactionAdapter!!.loadMoreFail()
                            }
                            interactionAdapter!!.setEmptyView(noDataView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ToastUtils.showShort("数据请求失败")
                    }
                })
        } else {
            // Same chain and handling as the godInfo branch, but against godFollow; a change to
            // one branch has to be copied to the other.
            commonRepository.godFollow(curParge, targetId, mobile, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(
                    RetryWithDelay(
                        Constant.RetryWithDelay_maxRetries,
                        Constant.RetryWithDelay_retryDelaySecond
                    )
                )
                .doOnSubscribe { disposable: Disposable? -> enableswipeLayout() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { disenableswipeLayout() }
                .subscribe(object : ErrorHandleSubscriber<GodInfo>(
                    ArtUtils.obtainAppComponentFromContext(context).rxErrorHandler()
                ) {
                    // Identical paging logic to the godInfo onNext above: the status check, the
                    // pageSize update, and append versus replace decided by isOnLoadMore.
                    override fun onNext(response: GodInfo) {
                        try {
                            if (response.status == 1) {
                                PARGE_MAX_ROW = response.page.pageSize
                                val mOpenUpVideoNewsData = response.data!!
                                if (isOnLoadMore) {
                                    isOnLoadMore = false
                                    interactionAdapter!!.loadMoreComplete()
                                    if (mOpenUpVideoNewsData.size <= 0) {
                                        netLogE("加载更多，没有数据")
                                        interactionAdapter!!.loadMoreEnd()
                                    } else {
                                        netLogE("加载更多，updateRecyclerView")
                                        interactionAdapter!!.loadMoreComplete()
                                        interactionAdapter!!.addData(mOpenUpVideoNewsData)
                                        if (mOpenUpVideoNewsData.size < PARGE_MAX_ROW) {
                                            netLogE("isOnLoadMore 数量不够多，最后一页数据：" + mOpenUpVideoNewsData.size)
                                            interactionAdapter!!.loadMoreEnd()
                                        }
                                    }
                                } else {
                                    if (mOpenUpVideoNewsData.size > 0) {
                                        netLogE("刷新，添加数据")
                                        interactionAdapter!!.setNewData(mOpenUpVideoNewsData)
                                        if (mOpenUpVideoNewsData.size < PARGE_MAX_ROW) {
                                            netLogE("刷新 数量不够多，最后一页数据：" + mOpenUpVideoNewsData.size)
                                            interactionAdapter!!.loadMoreEnd()
                                        }
                                    } else {
                                        netLogE("刷新，没有数据")
                                        interactionAdapter!!.setNewData(ArrayList())
                                        interactionAdapter!!.loadMoreEnd()
                                        interactionAdapter!!.setEmptyView(noDataView)
                                    }
                                }
                            } else {
                                interactionAdapter!!.setEmptyView(noDataView)
                                ToastUtils.showShort("数据请求失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            try {
                                interactionAdapter!!.setEmptyView(noDataView)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            ToastUtils.showShort("数据请求失败")
                        }
                    }

                    override fun onError(t: Throwable) {
                        try {
                            if (isOnLoadMore) {
                                isOnLoadMore = false
                                curParge--
                                interactionAdapter!!.loadMoreFail()
                            }
                            interactionAdapter!!.setEmptyView(noDataView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ToastUtils.showShort("数据请求失败")
                    }
                })
        }
    }

    /**
     * Sends paging diagnostics to LogUtils at error level.
     */
    private fun netLogE(s: String) {
        LogUtils.e(s)
    }

    //列表为空时显示的视图
    var noDataView: View? = null
    /**
     * Set by onLoadMoreRequested and cleared by a status-1 response, a refresh or a failed
     * request. It tells onNext to append the page instead of replacing the list.
     */
    internal var isOnLoadMore = false
}
