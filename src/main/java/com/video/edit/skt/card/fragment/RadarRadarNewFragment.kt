/*
 * Shows a paged, searchable list of radar records with a header of four counters and two images,
 * and lets the user act on each row. Pull-to-refresh, load-more and searches all go through
 * netWork, which fetches the page numbered by curParge; onRefresh resets it to 1 and
 * onLoadMoreRequested increments it and sets isOnLoadMore so the response is appended rather than
 * replacing the list. Each successful response rebuilds the header and fills the adapter, and
 * every request ends by posting RadarRadarNewFragmentNetEndEvent. Row child clicks call
 * CommonRepository directly to change is_god or isLook, then redraw only that row. Detail loading
 * for a row goes through the presenter, which answers in handleMessage using the stored position.
 */
package com.video.edit.skt.card.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.activity.CustomerDetailsActivity
import com.video.edit.skt.card.activity.VisitorDetailsActivity
import com.video.edit.skt.card.adapter.RadarRadarAdapter
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.dialogs.ShowBottomSendMessageDialog
import com.video.edit.skt.card.entity.CurJson
import com.video.edit.skt.card.entity.DesInfoData
import com.video.edit.skt.card.entity.Radar
import com.video.edit.skt.card.entity.RadarDesinfo
import com.video.edit.skt.card.glide.ImageConfigImpl
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.RadarRadarPresenter
import com.video.edit.skt.card.printNoNull
import com.video.edit.skt.card.printNoNullNetRet
import com.video.edit.skt.card.utils.ClipboardUtils
import com.video.edit.skt.card.utils.DataStatusViewUtils
import com.video.edit.skt.card.utils.RadarRadarNotificEvent
import com.video.edit.skt.card.utils.RecyclerViewUtils
import com.video.edit.skt.card.view.CustomLoadMoreView
import com.video.edit.skt.util.KvUserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.base.BaseFragment
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.DeviceUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter

