/*
 * Lets the user pick a display template for their business card, and optionally a background for
 * it, with a live preview, then saves the choice. initData calls net(), which loads a
 * CardShowStyleEditResponse and keeps it in response. It then fills the template strip, preselects
 * the template whose id equals show_type and calls refreshCardView("refresh"). Tapping a template
 * calls refreshCardView("onClick"), which rebuilds the preview and the background strip. The
 * isChoose flags on the response beans, together with ssid (template id) and bgid (background id),
 * are the shared selection state. card_showStyleDone later submits ssid and bgid.
 */
package com.video.edit.skt.card.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.MyCardPresenter
import com.video.edit.skt.card.response.CardShowStyleDoneResponse
import com.video.edit.skt.card.response.CardShowStyleEditResponse
import com.video.edit.skt.card.response.card_showStyleResponse
import com.video.edit.skt.util.CardShowStyleUtils
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.RoundedCornersTransformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.EventBus

/**
 * No presenter is created, so both network calls go straight to CommonRepository. IView supplies
 * the loading and message callbacks used around those calls.
 */
class CardShowStyleEditActivity : BaseActivity<MyCardPresenter>(), IView {

    /**
     * Id of the selected template as a string. It stays empty until net() finds a match or the
     * user taps a template, and card_showStyleDone refuses to submit while it is empty.
     */
    var ssid = ""
    /**
     * Id of the selected background as a string. It is set by refreshCardView or by a background
     * tap, and sent as-is to card_showStyleDone, so it stays empty when no template with
     * backgrounds has been shown.
     */
    var bgid = ""

    companion object {
        /**
         * The card type goes in the "type" extra, which initData reads back with a default of 1.
         */
        fun startCardShowStyleEditActivity(context: Context, cardType: Int) {
            val intent = Intent(context, CardShowStyleEditActivity::class.java)
            intent.putExtra("type", cardType)
            context.startActivity(intent)
        }
    }

    override fun obtainPresenter(): MyCardPresenter? = null
    lateinit var mContext: Context
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_card_show_style_edit

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    var cardType = 0
    /**
     * The view is already inflated when this runs, so the findViewById calls here succeed. The
     * background section starts hidden, and net() is started last so that the click listener and
     * the status bar are set up before any data arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mContext = this
        cardType = intent.getIntExtra("type", 1)
        findViewById<TextView>(R.id.toolbar_title).text = "名片样式"
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewBar)).statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            card_showStyleDone()
        }
        // Stays hidden until refreshCardView meets a template whose is_bg is 1.
        findViewById<LinearLayout>(R.id.chooseBgLL).visibility = View.GONE
        net()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun showLoading() {
        LoadingDialogUtils.showLoading(this)
    }


    override fun hideLoading() {
        LoadingDialogUtils.dismissLoadDialog()
    }

    override fun handleMessage(message: Message) {}

    /**
     * Starts as an empty instance. refreshCardView indexes into card and data, so it must run only
     * after net() has replaced this with a successful response.
     */
    var response = CardShowStyleEditResponse()

