/*
 * Shows the user's card rendered in the style stored on the server and offers an edit button.
 * Every onResume calls net, which fetches the style for the user's mobile, keeps the reply in
 * response and renders it into the cardImage CardView. The edit button reads response.type when it
 * is clicked, so the editor gets the latest loaded type. Coming back from the editor triggers
 * onResume, which reloads and redraws the card.
 */
package com.video.edit.skt.card.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.MyCardPresenter
import com.video.edit.skt.card.response.card_showStyleResponse
import com.video.edit.skt.util.CardShowStyleUtils
import com.video.edit.skt.util.KvUserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class CardshowStyleActivity : BaseActivity<MyCardPresenter>(),IView {
    override fun showMessage(message: String) {
        // checkNotNull throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun showLoading() {
        LoadingDialogUtils.showLoading(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismissLoadDialog()
    }

    override fun obtainPresenter(): MyCardPresenter? {
        // No presenter is created. net talks to the repository directly.
        return null
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbar_title).text = "名片样式"
        findViewById<TextView>(R.id.textRight).text = "编辑"
        findViewById<TextView>(R.id.textRight).setTextColor(Color.parseColor("#FD7205"))

        findViewById<TextView>(R.id.textRight).setOnClickListener{
            // Until the first successful load, response.type comes from the default-constructed
            // card_showStyleResponse.
            CardShowStyleEditActivity.startCardShowStyleEditActivity(this,response.type)
        }

        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewBar)).statusBarDarkFont(true).statusBarColor(R.color.white).init()
    }

    override fun onResume() {
        super.onResume()
        net()
    }

    /**
     * Replaced only by a reply whose status is 1. Failed loads keep the previous value.
     */
    var response = card_showStyleResponse()
    private fun net(){
        // The mobile number is passed as both arguments to card_showStyle.
        val mobile = KvUserInfo.getUserInfo().mobile
        ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)
            .card_showStyle(mobile, mobile)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            ) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
            .doOnSubscribe { showLoading() } //显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object :  ErrorHandleSubscriber<card_showStyleResponse>(
                ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()
            ) {
                override fun onNext(_response: card_showStyleResponse) {
                    if (_response.status == 1) {
                        response = _response
                        var view = CardShowStyleUtils.buildCardShowStyle(this@CardshowStyleActivity,response)
                        // When buildCardShowStyle returns null, the previously rendered card stays
                        // in place. Otherwise the old view is removed first so only one card is
                        // shown.
                        if(view !=  null){
                            findViewById<CardView>(R.id.cardImage).removeAllViews()
                            findViewById<CardView>(R.id.cardImage).addView(view)
                        }
                    } else {
                        // Any status other than 1 shows a toast reporting that the data request
                        // failed.
                        ToastUtils.showShort("数据请求失败")
                    }
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cardshow_style
    }

    override fun handleMessage(message: Message) {
    }
}