class RadarRadarNewFragment : BaseFragment<RadarRadarPresenter>(), IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Root view kept across calls to initView, so the same inflated layout is returned each time
     * the fragment's view is recreated.
     */
    private var mInflate: View? = null

    companion object {
        /**
         * No arguments are put in a Bundle; all state is set later through doSearch and the
         * network responses.
         */
        fun newInstance(): RadarRadarNewFragment {
            val homeFragment = RadarRadarNewFragment()
            return homeFragment
        }
    }

    /**
     * Created in obtainPresenter and shared with RadarRadarPresenter, so both act on one list;
     * every use below dereferences it with !!.
     */
    var mAdapter: RadarRadarAdapter? = null


    var noDataView:View?=null

    /**
     * Inflates the layout only on the first call. Later calls return the cached view after
     * detaching it from its old parent.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        if (mInflate== null){
            mInflate=  inflater.inflate(R.layout.fragment_radar_radar, container, false)
        }

        // A view cannot be attached to two parents, so any earlier parent is removed first. On the
        // first call the parent is null, the cast throws, and the catch swallows it.
        try {
            val parent = mInflate!!.parent
            (parent as ViewGroup).removeView(mInflate)
        }catch (e:Exception){
            e.printStackTrace()
        }

        return mInflate!!
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Search text sent with every radar request; a blank value is passed to the server as is.
     */
    var keywords = ""

    /**
     * Only stores the keywords when the fragment is hidden. The next refresh or load-more sends
     * them, and a visible fragment refreshes at once from page 1.
     */
    fun doSearch(keywords: String) {

        this.keywords = keywords

        if (isVisibleToUser) {
            onRefresh()
        }


    }

    /**
     * Mirrors the flag from setUserVisibleHint; doSearch reads it to decide whether to refresh
     * immediately.
     */
    var isVisibleToUser = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        this.isVisibleToUser = isVisibleToUser
    }

    override fun setData(data: Any?) {

    }

    /**
     * Needs mAdapter to exist already, since it is attached to the RecyclerView and dereferenced
     * with !!. The first onRefresh is issued before the click listeners are set, which is harmless
     * because the response arrives asynchronously on the main thread.
     */
    override fun initData(savedInstanceState: Bundle?) {

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        RecyclerViewUtils.configRecyclerView(mRecyclerView, LinearLayoutManager(mContext))
         val swipeLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        swipeLayout.setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

        mAdapter!!.setLoadMoreView(CustomLoadMoreView())
        mAdapter!!.setOnLoadMoreListener(this)
        onRefresh()

        // Rows with is_god equal to 0 open VisitorDetailsActivity and all others open
        // CustomerDetailsActivity, each given the row id.
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adpater, view, position ->

            var data = mAdapter!!.getItem(position)!!
            if (data.is_god == 0) {
                VisitorDetailsActivity.startVisitorDetailsActivity(mContext, data.id)
            } else {
                CustomerDetailsActivity.startCustomerDetailsActivity(mContext, data.id)
            }
        }

        // Read once when initData runs and captured by the listeners below, so the textGod request
        // and the unblock request send this value. The block request reads it again at confirm
        // time.
        val mobile = KvUserInfo.getUserInfo().mobile
        mAdapter!!.setOnItemChildClickListener { adpater, view, position ->



            var data = mAdapter!!.getItem(position)
            when (view.id) {
                R.id.textTitle -> {
                    // A detail request is made only while nodes is non-empty. handleMessage clears
                    // nodes once details arrive, so later taps on the same title do nothing.
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(mAdapter!!.getItem(position)!!.nodes)) {
                        // Saved so that handleMessage, which gets only the RadarDesinfo, knows
                        // which row to update. A second tap on another row before the first reply
                        // arrives overwrites it.
                        this.position = position
                        pendingItem = mAdapter!!.getItem(position)
                        mPresenter.radarDesinfo(Message.obtain(this, arrayOf(mAdapter!!.getItem(position)!!.id)))
                    }
                }

                R.id.textGod -> {
                    // The dialog is offered only for rows whose is_god is 0; tapping a row already
                    // at 1 does nothing.
                    if (data!!.is_god == 0) {
                        MaterialDialog(requireActivity()).show {

                            title(text = "提示")
                            message(text = "确定把" + data.nickName + "转为客户？")
                            positiveButton(text = "确定") {
                                // The item is read again by position when the button is pressed
                                // rather than using the earlier data reference.
                                val id = mAdapter!!.getItem(position)!!.id
                                ArtUtils.obtainAppComponentFromContext(context).run {
                                    // Same request pattern as netWork: work on the io scheduler,
                                    // retry with delay, loading dialog on subscribe, and
                                    // hideLoading in doFinally whether the call succeeds or fails.
                                    repositoryManager().createRepository(CommonRepository::class.java)
                                }.doneGod(id, mobile, mobile)
                                        .subscribeOn(Schedulers.io())
                                        .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                                        .doOnSubscribe {
                                            showLoading()
                                        }.subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doFinally {
                                            hideLoading()
                                        }.subscribe(object : ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(this.context).rxErrorHandler()) {
                                            override fun onNext(response: CurJson) {
                                                if (response.status == 1) {
                                                    // The item object is changed in place, so the
                                                    // adapter list and this reference stay the same
                                                    // object.
                                                    data.is_god = 1
                                                    // Adapter positions count header views, so data
                                                    // index 2 with one header is adapter row 3. Without
                                                    // the offset the wrong row would redraw.
                                                    mAdapter!!.notifyItemChanged(position + mAdapter!!.headerLayoutCount)
                                                } else {
                                                    ToastUtils.showShort(response.info)
                                                }
                                            }
                                        })
                            }
                            negativeButton(text = "取消") {

                            }
                        }
                    }
                }

                R.id.viewCall -> {
                    // With no mobile, the call option is replaced by a toast: a fixed message when
                    // im_id is also empty, otherwise radar.mobile_tips from the last list
                    // response.
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(data!!.mobile)) {
                        if (TextUtils.isEmpty(data.im_id)) {
                            ToastUtils.showShort("该用户暂未登录APP，无法联系")
                        } else {
                            // radar is lateinit and set only by a successful netWork response, so
                            // reading it can throw; the exception is swallowed and no toast
                            // appears.
                            try {
                                ToastUtils.showShort("" + radar.mobile_tips)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        return@setOnItemChildClickListener
                    }

                    MaterialDialog(mContext).show {
                        // The number is shown for confirmation before DeviceUtils.openDial is
                        // called with it.
                        message(text = data.mobile.toString() + "")
                        positiveButton(text = "呼叫") {
                            DeviceUtils.openDial(mContext, data.mobile)
                        }
                        negativeButton(text = "取消") {

                        }
                    }

                }
                R.id.viewFZ->{
                    // Copies the row's nickName, not its mobile, then confirms with a toast.
                    ClipboardUtils.copyText(mAdapter!!.getItem(position)!!.nickName)
                    ToastUtils.showShort("复制成功")
                }

                R.id.viewSendMsg->{


                    // Messaging needs an im_id. Without one a toast is shown and the bottom dialog
                    // never opens.
                    if(com.blankj.utilcode.util.StringUtils.isEmpty(data!!.im_id)){
                        ToastUtils.showShort("该用户暂未登录APP，暂不可发送消息")
                        return@setOnItemChildClickListener
                    }

                    var act=activity
                    ShowBottomSendMessageDialog.show(act,data.id,data.mobile,data.im_id,data.nickName)
                }

                R.id.item_radar_radar_radar_card_iv->{

                    LogUtils.e("当前点击的是："+data)

                    // Rows with isLook true must be confirmed in a dialog before doneLook is sent
                    // with 0. Rows with isLook false send doneLook with 1 at once, with no dialog.
                    if(data!!.isLook){

                        MaterialDialog(requireActivity()).show {

                            title(text = "提示")
                            message(text = "屏蔽后雷达将不再提示该用户互动信息.")
                            positiveButton(text = "屏蔽") {

                                val id = mAdapter!!.getItem(position)!!.id
                                // Copied into a local so it can be flipped on success and written
                                // back. For example, true becomes false, which the row then shows.
                                var look = mAdapter!!.getItem(position)!!.isLook
                                // Fetched again when the button is pressed, unlike mobile, which
                                // was captured when the listener was set up.
                                val currentMobile = KvUserInfo.getUserInfo().mobile
                                ArtUtils.obtainAppComponentFromContext(context).run {
                                    repositoryManager().createRepository(CommonRepository::class.java)
                                }.doneLook(id,0,currentMobile,currentMobile)
                                        .subscribeOn(Schedulers.io())
                                        .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                                        .doOnSubscribe {
                                            showLoading()
                                        }.subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doFinally {
                                            hideLoading()
                                        }.subscribe(object : ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(this.context).rxErrorHandler()) {
                                            override fun onNext(response: CurJson) {
                                                if (response.status == 1) {
                                                    look = !look
                                                    ToastUtils.showShort("该用户已经屏蔽")
                                                    data.isLook = look
                                                    // Only the changed row is redrawn, offset by the
                                                    // header count as in the other branches.
                                                    mAdapter!!.notifyItemChanged(position+mAdapter!!.headerLayoutCount)
                                                }else{
                                                    ToastUtils.showShort(response.info)
                                                }
                                            }
                                        })

                            }
                            negativeButton(text = "取消") {

                            }
                        }

                    }else{

                        // The local starts as false here, since this branch runs only when isLook
                        // is false, so success stores true.
                        var look = data.isLook
                        ArtUtils.obtainAppComponentFromContext(context).run {
                            repositoryManager().createRepository(CommonRepository::class.java)
                        }.doneLook(data.id,1,mobile,mobile)
                                .subscribeOn(Schedulers.io())
                                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                                .doOnSubscribe {
                                    showLoading()
                                }.subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally {
                                    hideLoading()
                                }.subscribe(object : ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(this.context).rxErrorHandler()) {
                                    override fun onNext(response: CurJson) {
                                        if (response.status == 1) {
                                            look = !look
                                            ToastUtils.showShort("该用户已经取消屏蔽，可在雷达上收到互动消息")
                                            data.isLook = look
                                            mAdapter!!.notifyItemChanged(position+mAdapter!!.headerLayoutCount)
                                        }else{
                                            ToastUtils.showShort(response.info)
                                        }
                                    }
                                })
                    }

                }
            }
        }
    }

    /**
     * The adapter is built here, before the presenter that receives it, so both share one
     * instance. The list starts empty until netWork fills it.
     */
    override fun obtainPresenter(): RadarRadarPresenter {

        mAdapter = RadarRadarAdapter(R.layout.item_radar_radar, arrayListOf())

        return RadarRadarPresenter(ArtUtils.obtainAppComponentFromContext(mContext), mAdapter)
    }


    /**
     * Clears the list and replaces all footers with a single status view from DataStatusViewUtils.
     * Any failure, such as a null adapter or activity, is printed and ignored.
     */
    fun emptyView() {
        try {
            mAdapter!!.setNewData(ArrayList())
            mAdapter!!.removeAllFooterView()
            mAdapter!!.addFooterView(
                DataStatusViewUtils.getView(
                    activity,
                    3,
                    "",
                    Color.parseColor("#F6F7FB"),
                    null
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the shared loading dialog. Failures, such as a context that can no longer host a
     * dialog, are printed and ignored.
     */
    override fun showLoading() {

        try {
            LoadingDialogUtils.showLoading(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the pull-to-refresh spinner and dismisses the loading dialog. requireView throws once
     * the fragment has no view, and that is caught, so late callbacks after the view is gone are
     * ignored.
     */
    override fun hideLoading() {
        try {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            }

            LoadingDialogUtils.dismissLoadDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }


    /**
     * Row index saved by the textTitle click and read in handleMessage; it is not adjusted for
     * header views because getItem takes a data index.
     */
    private var position = 0

    private var pendingItem: Any? = null

    /**
     * Receives presenter replies. what 2 carries a RadarDesinfo for the saved row, and what 3 only
     * triggers a full refresh.
     */
    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        when (message.what) {

            2 -> {

                if (message.obj is RadarDesinfo) {
                    var data = message.obj as RadarDesinfo
                    // An empty detail list leaves the row unchanged, so nodes stays set and the
                    // title can be tapped again. A row no longer at the saved position is skipped.
                    val item = mAdapter!!.getItem(position)
                    if (data.data.size > 0 && item != null && item === pendingItem) {
                        // One extra entry with style 2 is appended after the real details. For
                        // example, three fetched items become four, the last titled as a "more"
                        // link with a blank create_time.
                        var desInfoData = DesInfoData()
                        desInfoData.title = "查看更多"
                        desInfoData.style = 2
                        desInfoData.create_time = " "
                        data.data.add(desInfoData)

                        // Clearing nodes blocks further textTitle requests for this row, and
                        // notifyDataSetChanged redraws every row, not just this one.
                        mAdapter!!.getItem(position)!!.nodes = ""
                        mAdapter!!.getItem(position)!!.data = data.data
                        mAdapter!!.notifyDataSetChanged()
                    }
                }
            }

            3 -> {
                onRefresh()
            }
        }
    }

    fun LogE(data: String) {
        LogUtils.e(TAG, "" + data)
    }

    /**
     * Page size used to detect the last page; it starts at 10 and is replaced by page.pageSize
     * from each successful response.
     */
    public var PARGE_MAX_ROW = 10
    /**
     * Page number sent to the server. It is 1 after a refresh and grows by one per load-more
     * request.
     */
    var curParge = 1

    /**
     * Disables load-more while page 1 is fetched so a scroll cannot request page 2 during the
     * refresh. isOnLoadMore is left unchanged, so the response is treated as a refresh only if no
     * load-more is pending.
     */
    override fun onRefresh() {

        LogE("refresh")
        mAdapter!!.setEnableLoadMore(false)
        curParge = 1
        netWork()

    }

    /**
     * The flag makes netWork append the next page instead of replacing the list. It is cleared
     * when the response arrives or the request fails.
     */
    override fun onLoadMoreRequested() {
        isOnLoadMore = true
        LogE("loadMore")

        curParge++
        netWork()
    }


    private var viewRadar: View? = null

    private var textTips: TextView? = null

    private var lastTipEvent: RadarRadarNotificEvent? = null


    var textRanking: TextView? = null
    var textTraffic: TextView? = null
    var tvVisitorNum: TextView? = null
    var tvNewVisitorNum: TextView? = null
    var imageHeader: ImageView? = null
    var imageRanking: ImageView? = null
    var textImgDes: TextView? = null


    /**
     * Last successful list response, assigned in netWork before its status is checked; reading it
     * before any response throws.
     */
    lateinit var radar: Radar


    internal var isOnLoadMore = false


    private var ivTip: ImageView? = null

    /**
     * Called on each successful refresh response, so the header is inflated anew each time and all the
     * view fields below point to the newest copy. It also removes every footer, which drops any
     * earlier empty-state view before the caller may add one back.
     */
    internal fun initHeader() {

        var mInflater = LayoutInflater.from(mContext)
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // The RecyclerView's parent is passed only so layout parameters resolve; attachToRoot is
        // false, and the adapter attaches the view as its header.
        viewRadar = mInflater.inflate(
            R.layout.view_header_radar_radar,
            mRecyclerView.parent as ViewGroup, false
        )

        textRanking = viewRadar!!.findViewById<TextView>(R.id.textRanking)
        textTraffic = viewRadar!!.findViewById<TextView>(R.id.textTraffic)
        tvVisitorNum = viewRadar!!.findViewById<TextView>(R.id.tvVisitorNum)
        tvNewVisitorNum = viewRadar!!.findViewById<TextView>(R.id.tvNewVisitorNum)
        imageHeader = viewRadar!!.findViewById<ImageView>(R.id.imageHeader)
        imageRanking = viewRadar!!.findViewById<ImageView>(R.id.imageRanking)
        textImgDes = viewRadar!!.findViewById<TextView>(R.id.textImgDes)
        textTips = viewRadar!!.findViewById<TextView>(R.id.textTips)
        ivTip = viewRadar!!.findViewById<ImageView>(R.id.ivTip)
        lastTipEvent?.let { receiveEvent(it) }


        mAdapter!!.removeAllHeaderView()
        mAdapter!!.removeAllFooterView()

        // Tapping the tip banner hides it and reloads page 1.
        textTips!!.setOnClickListener {

            textTips!!.visibility = View.GONE
            lastTipEvent = null

            onRefresh()
        }
        // Opens the tip dialog with the ll_tip section shown and the plain tip text hidden; the
        // sure button only dismisses it.
        ivTip!!.setOnClickListener {
            val dialog = MaterialDialog(mContext)
            val inflate: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_radar_tip, null)
            val tip: TextView = inflate.findViewById(R.id.tip)

            val llTip: LinearLayout = inflate.findViewById(R.id.ll_tip)
            llTip.visibility = View.VISIBLE
            tip.visibility = View.GONE
            val sureBt: TextView = inflate.findViewById(R.id.sureBt)
            sureBt.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
            dialog.customView(view = inflate)
            dialog.show()
        }
        // Header views are cleared a second time just before adding the new one, so exactly one
        // header is present afterwards.
        mAdapter!!.removeAllHeaderView()

        mAdapter!!.addHeaderView(viewRadar)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    /**
     * Sticky, so the most recent RadarRadarNotificEvent can be delivered even if it was posted
     * before this subscriber was ready.
     */
    @Subscribe(sticky = true)
    fun receiveEvent(event: RadarRadarNotificEvent) {
        // textTips is null until initHeader has run once; the resulting exception is swallowed and
        // the stored event is applied when the header is built.
        lastTipEvent = event
        try {
            if (com.blankj.utilcode.util.StringUtils.isEmpty(event.tips)) {
                textTips!!.visibility = View.GONE
            } else {

                textTips!!.visibility = View.VISIBLE
                textTips!!.text = event.tips
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //开始刷新
    fun enableswipeLayout() {
        LogE("enableswipeLayout")
        // Shows the spinner and disables the pull gesture, so the user cannot start a second
        // refresh while a request is running.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false

        showLoading()
    }

    //取消刷新
    fun disenableswipeLayout() {
        LogE("disenableswipeLayout")
        try {
            // Reverses enableswipeLayout and re-enables the pull gesture. It runs from doFinally,
            // so it happens after success, server error and failure alike.
            hideLoading()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun netLogE(string: String) {
        LogE(TAG + "：" + string)
    }

    /**
     * Loads page curParge for the current keywords. The response either replaces the list, when
     * refreshing, or is appended to it, when isOnLoadMore is set.
     */
    private fun netWork() {
        LogE("$TAG")
        var mobile = KvUserInfo.getUserInfo().mobile
        ArtUtils.obtainAppComponentFromContext(context).run {
            repositoryManager().createRepository(CommonRepository::class.java)
        }.radar(curParge,keywords,mobile,mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe { disposable ->
                    enableswipeLayout()

                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {


                    // Posted before the spinner is reset, on every completion, so listeners learn
                    // the request ended whatever its result.
                    EventBus.getDefault().post(RadarRadarNewFragmentNetEndEvent())


                    disenableswipeLayout()
                }.subscribe(object : ErrorHandleSubscriber<Radar>(ArtUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        if (isOnLoadMore) {
                            isOnLoadMore = false
                            curParge--
                            mAdapter!!.loadMoreFail()
                        }
                    }

                    override fun onNext(response: Radar) {

                        radar=response
                        if (radar.status == 1) {

                            if (!isOnLoadMore || viewRadar == null) initHeader()

                            // counts is read by fixed index into four header fields, so the
                            // response must carry at least four entries or an exception is thrown
                            // here.
                            textRanking!!.text = radar.counts[0].toString()
                            tvVisitorNum!!.text = radar.counts[1].toString()
                            textTraffic!!.text = radar.counts[2].toString()
                            tvNewVisitorNum!!.text = radar.counts[3].toString()


                            PARGE_MAX_ROW = response.page.pageSize
                            val data = response.data

                            // Load-more branch. Zero rows ends paging. Otherwise the rows are
                            // appended, and a short page also ends paging: with pageSize 10,
                            // receiving 7 rows appends them and calls loadMoreEnd.
                            if (isOnLoadMore) {
                                isOnLoadMore = false;
                                mAdapter!!.loadMoreComplete();
                                if (data.size<= 0) {
                                    netLogE("加载更多，没有数据")
                                    mAdapter!!.loadMoreEnd();
                                } else {

                                    netLogE("加载更多，updateRecyclerView")
                                    mAdapter!!.loadMoreComplete();
                                    mAdapter!!.addData(data);

                                    if (data.size < PARGE_MAX_ROW) {
                                        netLogE("isOnLoadMore 数量不够多，最后一页数据：" + data.size)
                                        mAdapter!!.loadMoreEnd();
                                    }
                                }

                            } else {


                                // The header images and image text are filled only on refresh and
                                // only when counts_des is present; a load-more keeps the header
                                // already filled by the last refresh.
                                if(radar.counts_des!=null) {
                                    textRanking!!.text = radar.counts[0].toString()
                                    tvVisitorNum!!.text = radar.counts[1].toString()
                                    textTraffic!!.text = radar.counts[2].toString()
                                    tvNewVisitorNum!!.text = radar.counts[3].toString()

                                    ArtUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                                    .builder()
                                    .url(radar.counts_des.headimg)
                                    .isCenterCrop(true)
                                    .isCircle(true)
                                    .imageView(imageHeader)
                                    .build())
                                    ArtUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                                    .builder()
                                    .url(radar.counts_des.img)
                                    .isCenterCrop(true)
                                    .imageView(imageRanking)
                                    .build())

                                    textImgDes!!.text = radar.counts_des.title
                                }

                                // An empty list adds the status footer. Because initHeader already
                                // removed all footers, this footer is the only one shown.
                                if (radar.getData().isEmpty()){
                                    emptyView()
                                }

                                // A refresh replaces the whole list. With pageSize 10, a first
                                // page of 4 rows is shown and load-more is ended at once; a full
                                // page of 10 leaves it possible to load more.
                                if (data.size > 0) {
                                    netLogE("刷新，添加数据")
                                    mAdapter!!.setNewData(data)
                                    if (data.size < PARGE_MAX_ROW) {
                                        netLogE("刷新 数量不够多，最后一页数据：" + data.size)
                                        mAdapter!!.loadMoreEnd()
                                    }
                                } else {
                                    netLogE("刷新，没有数据")
                                    mAdapter!!.setNewData(ArrayList())
                                    mAdapter!!.loadMoreEnd()
                                    emptyView()


                                }
                            }


                            // Sends the total row count to RadarFragment for its left title on
                            // both refresh and load-more, formatted by printNoNull.
                            EventBus.getDefault().post(RadarFragment.UpTitleData(RadarFragment.UpTitleData.TYPE_LEFT_TITLE,printNoNull(response.page.dataTotal)))


                        }else{
                            // A non-1 status on a refresh clears the list to the empty view; on a
                            // load-more the rows stay and the load-more is marked failed. The
                            // server's info text is shown in both cases.
                            if (isOnLoadMore) {
                                isOnLoadMore = false
                                curParge--
                                mAdapter!!.loadMoreFail()
                            } else {
                                emptyView()
                            }
                            ToastUtils.showShort("${printNoNullNetRet(response!!.info)}")
                        }
                    }
                })
    }
}
