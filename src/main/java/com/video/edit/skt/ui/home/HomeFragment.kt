/*
 * Builds the app's home screen: a pull-to-refresh page with an auto-looping banner, a row of
 * shortcut entries, and a three-tab material list drawn into one RecyclerView. initView wires
 * every click and tab handler. initData, which the refresh listener also calls with a tag, starts
 * the banner, video, poster, article and version requests and then calls getData(selectTab). getData fills
 * one of three shared mutable lists, and then one of setVideoRvList, setArticleRvList or
 * setPosterRvList rebuilds rvList's adapter over that list. Item taps post a PolishingRequest on
 * the home-polish bus, carrying the shared selectTab, and then switch the main tab; onResume
 * refreshes the global HTTP headers.
 */
package com.video.edit.skt.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.pelvotor.start.LaunchUtil
import com.pelvotor.start.jk.IOnLoginNext
import com.pritedex.kotlin.onClickNoMul
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.databinding.FragmentHomeArticleItemBinding
import com.video.edit.skt.databinding.FragmentHomeBinding
import com.video.edit.skt.databinding.FragmentHomeVideoItemBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.startVideoEdit
import com.video.edit.skt.card.MyCardActivityNew
import com.video.edit.skt.ui.activity.CoverDesignActivity
import com.video.edit.skt.ui.adapter.ArticleListAdapter
import com.video.edit.skt.ui.adapter.PosterListAdapter
import com.video.edit.skt.ui.adapter.VideoListAdapter
import com.video.edit.skt.ui.haircircle.HaircircleActivity
import com.video.edit.skt.ui.home.api.DouyinVersionApi
import com.video.edit.skt.ui.home.api.MaterialArticleList1Api
import com.video.edit.skt.ui.home.api.MaterialPosterList1Api
import com.video.edit.skt.ui.home.api.MaterialVideoList1Api
import com.video.edit.skt.ui.mine.LoginFragHelper
import com.video.edit.skt.util.AppBusUtil
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.MMKVUtil
import com.video.edit.skt.util.MainTabBusBean
import com.youth.banner.transformer.AlphaPageTransformer

/**
 * Implementing OnHttpListener<Any> lets the fragment be passed as `this` to each HttpCallback, and
 * EasyHttp.get(this) ties those requests to the fragment's lifecycle.
 */
class HomeFragment : BaseVbFragment<FragmentHomeBinding>(), OnHttpListener<Any> {
    /**
     * The adapters are lazy because they read mBind, which only exists once the view binding has
     * been inflated; each one is built on its first access.
     */
    val videoAdapter: VideoListAdapter by lazy { VideoListAdapter(mActivity, mBind.rvVideo) }
    private val articleAdapter: ArticleListAdapter by lazy { ArticleListAdapter(mBind.rvArticle, 1) }
    private val posterAdapter: PosterListAdapter by lazy { PosterListAdapter(mBind.rvPoster) }