    /**
     * Rebuilds the preview from the first template flagged isChoose. type "refresh" restores the
     * saved background, and any other value resets the background to the first one. It assumes
     * response.card is not empty.
     */
    fun refreshCardView(type: String) {
        var currentChooseIndex = 0
        // If no template is flagged, index 0 is used. If several are flagged, the last one wins:
        // for flags [false, true, true] the index is 2.
        for (i in 0 until response.card.size) {
            if (response.card[i].isChoose) {
                currentChooseIndex = i
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView1).scrollToPosition(currentChooseIndex)
        //刷新名片
        val card_showStyleResponse = card_showStyleResponse()
        // A fresh card_showStyleResponse is built on each call from the chosen template's type and
        // bgimg plus the user's profile fields. The background click listener below captures and
        // mutates this object, so a new call never sees an old background choice.
        card_showStyleResponse.type = response.card[currentChooseIndex].type
        card_showStyleResponse.data = com.video.edit.skt.card.response.card_showStyleResponse.DataBean()
        card_showStyleResponse.data.name = response.data.name
        card_showStyleResponse.data.img = response.data.img
        card_showStyleResponse.data.phone = response.data.phone
        card_showStyleResponse.data.company_name = response.data.company_name
        card_showStyleResponse.data.position = response.data.position
        card_showStyleResponse.data.address = response.data.address
        card_showStyleResponse.bgimg = response.card[currentChooseIndex].bgimg
        // When the builder returns null the previous preview is left in place.
        val view = CardShowStyleUtils.buildCardShowStyle(mContext, card_showStyleResponse)
        if (view != null) {
            // Type 6 is shown in its own container, llType6, with llBottom and cardImage hidden.
            // Every other type goes into cardImage. The old child is removed first so only one
            // preview is ever attached.
            if (card_showStyleResponse.type == 6) {
                findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llType6).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardImage).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llType6).removeAllViews()
                findViewById<LinearLayout>(R.id.llType6).addView(view)
            } else {
                findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llType6).visibility = View.GONE
                findViewById<CardView>(R.id.cardImage).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardImage).removeAllViews()
                findViewById<CardView>(R.id.cardImage).addView(view)
            }
        }

        //刷新背景
        if (response.card[currentChooseIndex].is_bg == 1) {
            // Only templates with is_bg equal to 1 offer backgrounds. A new adapter and listener
            // are made on every call, so they always belong to the current template.
            findViewById<LinearLayout>(R.id.chooseBgLL).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerView2).layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val adapter2 =
                Adapter2()
            // A background tap clears every flag, marks the tapped item and copies its image, font
            // colour and divider colour into the captured card_showStyleResponse. It then records
            // bgid and redraws the preview using the same type 6 split as above.
            adapter2.setOnItemClickListener { _, view, position ->
                for (bean in adapter2.data) {
                    bean.isChoose = false
                }
                adapter2.data[position].isChoose=true
                adapter2.notifyDataSetChanged()
                card_showStyleResponse.bgimg = adapter2.data[position].img
                card_showStyleResponse.font_color = adapter2.data[position].font_color
                card_showStyleResponse.div_color = adapter2.data[position].div_color
                bgid =
                    adapter2.data[position].id.toString() + ""
                val view2 = CardShowStyleUtils.buildCardShowStyle(mContext, card_showStyleResponse)
                if (view2 != null) {
                    if (card_showStyleResponse.type == 6) {
                        findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llType6).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.cardImage).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llType6).removeAllViews()
                        findViewById<LinearLayout>(R.id.llType6).addView(view2)
                    } else {
                        findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llType6).visibility = View.GONE
                        findViewById<CardView>(R.id.cardImage).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.cardImage).removeAllViews()
                        findViewById<CardView>(R.id.cardImage).addView(view2)
                    }
                }
            }
            findViewById<RecyclerView>(R.id.recyclerView2).adapter = adapter2
            // On the first load, when show_type is not 6, the background whose id equals
            // show_type_bg is marked and its colours are applied, while bgimg keeps the template's
            // value. For example, with show_type_bg 12 and bgdata ids [10, 12], the second item is
            // marked and bgid becomes "12". If nothing matches, no item is marked and bgid keeps
            // its previous value. In every other case the first background is chosen.
            when {
                "refresh" == type && response.show_type != 6 -> {
                    for (bean in response.card[currentChooseIndex].bgdata) {
                        if (bean.id == response.show_type_bg) {
                            bean.isChoose = true
                            bgid = bean.id.toString() + ""
                            card_showStyleResponse.font_color = bean.font_color
                            card_showStyleResponse.div_color = bean.div_color
                            break
                        }
                    }
                }
                else -> {
                    for (bean in response.card[currentChooseIndex].bgdata) {
                        bean.isChoose = false
                    }
                    // This branch needs a non-empty bgdata for the chosen template. Earlier flags
                    // are cleared so that at most one background shows as selected.
                    response.card[currentChooseIndex].bgdata[0].isChoose =
                        true
                    bgid =
                        response.card[currentChooseIndex].bgdata[0].id.toString() + ""
                    card_showStyleResponse.font_color =
                        response.card[currentChooseIndex].bgdata[0].font_color
                    card_showStyleResponse.div_color =
                        response.card[currentChooseIndex].bgdata[0].div_color
                    card_showStyleResponse.bgimg =
                        response.card[currentChooseIndex].bgdata[0].img
                }
            }
            // The data is handed to the adapter only after the isChoose flags are settled, so the
            // first draw already shows the selection.
            adapter2.setNewData(response.card[currentChooseIndex].bgdata)

            // The preview is drawn again because the colours, and possibly bgimg, changed after
            // the first build above.
            val view1 = CardShowStyleUtils.buildCardShowStyle(mContext, card_showStyleResponse)
            if (view1 != null) {
                if (card_showStyleResponse.type == 6) {
                    findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llType6).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardImage).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llType6).removeAllViews()
                    findViewById<LinearLayout>(R.id.llType6).addView(view1)
                } else {
                    findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardImage).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llType6).visibility = View.GONE
                    findViewById<CardView>(R.id.cardImage).removeAllViews()
                    findViewById<CardView>(R.id.cardImage).addView(view1)
                }
            }
        } else {
            // Templates without backgrounds hide the picker and clear bgid.
            findViewById<LinearLayout>(R.id.chooseBgLL).visibility = View.GONE
            bgid = ""
        }
    }

    private fun card_showStyleDone() {
        // Submission needs a template. bgid may be empty and is sent as it is.
        if (StringUtils.isEmpty(ssid)) {
            ToastUtils.showShort("请选择模板"); return
        }
        // The stored user's mobile is passed as both of the first two arguments, the same as in
        // net().
        val mobile = KvUserInfo.getUserInfo().mobile
        // The request subscribes on the io scheduler, and retryWhen resubscribes it with a delay
        // on failure. The second subscribeOn puts doOnSubscribe on the main thread. The loading
        // dialog is shown once before the first attempt and hidden in doFinally after success,
        // final error or disposal. Errors that survive the retries go to the app's rxErrorHandler.
        ArtUtils.obtainAppComponentFromContext(mContext).repositoryManager()
            .createRepository(CommonRepository::class.java).card_showStyleDone(mobile, mobile, ssid, bgid)
            .subscribeOn(Schedulers.io()).retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            ).doOnSubscribe {
                showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).doFinally {
                hideLoading()
            }.subscribe(object :
                ErrorHandleSubscriber<CardShowStyleDoneResponse>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                override fun onNext(response: CardShowStyleDoneResponse) {
                    // Only status 1 counts as success. The event tells other screens to reload the
                    // card before this one closes. Any other status leaves the screen open with a
                    // toast.
                    if (response.status == 1) {
                        EventBus.getDefault().post(BaseEvent("REFRESH_MYCARDINF", ""))
                        finish()
                    } else {
                        ToastUtils.showShort("数据请求失败")
                    }
                }
            })
    }

    /**
     * 加载名片样式数据
     */
    private fun net() {
        // Loads the template list, the user's profile fields and the saved show_type and
        // show_type_bg. It uses the same threading, retry and loading-dialog chain as
        // card_showStyleDone.
        val mobile = KvUserInfo.getUserInfo().mobile
        ArtUtils.obtainAppComponentFromContext(mContext).repositoryManager()
            .createRepository(CommonRepository::class.java).card_showStyleEdit(mobile, mobile)
            .subscribeOn(Schedulers.io()).retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            ).doOnSubscribe {
                showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).doFinally {
                hideLoading()
            }.subscribe(object :
                ErrorHandleSubscriber<CardShowStyleEditResponse>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                override fun onNext(response: CardShowStyleEditResponse) {
                    if (response.status == 1) {
                        // Stored before any adapter or refreshCardView call, because
                        // refreshCardView reads only this field.
                        this@CardShowStyleEditActivity.response = response
                        //名片模板列表
                        findViewById<RecyclerView>(R.id.recyclerView1).layoutManager =
                            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        val ad = Adapter1()
                        // A template tap moves the single isChoose flag to the tapped item and
                        // then rebuilds the preview. Because the "onClick" type is passed, the
                        // background resets to the template's first one. ssid is set after the
                        // redraw, which does not read it.
                        ad.setOnItemClickListener { _, _, position ->
                            for (bean in ad.data) {
                                bean.isChoose = false
                            }
                            ad.data[position].isChoose = true
                            refreshCardView("onClick")
                            ad.notifyDataSetChanged()
                            ssid =
                                ad.data[position].id.toString() + ""
                        }
                        findViewById<RecyclerView>(R.id.recyclerView1).adapter = ad
                        // Preselects the template whose id equals show_type. If none matches, ssid
                        // stays empty: the preview falls back to index 0, but Sure shows a toast
                        // until a template is tapped.
                        for (bean in response.card) {
                            if (bean.id == response.show_type) {
                                bean.isChoose = true
                                ssid = bean.id.toString() + ""
                                break
                            }
                        }
                        ad.setNewData(response.card)
                        refreshCardView("refresh")
                    } else {
                        ToastUtils.showShort("数据请求失败")
                    }
                }
            })
    }

    /**
     * Template thumbnails are center-cropped with 6dp rounded corners and show a placeholder while
     * loading. mContext here is the adapter's own context, not the activity field. The selected
     * item gets a bordered background drawable, and the others go transparent, so the background
     * must be reset for recycled views.
     */
    class Adapter1 :
        BaseQuickAdapter<CardShowStyleEditResponse.CardBean, BaseViewHolder>(R.layout.activity_card_show_style_edit_choose_card) {
        override fun convert(helper: BaseViewHolder, item: CardShowStyleEditResponse.CardBean) {
            val image = helper.getView<ImageView>(R.id.image)
            Glide.with(mContext).load(item.img).apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCornersTransformation(DpUtils.convertDpToPixel(6f, mContext).toInt(), 0,RoundedCornersTransformation.CornerType.ALL)
                ).placeholder(
                    R.drawable.image_empty00
                )
            ).into(image)
            if (item.isChoose) {
                image.setBackgroundResource(R.drawable.shape_orange_stoke_white_5dp)
            } else {
                image.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Background thumbnails reuse the template item layout. Selection is shown through the
     * CardView colour of rootLL rather than a background drawable.
     */
    class Adapter2 :
        BaseQuickAdapter<CardShowStyleEditResponse.CardBean.BgdataBean, BaseViewHolder>(R.layout.activity_card_show_style_edit_choose_card) {
        override fun convert(
            helper: BaseViewHolder,
            item: CardShowStyleEditResponse.CardBean.BgdataBean
        ) {
            val image = helper.getView<ImageView>(R.id.image)
            val rootLL = helper.getView<CardView>(R.id.rootLL)
            Glide.with(mContext).load(item.img).apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCornersTransformation(DpUtils.convertDpToPixel(6f, mContext).toInt(), 0,RoundedCornersTransformation.CornerType.ALL)
                ).placeholder(
                    R.drawable.image_empty00
                )
            ).into(image)
            if (item.isChoose) {
                Glide.with(mContext).load(item.img)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(DpUtils.convertDpToPixel(6f,
                        mContext).toInt(), 0,RoundedCornersTransformation.CornerType.ALL))).into(image)
            } else {
                Glide.with(mContext).load(item.img)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(DpUtils.convertDpToPixel(6f,
                        mContext).toInt(), 0,RoundedCornersTransformation.CornerType.ALL))).into(image)
            }
            // Both branches set the colour so a recycled item never keeps the highlight from its
            // earlier position.
            if (item.isChoose) {
                rootLL.setCardBackgroundColor(Color.parseColor("#FD7205"))
            } else {
                rootLL.setCardBackgroundColor(Color.parseColor("#ffffff"))
            }
        }
    }
}
