/*
 * Hosts the radar screen: a ViewPager with a MagicIndicator tab strip, a toolbar that can switch
 * into search mode, and a poster-share button. initView inflates the layout once and reuses it,
 * and initData then wires the pager adapter, the indicator, the click listeners and the starting
 * tab. Search text goes to the child fragments through doSearch, and the isSearch flag records
 * whether they need to be reset. EventBus events pick the tab and update the first tab's title.
 * The share button fetches poster data, loads its image on a worker thread, and hands back to the
 * main thread through handler to send a WeChat mini-program message.
 */
package com.video.edit.skt.card.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.RadarPresenter
import com.video.edit.skt.card.response.AdgetposterResponse
import com.video.edit.skt.card.utils.ShareUtils
import com.video.edit.skt.card.view.ScaleBoldTransitionPagerTitleView
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.NoticeRadarIndexEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_radar.*

import me.jessyan.art.base.BaseFragment
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.DeviceUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The class implements IView so the RadarPresenter and the loading-dialog helpers can call back
 * into it.
 */
class RadarFragment: BaseFragment<RadarPresenter>(),IView{

    /**
     * Keeps the inflated root across view recreations, so the layout is inflated only once for
     * this fragment instance.
     */
    private var mInflate: View? = null
    /**
     * Created lazily by MyViewPagerAdapter.getItem(0) and reused after that; null until the pager
     * first asks for page 0.
     */
    var mRadarNewFragment : RadarRadarNewFragment ?= null
    /**
     * Assigned only when the adapter is asked for a position other than 0, so every use is guarded
     * with ::customerFragment.isInitialized.
     */
    lateinit var customerFragment : CustomerFragment

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The first call inflates the layout, and later calls return the cached view.
        if (mInflate == null) {
            mInflate =  inflater.inflate(R.layout.fragment_radar, container, false)
        }
        try {
            // A reused view may still be attached to its old container and must be detached before
            // it is returned. On the first call the parent is null, so the cast throws, the catch
            // absorbs it, and the view is returned unchanged.
            val parent = mInflate!!.parent as ViewGroup
            parent?.removeView(mInflate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mInflate
    }
    override fun initData(savedInstanceState: Bundle?) {
        // Sets the only entry of the one-element tabsItem array, which both adapters use for their
        // page count, so the pager shows exactly one tab.
        tabsItem[0] = "雷达"
        // This Handler is created on the main thread, so the share worker thread can post UI work
        // back to it. The share code checks it for null before use.
        handler = Handler()
        val adapter = MyViewPagerAdapter(childFragmentManager)
        try {
            viewPager.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Keeps up to two pages on each side alive, so the child fragments and their search state
        // survive tab switches.
        viewPager.offscreenPageLimit = 2
        initMagicIndicator5()
        radarRadarFragmentPostCard.setOnClickListener({ v -> Adgetposter() })

        // noticeMainIndex may already have been set by a sticky NoticeRadarIndexEvent delivered
        // before the view existed. It defaults to 0.
        changeTab(noticeMainIndex)

        toolbar_backiv.setOnClickListener(View.OnClickListener { activity?.finish() })
        ivSearch.setOnClickListener {
            rlTool.visibility = View.GONE
            llSearch.visibility = View.VISIBLE
        }

        // Leaving search mode resets the lists only if a search was performed
        backIv.setOnClickListener(View.OnClickListener {
            rlTool.visibility = View.VISIBLE
            llSearch.visibility = View.GONE
            searchEt.setText("")
            DeviceUtils.hideSoftKeyboard(activity, searchEt)
            if (!isSearch) return@OnClickListener
            isSearch = false
            mRadarNewFragment?.doSearch("")
            if (::customerFragment.isInitialized) customerFragment.doSearch("")
        })

        // Sends the trimmed query to every child fragment that exists and sets isSearch, so a
        // later back press resets them with an empty query.
        searchBt.setOnClickListener {
            isSearch = true
            DeviceUtils.hideSoftKeyboard(activity, searchEt)
            mRadarNewFragment?.doSearch(searchEt.text.toString().trim())
            if (::customerFragment.isInitialized) customerFragment.doSearch(searchEt.text.toString().trim())
        }

        // Gives the keyboard's search action the same effect as the search button.
        searchEt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DeviceUtils.hideSoftKeyboard(activity, searchEt)
                mRadarNewFragment?.doSearch(searchEt.text.toString().trim())
                if (::customerFragment.isInitialized) customerFragment.doSearch(searchEt.text.toString().trim())
                isSearch = true
            }
            // Returning false tells the framework the action was not consumed, so the IME's
            // default handling still runs.
            false
        }
    }

