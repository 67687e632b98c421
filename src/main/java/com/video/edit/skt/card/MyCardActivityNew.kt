/*
 * Runs the card-management screen. initData wires every tile to onClick, builds the article list
 * and requests the card's basic info, which showView spreads over the header, the completion bar,
 * tags, voice, video, VR, articles and photos. Each onResume fetches the card style again and puts
 * the built view into either llType6 or cardImage. EventBus events with REFRESH_ actions re-run
 * those fetches when other screens change the card. cardResponse keeps the last basic-info reply
 * for the video tile and the completion dialog. The voice clip is downloaded to one fixed .wav
 * path and played back from that same path.
 */
package com.video.edit.skt.card

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import coil.transform.CircleCropTransformation

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.video.edit.skt.R
import com.video.edit.skt.card.activity.ArticleNewActivity
import com.video.edit.skt.card.activity.CardShowStyleEditActivity
import com.video.edit.skt.card.activity.EditVrActivity
import com.video.edit.skt.card.activity.EssentialInfoActivity
import com.video.edit.skt.card.activity.EssentialWXCodeActivity
import com.video.edit.skt.card.activity.MusicListActivity
import com.video.edit.skt.card.activity.MyAlbumActivity
import com.video.edit.skt.card.activity.MyArticleNewActivity
import com.video.edit.skt.card.activity.PersonSetActivity
import com.video.edit.skt.card.activity.ShareCardSetActivity
import com.video.edit.skt.card.activity.ShowDisplayActivity
import com.video.edit.skt.card.activity.UploadVideoActivity
import com.video.edit.skt.card.activity.VideoPlayActivity
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.MyCardPresenter
import com.video.edit.skt.card.response.AdgetposterResponse
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.response.card_showStyleResponse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.card.dialogs.BottomDialog
import com.video.edit.skt.util.CardShowStyleUtils
import com.video.edit.skt.util.DownLoadFileUtils
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.LogUtils
import com.video.edit.skt.util.ProjectUtils
import com.video.edit.skt.util.RoundedCornersTransformation
import com.zhy.adapter.abslistview.CommonAdapter
import com.zhy.adapter.abslistview.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_my_card_new.*

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.ArtUtils.obtainAppComponentFromContext
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.ResponseBody

/**
 * Serves as the IView for MyCardPresenter and as the single click listener for every tile
 * registered in initData, so onClick tells the taps apart by view id.
 */