    /**
     * Registers every listener on the page; it only wires behaviour and does not load data, which
     * initData does.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // A pull starts a full reload through initData with a non-null tag. finishRefresh(1500)
        // closes the indicator after 1.5 s even if the requests are still running, and the video
        // request's block in initData may close it sooner.
        mBind.srl.setOnRefreshListener {
            initData("OnRefresh")
            mBind.srl.finishRefresh(1500)
        }
        mBind.srl.setEnableLoadMore(false)


        // The banner observes the view lifecycle, not the fragment's, so its auto-loop follows the
        // view being created and destroyed. It starts with an empty list, and the homeBanner
        // request in initData fills it later through setDatas.
        mBind.banner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(mBind.rIndicator, false).setBannerRound(resources.getDimension(R.dimen.dp8))
            .setPageTransformer(AlphaPageTransformer()).isAutoLoop(true).adapter = HomeBannerImageAdapter(this, arrayListOf())


        // Posts a switch to main tab 1, sub-tab 1, the same target as goPoster below.
        mBind.ll1.setNoDouble {
            AppBusUtil.changeMainTab().post(MainTabBusBean(1, 1))
        }
        // VIP users first pass through LoginFragHelper.withLogin and see the toast inside its
        // block; non-VIP users get the same toast at once.
        mBind.ll2.onClickNoMul {
            if (KvUserInfo.getUserInfo().isVip) {
                LoginFragHelper.withLogin(mActivity) {
                    ToastUtils.showShort("改功能暂未开放")
                }
            } else {
                ToastUtils.showShort("改功能暂未开放")
            }
        }
        // Opens the watermark-removal screen behind READ_EXTERNAL_STORAGE. If the permission is
        // granted it opens at once. If not, the "read_external" flag decides: when false, an
        // explanation dialog leads to the system request; when true, the screen opens without
        // asking. Trace: first tap without permission shows the dialog, the flag becomes true, and
        // a denial opens nothing; a second tap finds the flag true and opens the screen directly.
        mBind.ll3.onClickNoMul {
            if (!XXPermissions.isGranted(
                    requireActivity(),
                    Permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // onResume resets this flag to false whenever the permission is held, so it is
                // only true after the dialog has been shown and the permission is still missing.
                if (!MMKVUtil.getBoolean("read_external", false)) {
                    // The dialog is not cancelable and uses a 30 % black mask, so the user can
                    // only leave it by tapping its content.
                    CustomDialog.show(
                        object : OnBindView<CustomDialog>(R.layout.dialog_permission_tip) {
                            override fun onBind(dialog: CustomDialog, v: View) {
                                // The listener sits on the dialog's root view, so a tap anywhere
                                // on the dialog dismisses it and starts the request.
                                v.setOnClickListener {
                                    dialog.dismiss()
                                    // The flag is stored before the request, so a denial does not
                                    // bring the dialog back on the next tap.
                                    MMKVUtil.putBoolean("read_external", true)
                                    XXPermissions.with(requireActivity())
                                        .permission(Permission.READ_EXTERNAL_STORAGE)
                                        .request { _, all ->
                                            if (all) {
                                                // The permission result arrives asynchronously,
                                                // possibly after the fragment has detached, so the
                                                // activity is re-read and may be null. The screen
                                                // opens only when every requested permission was
                                                // granted.
                                                activity?.let { act ->
                                                    act.startActivity(Intent(act, RemoveWatermarkActivity::class.java))
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    )
                        .setCancelable(false)
                        .setMaskColor(ContextCompat.getColor(requireActivity(), R.color.black30))
                } else {
                    // The flag is already true: the explanation was shown once, so the screen
                    // opens without asking again.
                    activity?.let { act -> act.startActivity(Intent(act, RemoveWatermarkActivity::class.java)) }
                }
            } else {
                activity?.let { act -> act.startActivity(Intent(act, RemoveWatermarkActivity::class.java)) }
            }

        }
        // Opens HaircircleActivity with no permission or login check.
        mBind.ll4.onClickNoMul {
            activity?.let { act -> act.startActivity(Intent(act, HaircircleActivity::class.java)) }
        }

        // Same permission and dialog flow as ll3, but the end action is startVideoEdit with false;
        // ll8 below passes true.
        mBind.ll5.onClickNoMul {
            if (!XXPermissions.isGranted(
                    requireActivity(),
                    Permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (!MMKVUtil.getBoolean("read_external", false)) {
                    CustomDialog.show(
                        object : OnBindView<CustomDialog>(R.layout.dialog_permission_tip) {
                            override fun onBind(dialog: CustomDialog, v: View) {
                                v.setOnClickListener {
                                    dialog.dismiss()
                                    MMKVUtil.putBoolean("read_external", true)
                                    XXPermissions.with(requireActivity())
                                        .permission(Permission.READ_EXTERNAL_STORAGE)
                                        .request { _, all ->
                                            if (all) {
                                                startVideoEdit(mActivity, false)
                                            }
                                        }
                                }
                            }
                        }
                    )
                        .setCancelable(false)
                        .setMaskColor(ContextCompat.getColor(requireActivity(), R.color.black30))
                } else {
                    // The flag is set, so editing starts without a new permission request, as on
                    // ll3.
                    startVideoEdit(mActivity, false)
                }
            } else {
                startVideoEdit(mActivity, false)
            }
        }
        // Opens CoverDesignActivity directly.
        mBind.ll6.onClickNoMul {
            activity?.let { act -> act.startActivity(Intent(act, CoverDesignActivity::class.java)) }
        }
        // The card screen needs a login. A logged-in user goes straight there; otherwise
        // LaunchUtil shows the login flow, and the IOnLoginNext continuation opens the same screen
        // once login completes.
        mBind.ll7.onClickNoMul {
            activity?.let { act ->
                if (LaunchUtil.getIsLogin()) {
                    act.startActivity(Intent(act, MyCardActivityNew::class.java))
                } else {
                    LaunchUtil.getStartLogin(act, IOnLoginNext {
                        act.startActivity(Intent(act, MyCardActivityNew::class.java))
                    })
                }
            }


        }

        // Same flow as ll5, but startVideoEdit receives true.
        mBind.ll8.onClickNoMul {
            if (!XXPermissions.isGranted(
                    requireActivity(),
                    Permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (!MMKVUtil.getBoolean("read_external", false)) {
                    CustomDialog.show(
                        object : OnBindView<CustomDialog>(R.layout.dialog_permission_tip) {
                            override fun onBind(dialog: CustomDialog, v: View) {
                                v.setOnClickListener {
                                    dialog.dismiss()
                                    MMKVUtil.putBoolean("read_external", true)
                                    XXPermissions.with(requireActivity())
                                        .permission(Permission.READ_EXTERNAL_STORAGE)
                                        .request { _, all ->
                                            if (all) {
                                                startVideoEdit(mActivity, true)
                                            }
                                        }
                                }
                            }
                        }
                    )
                        .setCancelable(false)
                        .setMaskColor(ContextCompat.getColor(requireActivity(), R.color.black30))
                } else {
                    startVideoEdit(mActivity, true)
                }
            } else {
                startVideoEdit(mActivity, true)
            }
        }


        // The three "go" links switch to main tab 1 (materials) with sub-tab 0 for video, 1 for
        // poster and 2 for article.
        mBind.goVideo.setNoDouble {
            AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
        }
        mBind.goPoster.setNoDouble {
            AppBusUtil.changeMainTab().post(MainTabBusBean(1, 1))
        }
        mBind.goArticle.setNoDouble {
            AppBusUtil.changeMainTab().post(MainTabBusBean(1, 2))
        }
        // Each tab handler colours its own title black and the other two gray, and shows only its
        // own underline. It sets selectTab before getData, so taps on the newly built list report
        // the matching materialType.
        mBind.llTab1.setNoDouble {
            mBind.tvTab1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            mBind.tvTab2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray))
            mBind.tvTab3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray))
            mBind.tvTabB1.visibility = View.VISIBLE
            mBind.tvTabB2.visibility = View.GONE
            mBind.tvTabB3.visibility = View.GONE
            selectTab = 1
            getData(1)
        }


        mBind.llTab2.setNoDouble {
            mBind.tvTab2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            mBind.tvTab1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray))
            mBind.tvTab3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray))
            mBind.tvTabB2.visibility = View.VISIBLE
            mBind.tvTabB1.visibility = View.GONE
            mBind.tvTabB3.visibility = View.GONE
            selectTab = 2
            getData(2)
        }
        mBind.llTab3.setNoDouble {
            mBind.tvTab3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            mBind.tvTab1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray))
            mBind.tvTab2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray))
            mBind.tvTabB3.visibility = View.VISIBLE
            mBind.tvTabB1.visibility = View.GONE
            mBind.tvTabB2.visibility = View.GONE
            selectTab = 3
            getData(3)
        }


    }

    /**
     * Runs on every return to the screen, so a login or logout made elsewhere reaches the global
     * EasyConfig headers used by all later requests.
     */
    override fun onResume() {
        super.onResume()
        // With a logged-in user, the "token" header carries the mobile number, "Skt-Authorization"
        // carries the stored token, and the mobile is also kept in SPUtils under "ustoken". The
        // else branch only blanks "token" and does not touch "Skt-Authorization".
        if (KvUserInfo.getUserInfo()?.mobile != null) {
            EasyConfig.getInstance().addHeader("token", KvUserInfo.getUserInfo()?.mobile)
            EasyConfig.getInstance().addHeader("Skt-Authorization", KvUserInfo.token)
            SPUtils.getInstance().put("ustoken", KvUserInfo.getUserInfo()?.mobile)

        } else {
            EasyConfig.getInstance().addHeader("token", "")
        }
        // Once the permission is held, the flag is cleared, so the explanation dialog shows again
        // if the permission is later revoked.
        if (XXPermissions.isGranted(requireActivity(), Permission.READ_EXTERNAL_STORAGE)) {
            MMKVUtil.putBoolean("read_external", false)
        }
    }


