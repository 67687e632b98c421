/*
 * Lets the user edit the guide text shown when a card is shared. initData builds the screen,
 * mirrors the guide input into a preview text and then requests the card info through
 * CardbasicInfoUtils. The reply fills the input, the preview and two copies of the card picture,
 * or closes the screen if the reply is bad. Saving reads and writes the response held in
 * CardbasicInfoUtils, not the copy kept by this activity. The screen closes once the server
 * reports success.
 */
package com.video.edit.skt.card.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.LoadingDialog
import com.video.edit.skt.card.isEmptyStr
import com.video.edit.skt.card.printNoNull
import com.video.edit.skt.card.presenter.ShareCardSetPresenter
import com.video.edit.skt.card.response.CardbasicInfoResponse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.Preconditions

class ShareCardSetActivity : BaseActivity<ShareCardSetPresenter>(), IView {

    override fun showLoading() {
        LoadingDialog.getInstance().setDialog(this, "")
    }

    override fun hideLoading() {
        LoadingDialog.getInstance().dismissDialog()
    }

    /**
     * A null message fails the precondition check before any snackbar is shown.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        // No message codes are handled, so every message is ignored.
        when (message.what) {
        }
    }

    /**
     * Builds the presenter from the application component reached through this activity's context.
     */
    override fun obtainPresenter(): ShareCardSetPresenter {
        return ShareCardSetPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    /**
     * Starts as an empty response and is replaced by the fetched one; the pre-guide button reads
     * from it.
     */
    var mCardbasicInfoResponse = CardbasicInfoResponse()

    override fun initData(savedInstanceState: Bundle?) {
        addFirstView();
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.viewBar))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white).init()
        findViewById<TextView>(R.id.toolbar_title).text = "名片分享设置"
        findViewById<Button>(R.id.ShareCardSetActivitySave).setOnClickListener {
            saveCardbasicInfo();
        }
        // Every edit, including the text set from the fetched response, is copied into the preview
        // so it matches the input.
        findViewById<EditText>(R.id.ShareCardSetActivityGuideEt).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.ShareCardSetActivityGuideTv).text = s
            }

        })
        // The request is issued after the listeners are attached, so the filled-in guide also
        // passes through the preview watcher.
        CardbasicInfo()
    }

    private fun CardbasicInfo() {
        CardbasicInfoUtils.getCardbasicInfo(this, this, object : CardbasicInfoUtils.GetCardbasicInfoCallBack {
            override fun getCardbasicInfo(response: CardbasicInfoResponse) {
                // removeFirstView runs as soon as any reply arrives, before its status is checked.
                removeFirstView();
                mCardbasicInfoResponse = response
                // Only a status of 1 with non-null data fills the screen; anything else shows a
                // toast and finishes.
                if (mCardbasicInfoResponse != null && mCardbasicInfoResponse!!.status == 1 && mCardbasicInfoResponse!!.data != null) {
                    findViewById<EditText>(R.id.ShareCardSetActivityGuideEt).setText(printNoNull(mCardbasicInfoResponse!!.data!!.guide).toString())
                    findViewById<TextView>(R.id.ShareCardSetActivityGuideTv).text = printNoNull(mCardbasicInfoResponse!!.data!!.guide).toString()
                    // The pre-guide button resets the input and preview to pre_guide from the
                    // stored response. It is wired up only after a good reply.
                    findViewById<TextView>(R.id.ShareCardSetActivityPreGuideBt).setOnClickListener {
                        findViewById<EditText>(R.id.ShareCardSetActivityGuideEt).setText(printNoNull(mCardbasicInfoResponse!!.data!!.pre_guide).toString())
                        findViewById<TextView>(R.id.ShareCardSetActivityGuideTv).text = printNoNull(mCardbasicInfoResponse!!.data!!.pre_guide).toString()
                    }
                    // The same picture is loaded twice. The header gets 30 dp rounded corners and
                    // the content image gets 1 dp, each after a center crop and with the same
                    // placeholder.
                    Glide.with(this@ShareCardSetActivity)
                        .load(mCardbasicInfoResponse!!.data!!.pic)
                        .apply(
                            RequestOptions()
                                .transforms(
                                    CenterCrop(),
                                    RoundedCornersTransformation(
                                        DpUtils.convertDpToPixel(
                                            30f,
                                            this@ShareCardSetActivity
                                        ).toInt(), 0, RoundedCornersTransformation.CornerType.ALL
                                    )
                                ).placeholder(R.drawable.image_empty00)
                        ).into(findViewById<ImageView>(R.id.imageHeader))
                    Glide.with(this@ShareCardSetActivity)
                        .load(mCardbasicInfoResponse!!.data!!.pic)
                        .apply(
                            RequestOptions()
                                .transforms(
                                    CenterCrop(),
                                    RoundedCornersTransformation(
                                        DpUtils.convertDpToPixel(
                                            1f,
                                            this@ShareCardSetActivity
                                        ).toInt(), 0, RoundedCornersTransformation.CornerType.ALL
                                    )
                                ).placeholder(R.drawable.image_empty00)
                        ).into(findViewById<ImageView>(R.id.contentIv))
                } else {
                    ToastUtils.showShort(getString(R.string.net_data_err))
                    finish()
                }

            }
        })
    }

    fun saveCardbasicInfo() {
        // Checks the response cached in CardbasicInfoUtils, not mCardbasicInfoResponse, so a
        // missing shared copy stops the save with a request to log in again.
        if (CardbasicInfoUtils.mCardbasicInfoResponse == null || CardbasicInfoUtils.mCardbasicInfoResponse!!.data == null) {
            ToastUtils.showShort("用户信息错误请重新登录")
            return
        }
        // A guide that isEmptyStr rejects is not saved; the user gets a toast and the screen stays
        // open.
        if (isEmptyStr(findViewById<EditText>(R.id.ShareCardSetActivityGuideEt).text.toString())) {
            ToastUtils.showShort("请输入有效的引导语")
            return
        }
        // The guide is written into the shared response before the save call, which is given no
        // text of its own.
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data!!.guide =
            findViewById<EditText>(R.id.ShareCardSetActivityGuideEt).text.toString()
        CardbasicInfoUtils.saveCardsetBaseInfo(
            this,
            this,
            object : CardbasicInfoUtils.SaveCardbasicInfoCallBack {
                // The server's info is always toasted. Only code 1 closes the screen, so a failed
                // save leaves the edits in place.
                override fun saveCardbasicInfo(code: Int, info: String) {
                    ToastUtils.showShort(info)
                    if (code == 1) finish()
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_share_card_set
    }

    companion object {
        /**
         * Opens this screen with no extras; all its data comes from the card info request.
         */
        fun startShareCardSetActivity(mContext: Context) {
            val intent = Intent(mContext, ShareCardSetActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