class MyCardActivityNew : BaseActivity<MyCardPresenter>(), IView, View.OnClickListener {
    companion object {
        /**
         * Opens this screen with a plain explicit Intent and no extras, because this screen needs
         * no input and loads everything itself.
         */
        fun startMyCardActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, MyCardActivityNew::class.java))
        }
    }

    /**
     * Adapter for the article rows; it is lateinit and assigned in initArticleList, which must run
     * before showView or the footer click touches it.
     */
    lateinit var mArticleAdapter: BaseItemDraggableAdapter<card_showStyleResponse.DataBean.ArticleBean, BaseViewHolder>
    /**
     * Photo count kept as text; set from the basic-info reply and from REFRESH_PHOTOS_NUM events.
     */
    var photosNum: String = ""
    /**
     * Avatar URL copied from the most recent reply handled by showView.
     */
    var iamgeHeadUrl: String = ""
    /**
     * Last basic-info reply, assigned before showView runs. onClick and showDialog read it with
     * !!, so it must be non-null before those taps.
     */
    var cardResponse: CardbasicInfoResponse? = null
    /**
     * Created in initData on the main thread, so download callbacks that arrive on a worker thread
     * post their view changes through it.
     */
    lateinit var handler: Handler
    /**
     * Replaced with a fresh MediaPlayer on every call to dialogPlay, so this field always holds
     * the player from the latest playback.
     */
    var player: MediaPlayer = MediaPlayer()
    /**
     * Photo grid adapter; initDisplayRv rebuilds it on every showView that has photos.
     */
    var diaplayAdapter: CommonAdapter<String>? = null

    /**
     * Sets the titles and the status bar, registers listeners, then starts the basic-info fetch
     * and builds the article list with its footer.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setTitle("名片管理")
        toolbar_title.text = "名片管理"
        textRight.text = "名片预览"
        // The preview label fetches poster data and, on success, opens a WeChat mini program
        // instead of a local screen.
        textRight.setOnClickListener {
            Adgetposter()
        }
        // Uses viewBar as the status-bar spacer and shows dark status icons on a white bar.
        ImmersionBar.with(this)
                .statusBarView(viewBar)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init()
        // A Handler built with no arguments binds to the Looper of the current thread, which here
        // is the main thread.
        handler = Handler()
        mpys.setOnClickListener(this)
        wdxc.setOnClickListener(this)
        ewm.setOnClickListener(this)
        fxsz.setOnClickListener(this)
        tv_my.setOnClickListener(this)
        tv_add.setOnClickListener(this)
        iv_edit.setOnClickListener(this)
        ll_show.setOnClickListener(this)
        ivMusic.setOnClickListener(this)
        tvVideo.setOnClickListener(this)
        tv_add_video.setOnClickListener(this)
        grxx.setOnClickListener(this)
        rlVideoContent.setOnClickListener(this)
        rlVRContent.setOnClickListener(this)
        tv_add_vr.setOnClickListener(this)
        tvVr.setOnClickListener(this)
        tv_add_display.setOnClickListener(this)
        tv_add_article.setOnClickListener(this)
        tvDisplay.setOnClickListener(this)
        tvArticles.setOnClickListener(this)
        personSetActivityPlayBt.setOnClickListener(this)
        CardbasicInfo()
        initArticleList()
    }

    /**
     * Binds each photo URL in the list to a grid cell. Glide center-crops each image and then
     * rounds all four corners, and shows a placeholder while loading.
     */
    private fun initDisplayRv(photos: List<String>) {
        diaplayAdapter = object : CommonAdapter<String>(this, R.layout.item_display_image, photos) {
            override fun convert(viewHolder: ViewHolder, item: String, position: Int) {
                val image = viewHolder.getView<ImageView>(R.id.image)
                Glide.with(mContext)
                        .load(item)
                        .apply(RequestOptions()
                                .transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(4f, mContext).toInt(),
                                        0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.image_empty00))
                        .into(image)
            }
        }
        // Assigning a new adapter replaces the old one, so the grid always shows the latest photos
        // list.
        rvDisplay.adapter = diaplayAdapter
    }

    /**
     * Builds the presenter from the app component obtained from this Activity.
     */
    override fun obtainPresenter(): MyCardPresenter {
        return MyCardPresenter(obtainAppComponentFromContext(this))
    }

    /**
     * Throws if message is null, and otherwise shows it in a snackbar.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    /**
     * Presenter messages are checked for null; no what value triggers any action here.
     */
    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        when (message.what) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    /**
     * Returns the layout whose ids back the synthetic view references used throughout this class.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_card_new
    }

    /**
     * Delivered on the main thread, so the fetches it starts and the field it writes never race
     * with UI code. Each action is compared by equality, so one event runs at most one branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: BaseEvent) {
        if ("REFRESH_MYCARDINF" == event.action) {
            CardbasicInfo()
        }
        if ("REFRESH_CARDSTYLE" == event.action) {
            CardStyle()
        }
        if ("REFRESH_PHOTOS_NUM" == event.action) {
            // String concatenation turns a null payload into the text "null"; a payload of 4
            // becomes "4".
            photosNum = "" + event.data
        }
    }

    /**
     * Footer views built in initArticleList; showView toggles llEnd and mTvEndText sets tvEnd.
     */
    lateinit var llEnd: LinearLayout
    lateinit var tvEnd: TextView
    /**
     * Sets up the article list: an empty draggable adapter, a row binder and an add-more footer
     * placed after the rows.
     */
    private fun initArticleList() {
        // Inflated with no parent, so the footer root's XML layout params are not applied.
        val footView = LayoutInflater.from(this).inflate(R.layout.item_my_article_end, null)
        tvEnd = footView.findViewById(R.id.tvEnd)
        llEnd = footView.findViewById(R.id.llEnd)
        // Collects the ids of the rows shown now and sends them with jump_type 1. Example: rows
        // with ids a, b and c produce the list [a, b, c].
        tvEnd.setOnClickListener {
            val mList = ArrayList<String>()
            for (i in 0 until mArticleAdapter.data.size) {
                mList.add(mArticleAdapter.data[i].id)
            }
            // The ArrayList is passed as a Serializable extra, so the receiving screen reads it
            // back with getSerializableExtra.
            startActivity(Intent(this@MyCardActivityNew, ArticleNewActivity::class.java).putExtra("jump_type", 1).putExtra("ids", mList as Serializable))
        }
        rvArticle.layoutManager = LinearLayoutManager(this)
        val listArticle = ArrayList<card_showStyleResponse.DataBean.ArticleBean>()
        // Starts with an empty list; showView fills it later through setNewData.
        mArticleAdapter = object : BaseItemDraggableAdapter<card_showStyleResponse.DataBean.ArticleBean, BaseViewHolder>(R.layout.item_my_article, listArticle) {
            override fun convert(helper: BaseViewHolder, item: card_showStyleResponse.DataBean.ArticleBean) {
                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                val tvTime = helper.getView<TextView>(R.id.tvTime)
                // Registers child clicks for the button, the check icon and the image. The whole
                // row is not registered.
                helper.addOnClickListener(R.id.tvJs, R.id.ivChoose, R.id.image)
                tvTitle.text = item.title
                tvTime.text = item.create_time
                Glide.with(mContext)
                        .load(item.img)
                        .apply(RequestOptions()
                                .transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(6f, mContext).toInt(),
                                        0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.image_empty00))
                        .into(helper.getView<ImageView>(R.id.ivImage))
            }
        }
        // The footer is added before the adapter is attached, so it appears under the rows from
        // the first layout pass.
        mArticleAdapter.addFooterView(footView)
        rvArticle.adapter = mArticleAdapter
    }

    /**
     * Requests poster data with the user's mobile number passed as both arguments. Status 1
     * launches a mini program, status 2 ends quietly, and any other status shows the server's info
     * text.
     */
    fun Adgetposter() {
        val commonModel = obtainAppComponentFromContext(this).repositoryManager().createRepository(CommonRepository::class.java)
        val username = KvUserInfo.getUserInfo().mobile
        commonModel.Adgetposter(username, username)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe { disposable: Disposable? -> showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<AdgetposterResponse>(obtainAppComponentFromContext(this).rxErrorHandler()) {
                    override fun onNext(response: AdgetposterResponse) {
                        if (response.status == 1) {
                            // Opens the WeChat mini program returned by the server
                            val api: IWXAPI = WXAPIFactory.createWXAPI(this@MyCardActivityNew, "YOUR_WECHAT_APP_ID")
                            // The mini program's user name and path both come from the reply, so
                            // the server decides which program and page to open.
                            val miniProgramReq = WXLaunchMiniProgram.Req()
                            miniProgramReq.userName = response.data.userName
                            miniProgramReq.path = response.data.path
                            // Type 0 selects the release build of the mini program in the WeChat
                            // SDK.
                            miniProgramReq.miniprogramType = 0
                            api.sendReq(miniProgramReq)
                        } else if (response.status != 2) {
                            ToastUtils.showShort("" + response.info)
                        }
                    }
                })
    }

    /**
     * Fetches the basic info through CardbasicInfoUtils. The reply is stored and photosNum updated
     * before the status is checked; only status 1 redraws the screen.
     */
    private fun CardbasicInfo() {
        CardbasicInfoUtils.getCardbasicInfo(this, this, object : CardbasicInfoUtils.GetCardbasicInfoCallBack {
            override fun getCardbasicInfo(response: CardbasicInfoResponse) {
                removeFirstView()
                cardResponse = response
                // photos is read even when the status is not 1, so the reply must carry a photos
                // list in every case.
                photosNum = "" + cardResponse!!.data.photos.size
                if (response.status == 1) {
                    showView(response)
                } else {
                    ToastUtils.showShort(response.info)
                }
            }
        })
    }

    /**
     * Stays false until the first successful style reply. After that, later style fetches also
     * call the loading hooks.
     */
    var isFirst: Boolean = false
    /**
     * Fetches the style on every resume, so style edits made on other screens show up when the
     * user returns.
     */
    override fun onResume() {
        CardStyle()
        super.onResume()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    /**
     * Fetches the card style and places the view built by CardShowStyleUtils. Nothing is placed
     * when the builder returns null, and any status other than 1 shows a failure toast.
     */
    private fun CardStyle() {
        val username = KvUserInfo.getUserInfo().mobile
        obtainAppComponentFromContext(this).repositoryManager().createRepository(CommonRepository::class.java).card_showStyle(username, username)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
                .doOnSubscribe { disposable: Disposable? -> if (isFirst) showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { if (isFirst) hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<card_showStyleResponse>(obtainAppComponentFromContext(this).rxErrorHandler()) {
                    override fun onNext(response: card_showStyleResponse) {
                        if (response.status == 1) {
                            isFirst=true
                            val view = CardShowStyleUtils.buildCardShowStyle(this@MyCardActivityNew, response)
                            if (view != null) {
                                // Type 6 uses the llType6 container and hides the bottom bar;
                                // every other type uses cardImage with the bottom bar shown.
                                if (response.type == 6) {
                                    cardImage.visibility = View.GONE
                                    llType6.visibility = View.VISIBLE
                                    llBottom.visibility = View.GONE
                                    // Old content is removed before adding, so repeated resumes
                                    // never stack views, and the built view has no other parent.
                                    llType6.removeAllViews()
                                    llType6.addView(view)
                                } else {
                                    llBottom.visibility = View.VISIBLE
                                    llType6.visibility = View.GONE
                                    cardImage.visibility = View.VISIBLE
                                    cardImage.removeAllViews()
                                    cardImage.addView(view)
                                }
                            }
                        } else {
                            ToastUtils.showShort("数据请求失败")
                        }
                    }
                })
    }

    /**
     * Fills every section from one basic-info reply. Each block picks between an empty-state view
     * and a content view, so calling this again fully redraws the screen.
     */
    fun showView(response: CardbasicInfoResponse) {
        iamgeHeadUrl = response.data.pic
        if (!StringUtils.isEmpty(response.data.pic)) {
            // Coil loads the avatar with a circle crop and uses the default head image as both
            // placeholder and error. An empty pic leaves the current image in place.
            iv_head.load(response.data.pic) {
                placeholder(R.mipmap.img_head_normal)
                error(R.mipmap.img_head_normal)
                transformations(CircleCropTransformation())
            }
        }
        tvName.text = printNoNull(response.data.name)
        if (!TextUtils.isEmpty(response.data.company_name)) {
            // The company is only appended when present, and is prefixed by a separator so that
            // name and company read as one line.
            tvCompany.text = printNoNull(" | " + response.data.company_name)
        }
        // Concatenation with "" turns a null position into the text "null".
        tv_zw.text = "" + response.data.position
        // The same percent drives the label, the bar and three markers. Example: 75 gives "75%",
        // marks the 60 step done, and leaves 80 and 100 not done.
        tvPercent.text = "" + response.data.percent + "%"
        progress.progress = response.data.percent
        if (response.data.percent >= 60) {
            iv60.setImageResource(R.drawable.icon_info_complete)
        } else {
            iv60.setImageResource(R.drawable.icon_info_no_complete)
        }
        if (response.data.percent >= 80) {
            iv80.setImageResource(R.drawable.icon_info_complete)
        } else {
            iv80.setImageResource(R.drawable.icon_info_no_complete)
        }
        if (response.data.percent == 100) {
            ivEnd.setImageResource(R.drawable.icon_info_complete)
        } else {
            ivEnd.setImageResource(R.drawable.icon_info_no_complete)
        }
        tvTip.text = printNoNull(response.data.better_than_str)
        // show_add_now 1 shows the empty-state prompt and hides the edit link. Any other value
        // shows the intro, the tags and the voice row.
        if (response.data.show_add_now == 1) {
            llEmpty.visibility = View.VISIBLE
            llContent.visibility = View.GONE
            tv_my.visibility = View.GONE
        } else {
            tv_my.visibility = View.VISIBLE
            llEmpty.visibility = View.GONE
            llContent.visibility = View.VISIBLE
            updateTabLabel(response.data.tags)
            if (!TextUtils.isEmpty(response.data.introduction)) {
                tvMyDecs.text = response.data.introduction
                tvMyDecs.visibility = View.VISIBLE
            } else {
                tvMyDecs.visibility = View.GONE
            }
            // With a voice URL, the voice row shows the avatar rounded at 80dp. The clip is
            // downloaded to the fixed path from getVoicePath, so each download overwrites the
            // previous file.
            if (!StringUtils.isEmpty(response.data.voice)) {
                view.visibility = View.VISIBLE
                llVoice.visibility = View.VISIBLE
                Glide.with(this)
                        .load(response.data.pic)
                        .apply(RequestOptions()
                                .transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(80f, this).toInt(),
                                        0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.mipmap.img_head_normal))
                        .into(ivMyImage)
                downFile(response.data.voice, getVoicePath(), object : DownloadListener {

                    // Progress is only logged; no view reflects it.
                    override fun onProgress(progress: Int) {
                        LogUtils.LogE(localClassName, "音频下载进度：$progress")
                    }

                    override fun onStart() {
                        // Posted through handler because the disk writer runs on a worker thread.
                        handler.post { findViewById<View>(R.id.personSetActivityRecordingWaitProgressLL).visibility = View.VISIBLE }
                    }

                    override fun onFinish(path: String) {
                        // The spinner is hidden after 100 ms rather than at once.
                        handler.postDelayed({
                            findViewById<View>(R.id.personSetActivityRecordingWaitProgressLL).visibility = View.GONE
                            LogUtils.LogE(localClassName, "音频下载结束")
                        }, 100)
                    }

                    override fun onFail(errorInfo: String) {
                        handler.post {
                            ToastUtils.showShort("音频下载失败")
                            LogUtils.LogE(localClassName, "音频下载失败")
                            findViewById<View>(R.id.personSetActivityRecordingWaitProgressLL).visibility = View.GONE
                        }
                    }
                })
            } else {
                view.visibility = View.GONE
                llVoice.visibility = View.GONE
            }
        }
        // The video tile needs only a video URL; its cover comes from video_pic, rounded at 6dp.
        if (TextUtils.isEmpty(response.data.video)) {
            llEmptyVideo.visibility = View.VISIBLE
            rlVideoContent.visibility = View.GONE
            tvVideo.visibility = View.GONE
        } else {
            llEmptyVideo.visibility = View.GONE
            tvVideo.visibility = View.VISIBLE
            rlVideoContent.visibility = View.VISIBLE
            Glide.with(this)
                    .load(response.data.video_pic)
                    .apply(RequestOptions()
                            .transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(6f, this).toInt(),
                                    0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.image_empty00))
                    .into(ivVideo)
        }
        // VR content needs both the picture and the URL; if either is empty, the empty-state view
        // is shown.
        if (TextUtils.isEmpty(response.data.vr_pic) || TextUtils.isEmpty(response.data.vr_url)) {
            llEmptyVr.visibility = View.VISIBLE
            rlVRContent.visibility = View.GONE
            tvVr.visibility = View.GONE
        } else {
            llEmptyVr.visibility = View.GONE
            rlVRContent.visibility = View.VISIBLE
            tvVr.visibility = View.VISIBLE
            Glide.with(this)
                    .load(response.data.vr_pic)
                    .apply(RequestOptions()
                            .transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(6f, this).toInt(),
                                    0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.image_empty00))
                    .into(ivVr)
        }
        // An empty article list hides the list, its header link and the footer, and shows the
        // empty-state view.
        if (response.data.article_list.size == 0) {
            rvArticle.visibility = View.GONE
            llEmptyArticle.visibility = View.VISIBLE
            tvArticles.visibility = View.GONE
            llEnd.visibility = View.GONE
        } else {
            rvArticle.visibility = View.VISIBLE
            llEmptyArticle.visibility = View.GONE
            tvArticles.visibility = View.VISIBLE
            mArticleAdapter.setNewData(response.data.article_list)
            // The footer text counts the rows out of six, for example 2 rows gives 2/6.
            mTvEndText(response.data.article_list.size)
            // The "add more" footer stays visible while fewer than six articles exist
            if (response.data.article_list.size in 1..5) {
                llEnd.visibility = View.VISIBLE
            } else {
                llEnd.visibility = View.GONE
            }
        }
        // Photos repeat the same pattern. A non-empty list rebuilds the grid adapter from the
        // reply's list.
        if (response.data.photos.size == 0) {
            rvDisplay.visibility = View.GONE
            llEmptyDisplay.visibility = View.VISIBLE
            tvDisplay.visibility = View.GONE
        } else {
            tvDisplay.visibility = View.VISIBLE
            rvDisplay.visibility = View.VISIBLE
            llEmptyDisplay.visibility = View.GONE
            initDisplayRv(response.data.photos)
        }
    }

    /**
     * Formats the footer count: size 3 gives "+继续添加（3/6）".
     */
    private fun mTvEndText(size: Int) {
        tvEnd.text = "+继续添加（" + size + "/6）"
    }

    /**
     * Downloads url through the repository and writes it to path. An empty url returns without
     * calling any listener method.
     */
    fun downFile(url: String, path: String, downloadListener: DownloadListener) {
        if (isEmptyStr(url)) return
        val commonModel = obtainAppComponentFromContext(this).repositoryManager().createRepository(CommonRepository::class.java)
        com.blankj.utilcode.util.LogUtils.e("下载文件：$url")
        val call = commonModel.downloadFile(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Retrofit calls onResponse for any HTTP status, including error codes. The disk
                // write runs on a new thread, so listener callbacks from the writer arrive off the
                // main thread.
                Thread(Runnable { DownLoadFileUtils.writeResponseToDisk(path, response, downloadListener) }).start()
            }

            // Transport failures skip the writer and report to the listener directly.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                downloadListener.onFail("网络错误～")
            }
        })
    }

    /**
     * Builds the voice file path and creates its folder if it is missing. API 29 and later use the
     * app's own external files folder; older versions use the shared external storage root. Both
     * paths end in wav_file/voice.wav.
     */
    private fun getVoicePath(): String {
        var mPadPath: String
        mPadPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${this.getExternalFilesDir("")}" + File.separator + "/wav_file/"
        } else {
            Environment.getExternalStorageDirectory().path + "/wav_file/"
        }

        val outFile = File(mPadPath)
        if (!outFile.exists()) {
            outFile.mkdirs()
        }
        mPadPath = mPadPath + "voice" + ".wav"
        return mPadPath
    }

    /**
     * Routes every registered tile by id. Several ids share a target: tv_my and tv_add both open
     * PersonSetActivity, and the add and view links for video, VR and photos open the same
     * screens.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mpys -> CardShowStyleEditActivity.startCardShowStyleEditActivity(this, 0)
            R.id.fxsz -> ShareCardSetActivity.startShareCardSetActivity(this)
            R.id.tv_my -> startActivity(Intent(this, PersonSetActivity::class.java))
            R.id.ivMusic -> MusicListActivity.startMusicListActivity(this)
            R.id.ll_show -> showDialog()
            R.id.grxx -> startActivity (Intent(this, EssentialInfoActivity::class.java))
            R.id.tv_add_video, R.id.tvVideo -> UploadVideoActivity.startUploadVideoActivity(this)
            R.id.tv_add_vr, R.id.tvVr -> startActivity(Intent(this@MyCardActivityNew, EditVrActivity::class.java))

            R.id.tvDisplay, R.id.tv_add_display -> startActivity(Intent(this, ShowDisplayActivity::class.java))
            R.id.wdxc -> startActivity(Intent(this, MyAlbumActivity::class.java))
            R.id.tv_add -> startActivity(Intent(this, PersonSetActivity::class.java))
            // Plays the file at the same fixed path that the voice download writes to.
            R.id.personSetActivityPlayBt -> dialogPlay(File(getVoicePath()))
            // The video tile is shown by showView only after cardResponse has been assigned, and
            // its cover and URL are taken from that reply.
            R.id.rlVideoContent -> VideoPlayActivity.startVideoPlayActivity(this, cardResponse!!.data.video_pic, cardResponse!!.data.video)
            R.id.tv_add_article -> {
                // Adding from the empty state sends an empty id list, unlike the footer, which
                // sends the ids already shown.
                startActivity(Intent(this@MyCardActivityNew, ArticleNewActivity::class.java).putExtra("jump_type", 1).putExtra("ids", ArrayList<String>() as Serializable))
            }
            R.id.ewm -> startActivity(Intent(this, EssentialWXCodeActivity::class.java))
            R.id.tvArticles -> {
                startActivity(Intent(this, MyArticleNewActivity::class.java))
            }
        }
    }

    /**
     * Swaps the play button for the playing row and prepares a new player from the file's
     * descriptor. Playback starts right away. Completion swaps the views back and stops and resets
     * the player, and any setup error shows a toast.
     */
    private fun dialogPlay(mFile: File) {
        com.blankj.utilcode.util.LogUtils.e("播放文件：" + mFile.absolutePath)
        personSetActivityPlayBt.visibility = View.GONE
        personSetActivityPlayingLL.visibility = View.VISIBLE
        try {
            player.release()
            player = MediaPlayer()
            val fis = FileInputStream(mFile)
            fis.use { player?.setDataSource(it.fd) }
            // prepare is synchronous and blocks until the local file can be played.
            player?.prepare()
            player?.isLooping = false
            player?.start()
            player?.setOnCompletionListener {
                try {
                    personSetActivityPlayingLL.visibility = View.GONE
                    personSetActivityPlayBt.visibility = View.VISIBLE
                    player.stop()
                    player.reset()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                val totalTime = player?.duration
                // The duration in milliseconds is shown through formatTime, so 83000 becomes
                // "1:23".
                personSetActivityPlayingTv.text = "" + formatTime(totalTime!!.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            personSetActivityPlayingLL.visibility = View.GONE
            personSetActivityPlayBt.visibility = View.VISIBLE
            ToastUtils.showShort("播放失败")
        }

    }

    /**
     * Rebuilds the tag chips. The container is cleared first, so repeated calls do not duplicate
     * chips.
     */
    fun updateTabLabel(tags: List<String>) {
        flowLayout.removeAllViews()
        for (it in tags) {
            if (StringUtils.isEmpty(it)) {
                flowLayout.visibility = View.GONE
                view.visibility = View.GONE
            } else {
                flowLayout.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                // This local val shadows the synthetic view field. From here to the end of the
                // block, view means the inflated chip, not the divider above.
                val view = LayoutInflater.from(this).inflate(R.layout.item_label_can_del, null)
                val tvTag = view.findViewById<TextView>(R.id.textTitle)
                val delImage = view.findViewById<ImageView>(R.id.iv_del)
                // The delete icon of the reused chip layout is hidden because tags are read-only
                // here.
                delImage.visibility = View.GONE
                tvTag.text = it
                // Index 0 of the pair is used as the background color and index 1 as the text
                // color.
                var colors = ProjectUtils.getTagLableColor()
                tvTag.setBackgroundColor(colors[0])
                tvTag.setTextColor(colors[1])
                // Wrap-content params are set by hand because the chip was inflated without a
                // parent.
                val mParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.layoutParams = mParams
                flowLayout.addView(view)
            }
        }
    }

    /**
     * Formats a millisecond count as minutes and two-digit seconds, for example 5000 gives "0:05".
     */
    fun formatTime(ms: Long): String {
        val formatter = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val result = formatter.format(Date(ms))
        return result
    }

    /**
     * Shows the completion guide in a bottom dialog filled from cardResponse. Each of the three
     * tasks is enabled only when its flag is 0, and a tap opens its editor and closes the dialog.
     * If the status is not 1, the layout's defaults are shown.
     */
    fun showDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_mp_wzd, null)
        // buildView returns the view inflated above, so the close button and the bindings below
        // act on the dialog's own views.
        var bottomDialog = object : BottomDialog(this, 0) {
            override fun buildView(): View {
                return view
            }
        }
        var ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            bottomDialog.disDialog()
        }
        if (cardResponse?.status == 1) {
            var tvProgress = view.findViewById<TextView>(R.id.tvProgress)
            tvProgress.text = "" + cardResponse!!.data.percent + "%"
            var tvBitter = view.findViewById<TextView>(R.id.tvBitter)
            tvBitter.text = cardResponse!!.data.better_than_str
            var title = view.findViewById<TextView>(R.id.title)
            title.text = cardResponse!!.data.title
            var desc = view.findViewById<TextView>(R.id.desc)
            desc.text = cardResponse!!.data.desc
            var tvIntro = view.findViewById<TextView>(R.id.tvIntro)
            var ivIntro = view.findViewById<ImageView>(R.id.ivIntro)
            var tvAlbum = view.findViewById<TextView>(R.id.tvAlbum)
            var ivAlbum = view.findViewById<ImageView>(R.id.ivAlbum)
            var tvCard = view.findViewById<TextView>(R.id.tvCard)
            var ivCard = view.findViewById<ImageView>(R.id.ivCard)
            // The progress id is resolved from a different module's R class than the other ids in
            // this layout.
            var progress = view.findViewById<ProgressBar>(com.bridatix.common.R.id.progress)
            var iv60 = view.findViewById<ImageView>(R.id.iv60)
            var iv80 = view.findViewById<ImageView>(R.id.iv80)
            var ivEnd = view.findViewById<ImageView>(R.id.ivEnd)
            progress.progress = cardResponse!!.data.percent
            // Uses the same thresholds as showView: 60 and 80 as lower bounds, and 100 only on an
            // exact match.
            if (cardResponse!!.data.percent >= 60) {
                iv60.setImageResource(R.drawable.icon_info_complete)
            } else {
                iv60.setImageResource(R.drawable.icon_info_no_complete)
            }
            if (cardResponse!!.data.percent >= 80) {
                iv80.setImageResource(R.drawable.icon_info_complete)
            } else {
                iv80.setImageResource(R.drawable.icon_info_no_complete)
            }
            if (cardResponse!!.data.percent == 100) {
                ivEnd.setImageResource(R.drawable.icon_info_complete)
            } else {
                ivEnd.setImageResource(R.drawable.icon_info_no_complete)
            }
            ivIntro.setOnClickListener {
                startActivity(Intent(this, PersonSetActivity::class.java))
                bottomDialog.disDialog()
            }
            ivAlbum.setOnClickListener {
                startActivity(Intent(this, MyAlbumActivity::class.java))
                bottomDialog.disDialog()
            }
            ivCard.setOnClickListener {
                startActivity(Intent(this, EssentialInfoActivity::class.java))
                bottomDialog.disDialog()
            }
            // A flag of 0 shows the add icon, normal text and a tappable icon. Any other value
            // shows the complete icon, dimmed text and a disabled icon.
            if (cardResponse!!.data.intro_is_ok == 0) {
                ivIntro.isEnabled = true
                tvIntro.setTextColor(resources.getColor(R.color.textFirst))
                ivIntro.setImageResource(R.drawable.icon_add)
            } else {
                ivIntro.isEnabled = false
                tvIntro.setTextColor(resources.getColor(R.color.textFour))
                ivIntro.setImageResource(R.drawable.icon_complete)
            }
            if (cardResponse!!.data.album_is_ok == 0) {
                tvAlbum.setTextColor(resources.getColor(R.color.textFirst))
                ivAlbum.setImageResource(R.drawable.icon_add)
                ivAlbum.isEnabled = true
            } else {
                tvAlbum.setTextColor(resources.getColor(R.color.textFour))
                ivAlbum.setImageResource(R.drawable.icon_complete)
                ivAlbum.isEnabled = false
            }
            if (cardResponse!!.data.card_is_ok == 0) {
                tvCard.setTextColor(resources.getColor(R.color.textFirst))
                ivCard.setImageResource(R.drawable.icon_add)
                ivCard.isEnabled = true
            } else {
                tvCard.setTextColor(resources.getColor(R.color.textFour))
                ivCard.setImageResource(R.drawable.icon_complete)
                ivCard.isEnabled = false
            }
        }
        // Shown only after every binding above, so the dialog never shows unbound values when the
        // status is 1.
        bottomDialog.bottomDialogShow()
    }
}