    /**
     * The selected tab: 1 video, 2 article, 3 poster, as in getData. Item click handlers read it
     * when the tap happens, not when the list is built.
     */
    var selectTab = 1
    /**
     * tag is null on a normal load and "OnRefresh" from the pull-to-refresh listener. Only the
     * refresh case closes the indicator from the video request's block.
     */
    override fun initData(tag: Any?) {
        get().homeBanner {
            mBind.banner.setDatas(it.rows)
        }
        // The block given to get closes the refresh indicator, but only for refresh-triggered
        // loads. The videoList request then hands its result to videoAdapter through setModels.
        get {
            if (tag != null) mBind.srl.finishRefresh()
        }.videoList(0, 6) {
            onSuccess { e ->
                videoAdapter.get().setModels(e)
            }
        }



        get().posterList(0, 6) { }
        get().articleList(0, 5) { }



        getVersion()


        // The article list is fetched here and nowhere else; tab 2 in getData only redraws this
        // cache. Clearing before addAll keeps repeated refreshes from duplicating rows, and a null
        // result leaves the cache empty.
        EasyHttp.get(this).api(MaterialArticleList1Api())
            .request(object : HttpCallback<List<MaterialArticleList1Api.DataBean>>(this) {
                override fun onSucceed(result: List<MaterialArticleList1Api.DataBean>?) {
                    mMaterialArticleListList.clear()
                    result?.let { mMaterialArticleListList.addAll(it) }
                    if (selectTab == 2) setArticleRvList()
                }
            })

        // Each load ends by filling and drawing the selected tab's list.
        getData(selectTab)

    }