    private fun initMagicIndicator5() {
        magic_indicator5.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(context)
        // With 0.8f, the navigator scrolls so the selected title sits at 80% of the strip width
        // instead of centering it.
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // With the one-element tabsItem, this returns 1.
                return if (tabsItem == null) 0 else tabsItem.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleBoldTransitionPagerTitleView(context)
                simplePagerTitleView.setText(tabsItem[index])
                // Stores each title view so receiveUpTitleDataEvent can later rewrite the title
                // text with a count.
                tabsItemTv[index] = simplePagerTitleView
                simplePagerTitleView.textSize = 20f
                val padding = resources.getDimension(R.dimen.dp_10).toInt()
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                // The normal and selected colors are equal, so the title color does not change
                // when the tab is selected.
                simplePagerTitleView.normalColor = Color.parseColor("#111111")
                simplePagerTitleView.selectedColor = Color.parseColor("#111111")
                simplePagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                // Accelerating the start and decelerating the end makes the underline stretch
                // toward the new tab and then catch up, instead of sliding at a constant speed.
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.yOffset = resources.getDimension(R.dimen.dp_2)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_6)
                // MODE_WRAP_CONTENT sizes the underline to the title text width rather than the
                // whole tab cell.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setPadding(0, 0, 0, 0)
                indicator.setColors(Color.parseColor("#FD7205"))
                return indicator
            }
        }
        magic_indicator5.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so both
        // stay in sync in either direction.
        ViewPagerHelper.bind(magic_indicator5, viewPager)
    }


    /**
     * Set by any search action and cleared by the back button. Only while it is true does back
     * send an empty query to the children.
     */
    private var isSearch = false
    /**
     * Its length defines the page count for both the pager adapter and the navigator adapter.
     */
    private val tabsItem = arrayOfNulls<String>(1)
    /**
     * Filled by getTitleView. An entry is null until the navigator has built that title.
     */
    private val tabsItemTv = arrayOfNulls<TextView>(1)
    private val imgRes = intArrayOf(
        R.drawable.radar_radar,
        R.drawable.radar_clue
    )

    /**
     * Inner class, so it can read and assign the fragment's child-fragment fields directly.
     */
    inner class MyViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Return the Fragment associated with a specified position.
     */
    override fun getItem(position: Int): Fragment {
        // Position 0 reuses the cached RadarRadarNewFragment, so doSearch reaches the same
        // instance the pager shows. Any other position creates a fresh CustomerFragment and
        // overwrites the field.
        return if (position == 0) {
            if (mRadarNewFragment == null) mRadarNewFragment = RadarRadarNewFragment.newInstance()
            mRadarNewFragment!!
        } else {
            customerFragment = CustomerFragment.newInstance()
            Log.e("权限","ddd= "+customerFragment)
            customerFragment
        }
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        // Equal to tabsItem.size, which is 1, so the pager only asks for position 0.
        return tabsItem.size
    }

}


    override fun obtainPresenter(): RadarPresenter? {
        // Builds the presenter from the app component that ArtUtils obtains from this fragment's
        // context.
        return RadarPresenter(ArtUtils.obtainAppComponentFromContext(mContext))
    }

    override fun showLoading() {
        LoadingDialogUtils.showLoading(mContext)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismissLoadDialog()
    }

    override fun showMessage(message: String) {
        // A null message throws here before the snackbar is shown.
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        when (message.what) {

        }
    }

    override fun setData(data: Any?) {

    }

    private var handler: Handler? = null

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Switches pages with a smooth-scroll animation. The index must be within the adapter's count.
     */
    fun changeTab(index: Int) {
        viewPager.setCurrentItem(index, true);
    }

    /**
     * Holds the most recent tab index from NoticeRadarIndexEvent, so initData can apply it once
     * the pager exists.
     */
    internal var noticeMainIndex = 0

    /**
     * Because the subscription is sticky, the last posted event is delivered as soon as this
     * fragment registers. Any exception while switching pages is caught, so a bad index does not
     * crash the fragment.
     */
    @Subscribe(sticky = true)
    fun receiveChooseEvent(event: NoticeRadarIndexEvent){
        try {
            noticeMainIndex = event.index
            viewPager?.setCurrentItem(event.index, true);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 接收左右菜单的数量
     */
    @Subscribe
    fun receiveUpTitleDataEvent(event: UpTitleData) {
        try {
            val count = Integer.parseInt(event.dataStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Only TYPE_LEFT_TITLE is handled. For example, dataStr "5" turns the first title into
            // "雷达(5)". If that title view has not been built yet, tabsItemTv[0]!! throws and the
            // catch absorbs it.
            if (event.type == UpTitleData.TYPE_LEFT_TITLE) {
                tabsItemTv[0]!!.setText("雷达(" + event.dataStr + ")")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Creates the repository on each call and sends the user's mobile value as both arguments.
     * Failed requests are retried with a delay using the counts in Constant.
     */
    fun Adgetposter() {
        val mCommonRepository =
            ArtUtils.obtainAppComponentFromContext(mContext).repositoryManager().createRepository(
                CommonRepository::class.java)
        val mobil = KvUserInfo.getUserInfo().mobile
        // doOnSubscribe comes before subscribeOn(mainThread), so showLoading runs on the main
        // thread, while the request itself runs on io. Results are observed on the main thread,
        // and doFinally always hides the dialog.
        mCommonRepository!!.Adgetposter(mobil, mobil)!!.subscribeOn(Schedulers.io()).retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond)).doOnSubscribe (Consumer<Disposable> { disposable -> showLoading() }).subscribeOn(
            AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(
            Action { hideLoading() }
        ).subscribe(object : ErrorHandleSubscriber<AdgetposterResponse?>(
            ArtUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {

            public override fun onNext(response: AdgetposterResponse?) {
                // Status 1 starts the share. Status 2 is ignored with no message. Any other status
                // shows the server's info text as a toast.
                if (response!!.getStatus() == 1) {
                    // Glide's submit().get() blocks until the bitmap is ready, so it runs on its
                    // own thread instead of the main thread.
                    Thread({
                        try {
                            val bitmapFuture = Glide.with(mContext).asBitmap()
                                .load(response.getData().getShareImg()).submit()
                            val b = bitmapFuture.get()
                            if (handler != null) {
                                // The WeChat request is built and sent on the main thread, using
                                // the loaded bitmap as the message thumbnail.
                                handler!!.post(Runnable {
                                    hideLoading()
                                    if (activity == null) return@Runnable
                                    val miniProgram = WXMiniProgramObject()
                                    miniProgram.webpageUrl = response.getData().getShareUrl(); // 兼容低版本的网页链接
                                    miniProgram.miniprogramType =
                                        0;// 正式版:0，测试版:1，体验版:2
                                    miniProgram.userName = response.getData().getUserName(); // 小程序原始id
                                    miniProgram.path = response.getData().getPath(); // 小程序页面路径 对于小游戏，可以只传入 path 字段
                                    val msg = WXMediaMessage(miniProgram)
                                    msg.title =
                                        response.getData().getShareTitle(); // 小程序消息title
                                    msg.description =
                                        response.getData().getShareDes(); // 小程序消息desc
                                    // 小程序消息封面图片
                                    msg.setThumbImage(b)
                                    val req = SendMessageToWX.Req()
                                    req.transaction =
                                        ShareUtils.buildTransaction("miniProgram")
                                    req.message = msg
                                    req.scene =
                                        SendMessageToWX.Req.WXSceneSession;

                                    ShareUtils.getIWXAPI(
                                        requireActivity()
                                    ).sendReq(req)
                                })
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // If the image load fails, the dialog is hidden and a toast is shown
                            // on the main thread.
                            if (handler != null) {
                                handler!!.post(Runnable {
                                    hideLoading()
                                    ToastUtils.showShort("获取图片失败")
                                })
                            }
                        }
                    }).start()
                } else if (response.getStatus() != 2) {
                    ToastUtils.showShort(response.getInfo().toString())
                }
            }
        })
    }

    /**
     * The event posted to report a count for a tab title. type selects the side, and dataStr
     * carries the number as text.
     */
    class UpTitleData constructor(var type: Int, var dataStr: String) {
        companion object {
            /**
             * These are mutable companion vars, so the type values compared in
             * receiveUpTitleDataEvent are whatever they hold at that moment.
             */
            var TYPE_LEFT_TITLE = 0
            var TYPE_RIGHT_TITLE = 1
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): RadarFragment { // 此处是用来实例化自己的Fragment的对象的
            val fragment: RadarFragment =
                RadarFragment()
            return fragment
        }
    }
}