    /**
     * These three lists are the backing data that the setXRvList methods hand to the rebuilt
     * adapter. The request callbacks fill them in place.
     */
    var mMaterialVideoListList = mutableListOf<MaterialVideoList1Api.DataBean>()
    var mMaterialArticleListList = mutableListOf<MaterialArticleList1Api.DataBean>()
    var mMaterialPosterListList = mutableListOf<MaterialPosterList1Api.DataBean>()
    /**
     * Each response clears its own list before refilling it, and only while its tab is still
     * selected. The article list is left alone because only initData refills it.
     */
    private fun getData(type: Int) {

        when (type) {
            // On success the rows replace the old ones and the list is rebuilt; if the request fails,
            // rvList keeps whatever adapter it had before.
            1 -> {//视频模板
                EasyHttp.get(this).api(MaterialVideoList1Api())
                    .request(object : HttpCallback<List<MaterialVideoList1Api.DataBean>>(this) {
                        override fun onSucceed(result: List<MaterialVideoList1Api.DataBean>?) {
                            if (selectTab != 1) return
                            mMaterialVideoListList.clear()
                            result?.let { mMaterialVideoListList.addAll(it) }
                            setVideoRvList()
                        }
                    })
            }

            // No request is made: the rows come from the article cache that initData filled.
            2 -> {//文章模板
                setArticleRvList()
            }

            3 -> {//海报模板
                EasyHttp.get(this).api(MaterialPosterList1Api())
                    .request(object : HttpCallback<List<MaterialPosterList1Api.DataBean>>(this) {
                        override fun onSucceed(result: List<MaterialPosterList1Api.DataBean>?) {
                            if (selectTab != 3) return
                            mMaterialPosterListList.clear()
                            result?.let { mMaterialPosterListList.addAll(it) }
                            setPosterRvList()
                        }
                    })
            }
        }
    }


    /**
     * Rebuilds rvList from scratch on each call: a new linear adapter with one row type, bound to
     * mMaterialVideoListList, then a layout manager that refuses vertical scrolling, replacing the
     * one linear() set.
     */
    fun setVideoRvList() {
        val adapter = mBind.rvList?.linear()?.setup {
            addType<MaterialVideoList1Api.DataBean>(R.layout.fragment_home_video_item)

            onBind {
                val binding = getBinding<FragmentHomeVideoItemBinding>()
                val m = getModel<MaterialVideoList1Api.DataBean>()
                binding.tvName.text = m.title
                // The usage count is followed by a fixed suffix string.
                binding.tvNum.text = m.synNum.toString() + "人正在使用"
                // The badge shows only when the viewer is not VIP and the item's vipType is
                // non-zero. A non-VIP viewer with vipType 1 sees it; a VIP viewer never does, and
                // a missing user counts as non-VIP.
                val isvip = KvUserInfo.getUserInfo()?.isVip ?: false
                if (!isvip) {
                    if (m.vipType == 0) {
                        binding.tag.visibility = View.GONE
                    } else {
                        binding.tag.visibility = View.VISIBLE
                    }
                } else {
                    binding.tag.visibility = View.GONE
                }

                // Each of the three preview slots loads items[i] only when the list has more than
                // i entries, and is cleared otherwise. Rows are recycled, so without the clear an
                // item with 2 entries would keep a previous row's third image in iv3. The corner
                // radius is dp11 converted to whole pixels.
                if (m.items != null && m.items!!.size > 0) {
                    Glide.with(context).load(m.items?.get(0)?.url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen.dp11).toInt()))).into(binding.iv1)
                } else {
                    binding.iv1.setImageDrawable(null)
                }
                if (m.items != null && m.items!!.size > 1) {
                    Glide.with(context).load(m.items?.get(1)?.url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen.dp11).toInt()))).into(binding.iv2)
                } else {
                    binding.iv2.setImageDrawable(null)
                }
                if (m.items != null && m.items!!.size > 2) {
                    Glide.with(context).load(m.items?.get(2)?.url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen.dp11).toInt()))).into(binding.iv3)

                } else {
                    binding.iv3.setImageDrawable(null)
                }
            }
            // The row's "more" link opens main tab 1, sub-tab 0.
            onClick(R.id.goVideo) {
                AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
            }


            // For a logged-in user, withLogin runs the block: it posts a PolishingRequest with
            // slot indexType 1, the row's id, materialType from selectTab and isHome 0, then moves
            // to main tab 1. For a user who is not logged in, the block is empty, so only the
            // login prompt appears and nothing is posted afterwards.
            onClick(R.id.iv_1) {
                val m = getModel<MaterialVideoList1Api.DataBean>()
                if (LaunchUtil.getIsLogin()) {
                    LoginFragHelper.withLogin(mActivity) {
                        val p = PolishingRequest()
                        p.materialType = selectTab
                        p.isHome = 0
                        p.materialId = m.id
                        p.indexType = 1
                        AppBusUtil.getHomePolish().post(p)
                        AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
                    }
                } else {
                    LoginFragHelper.withLogin(mActivity) {

                    }
                }
            }

            // Same as iv_1, but indexType 2 marks the second preview slot.
            onClick(R.id.iv_2) {
                val m = getModel<MaterialVideoList1Api.DataBean>()
                if (LaunchUtil.getIsLogin()) {
                    LoginFragHelper.withLogin(mActivity) {
                        val p = PolishingRequest()
                        p.materialType = selectTab
                        p.isHome = 0
                        p.materialId = m.id
                        p.indexType = 2
                        AppBusUtil.getHomePolish().post(p)
                        AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
                    }
                } else {
                    LoginFragHelper.withLogin(mActivity) {

                    }
                }
            }

            // Same as iv_1, but indexType 3 marks the third preview slot.
            onClick(R.id.iv_3) {
                val m = getModel<MaterialVideoList1Api.DataBean>()
                if (LaunchUtil.getIsLogin()) {
                    LoginFragHelper.withLogin(mActivity) {
                        val p = PolishingRequest()
                        p.materialType = selectTab
                        p.isHome = 0
                        p.materialId = m.id
                        p.indexType = 3
                        AppBusUtil.getHomePolish().post(p)
                        AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
                    }
                } else {
                    LoginFragHelper.withLogin(mActivity) {

                    }
                }
            }
        }
        adapter!!.models = mMaterialVideoListList
        // the list sits inside the page's scroll container, so it does not scroll by itself
        val manager = object : LinearLayoutManager(requireActivity()) {
            override fun canScrollVertically(): Boolean = false
        }
        mBind.rvList!!.layoutManager = manager
    }

    /**
     * The article rows show one image each, with a 10-pixel corner radius given as a raw pixel
     * count, not a dimension resource.
     */
    fun setArticleRvList() {
        val adapter = mBind.rvList?.linear()?.setup {
            addType<MaterialArticleList1Api.DataBean>(R.layout.fragment_home_article_item)

            onBind {
                val binding = getBinding<FragmentHomeArticleItemBinding>()
                val m = getModel<MaterialArticleList1Api.DataBean>()
                Glide.with(context).load(m.materialImage)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(binding.ivPic)
            }

            // The whole row is clickable with no login check. indexType is fixed at 2, and
            // materialType comes from selectTab, which is 2 while this list is shown.
            onClick(R.id.view_item) {
                val m = getModel<MaterialArticleList1Api.DataBean>()
                val p = PolishingRequest()
                p.materialType = selectTab
                p.isHome = 0
                p.indexType = 2
                p.materialId = m.id
                AppBusUtil.getHomePolish().post(p)
                AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
            }
        }
        adapter!!.models = mMaterialArticleListList
        val manager = object : LinearLayoutManager(requireActivity()) {
            override fun canScrollVertically(): Boolean = false
        }
        mBind.rvList!!.layoutManager = manager
    }

    /**
     * Posters reuse the video row layout and binding, so the badge and three-slot preview rules
     * match setVideoRvList.
     */
    fun setPosterRvList() {
        val adapter = mBind.rvList?.linear()?.setup {
            addType<MaterialPosterList1Api.DataBean>(R.layout.fragment_home_video_item)
            onBind {
                val binding = getBinding<FragmentHomeVideoItemBinding>()
                val m = getModel<MaterialPosterList1Api.DataBean>()
                binding.tvName.text = m.title
                binding.tvNum.text = m.synNum.toString() + "人正在使用"
                val isvip = KvUserInfo.getUserInfo()?.isVip ?: false
                if (!isvip) {
                    if (m.vipType == 0) {
                        binding.tag.visibility = View.GONE
                    } else {
                        binding.tag.visibility = View.VISIBLE
                    }
                } else {
                    binding.tag.visibility = View.GONE
                }
                // Slot i loads only when items has more than i entries, so a two-item poster
                // clears iv3.
                if (m.items != null && m.items!!.size > 0) {
                    Glide.with(context).load(m.items?.get(0)?.url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen.dp11).toInt()))).into(binding.iv1)
                } else {
                    binding.iv1.setImageDrawable(null)
                }
                if (m.items != null && m.items!!.size > 1) {
                    Glide.with(context).load(m.items?.get(1)?.url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen.dp11).toInt()))).into(binding.iv2)
                } else {
                    binding.iv2.setImageDrawable(null)
                }
                if (m.items != null && m.items!!.size > 2) {
                    Glide.with(context).load(m.items?.get(2)?.url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen.dp11).toInt()))).into(binding.iv3)

                } else {
                    binding.iv3.setImageDrawable(null)
                }
            }
            // On poster rows the link opens sub-tab 1 instead of 0.
            onClick(R.id.goVideo) {
                AppBusUtil.changeMainTab().post(MainTabBusBean(1, 1))
            }


            // Poster requests add isBanner 0 and targetType 1 to the fields the video taps send;
            // indexType still marks the slot, here 1.
            onClick(R.id.iv_1) {
                val m = getModel<MaterialPosterList1Api.DataBean>()
                if (LaunchUtil.getIsLogin()) {
                    LoginFragHelper.withLogin(mActivity) {
                        val p = PolishingRequest()
                        p.materialType = selectTab
                        p.isHome = 0
                        p.isBanner = 0
                        p.indexType = 1
                        p.materialId = m.id
                        p.targetType = 1
                        AppBusUtil.getHomePolish().post(p)
                        AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
                    }
                } else {
                    LoginFragHelper.withLogin(mActivity) {

                    }
                }

            }

            // Second preview slot, indexType 2.
            onClick(R.id.iv_2) {
                val m = getModel<MaterialPosterList1Api.DataBean>()
                if (LaunchUtil.getIsLogin()) {
                    LoginFragHelper.withLogin(mActivity) {
                        val p = PolishingRequest()
                        p.materialType = selectTab
                        p.isHome = 0
                        p.isBanner = 0
                        p.indexType = 2
                        p.materialId = m.id
                        p.targetType = 1
                        AppBusUtil.getHomePolish().post(p)
                        AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
                    }
                } else {
                    LoginFragHelper.withLogin(mActivity) {

                    }
                }
            }

            // Third preview slot, indexType 3.
            onClick(R.id.iv_3) {
                val m = getModel<MaterialPosterList1Api.DataBean>()
                if (LaunchUtil.getIsLogin()) {
                    LoginFragHelper.withLogin(mActivity) {
                        val p = PolishingRequest()
                        p.materialType = selectTab
                        p.isHome = 0
                        p.isBanner = 0
                        p.indexType = 3
                        p.materialId = m.id
                        p.targetType = 1
                        AppBusUtil.getHomePolish().post(p)
                        AppBusUtil.changeMainTab().post(MainTabBusBean(1, 0))
                    }
                } else {
                    LoginFragHelper.withLogin(mActivity) {

                    }
                }
            }
        }
        adapter!!.models = mMaterialPosterListList
        val manager = object : LinearLayoutManager(requireActivity()) {
            override fun canScrollVertically(): Boolean = false
        }
        mBind.rvList!!.layoutManager = manager
    }


    /**
     * Listener-level success handling is empty; each request handles its own result in its
     * HttpCallback.
     */
    override fun onSucceed(result: Any) {

    }

    /**
     * Listener-level failures produce no message or UI change.
     */
    override fun onFail(e: Exception) {

    }


    /**
     * Sends a POST with the parameter "android", scoped to mActivity rather than the fragment;
     * DouyinVersionCallback offers the update when the server has a newer version.
     */
    private fun getVersion() {
        EasyHttp.post(mActivity)
            .api(DouyinVersionApi().setParam("android"))
            .request(DouyinVersionCallback(this))
    }


}
