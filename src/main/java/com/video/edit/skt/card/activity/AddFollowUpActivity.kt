/*
 * Screen for adding a follow-up note to the record named by the id extra. Each onResume reloads
 * data through godFollowBefore, which fills in the name and avatar and builds the bottom dialog
 * used to pick a note; the dialog's callbacks either copy the picked text into the edit field or
 * start another load. Submitting reads that field, posts it through godfollowSubmit and closes the
 * screen on status 1. Both requests use the same Rx chain: the network call runs on the io
 * scheduler with delayed retries, the loading dialog is shown on subscribe and hidden in
 * doFinally, and errors go to the shared RxErrorHandler.
 */
package com.video.edit.skt.card.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.printNoNullNetRet
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.dialogs.ShowAddFollowUpDialog
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.AddFollowUpPresenter
import com.video.edit.skt.card.response.GodFollowBeforeResponse
import com.video.edit.skt.card.response.GodfollowSubmitResponse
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

class AddFollowUpActivity : BaseActivity<AddFollowUpPresenter?>(), IView {
    /**
     * Record id taken from the launching intent; the success path of getData asserts it is
     * non-null when it builds the dialog.
     */
    var id: String? = null


    override fun initData(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id")
        title = "添加跟进"
        findViewById<TextView>(R.id.toolbar_title).setText("添加跟进")

        ImmersionBar.with(this).statusBarView(findViewById(R.id.viewBar))
            .statusBarDarkFont(true).statusBarColor(R.color.white).init()

        findViewById<RelativeLayout>(R.id.viewChooseUser).setOnClickListener {
            // The dialog exists only after a successful load, so a tap before that only shows a
            // wait toast.
            if (mShowAddFollowUpDialog == null) {
                ToastUtils.showShort("等待数据加载")
                return@setOnClickListener
            }
            mShowAddFollowUpDialog?.bottomDialogShow()
        }

        findViewById<Button>(R.id.addFollowUpActivityUpBt).setOnClickListener {
            godfollowSubmit()
        }
    }

    /**
     * The requests below go straight to the repository rather than through this presenter.
     */
    override fun obtainPresenter(): AddFollowUpPresenter {
        return AddFollowUpPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun showLoading() {
        LoadingDialogUtils.showLoading(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismissLoadDialog()
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArtUtils.snackbarText(message)
    }

    /**
     * No message codes are handled: the empty when ignores every what value.
     */
    override fun handleMessage(message: Message) {
        Preconditions.checkNotNull(message)
        when (message.what) {
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_follow_up
    }

    /**
     * Loads the name, avatar and dialog content; called from every onResume and again when the
     * dialog reports that a follow-up was added.
     */
    fun getData() {
        // The user's mobile is passed as both of the last two arguments.
        val mobile = KvUserInfo.getUserInfo().getMobile()
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager().createRepository(
            CommonRepository::class.java
        ).godFollowBefore(id, mobile, mobile)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { //订阅
                // The subscribeOn(mainThread) placed after this makes this side effect run on the
                // main thread, where the dialog can be shown, while the earlier io subscribeOn
                // still governs the network call.
                showLoading() //显示进度条
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after completion, error or disposal, so the loading dialog is dismissed on
                // every outcome.
                hideLoading()
            }.subscribe(object :
                ErrorHandleSubscriber<GodFollowBeforeResponse>(
                ArtUtils.obtainAppComponentFromContext(
                    this
                ).rxErrorHandler()
            ) {
                override fun onNext(response: GodFollowBeforeResponse) {
                    // Status 1 is the only success value; any other value shows a failure toast
                    // and closes the screen.
                    if (response.getStatus() == 1) {
                        findViewById<TextView>(R.id.addFollowUpActivityHeadTv).setText(
                            "${response.getNickName()}"
                        )
                        // The avatar is center-cropped with all corners rounded by 80 dp converted
                        // to pixels, and the placeholder shows until the image arrives.
                        Glide.with(this@AddFollowUpActivity)
                            .load(response.getHeadImg()).apply(
                                RequestOptions().transforms(
                                    CenterCrop(),
                                    RoundedCornersTransformation(
                                        DpUtils.convertDpToPixel(
                                            80F,
                                            this@AddFollowUpActivity
                                        )
                                            .toInt(),
                                        0,
                                        RoundedCornersTransformation.CornerType.ALL
                                    )
                                ).placeholder(R.drawable.fill_info_header)
                            ).into(findViewById<ImageView>(R.id.addFollowUpActivityHeadIv))

                        // Each successful load replaces any earlier dialog with one built from the
                        // id and the response's div content.
                        mShowAddFollowUpDialog = ShowAddFollowUpDialog(
                            this@AddFollowUpActivity,
                            id!!, response.getDivContent()
                        )
                        mShowAddFollowUpDialog!!.callBack = object : ShowAddFollowUpDialog.ChooseEndCallBack{
                            override fun chooseEndCallBack(info: String) {
                                // The picked text goes into the field that godfollowSubmit reads,
                                // replacing what was typed.
                                findViewById<EditText>(R.id.addFollowUpActivityEdit).setText(info)
                            }

                            override fun addFollowEndCallBack() {
                                // Starts another load, which rebuilds the dialog and refreshes the
                                // name and avatar.
                                getData()
                            }

                        }
                    } else {
                        ToastUtils.showShort("数据加载失败：")
                        finish()
                    }
                }
            })

    }

    fun godfollowSubmit() {
        // Only a zero-length note is rejected; text made of spaces passes this check and is sent.
        var contentStr = findViewById<EditText>(R.id.addFollowUpActivityEdit).getText().toString()
        if (StringUtils.isEmpty(contentStr)) {
            ToastUtils.showShort("跟进语不能为空")
            return
        }
        val mobile = KvUserInfo.getUserInfo().getMobile()
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager().createRepository(
            CommonRepository::class.java
        )
            .godfollowSubmit(
                id,
                contentStr,
                mobile,
                mobile
            )
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            )
            .doOnSubscribe { //订阅
                showLoading() //显示进度条
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                hideLoading()
            }.subscribe(object :
                ErrorHandleSubscriber<GodfollowSubmitResponse>(
                ArtUtils.obtainAppComponentFromContext(
                    this
                ).rxErrorHandler()
            ) {
                // The chain above matches getData's, so retries, the loading dialog and error
                // routing behave the same.
                override fun onNext(response: GodfollowSubmitResponse) {
                    // On success the screen closes; otherwise the server's info text is shown, or
                    // the fixed failure message when that text is empty or null.
                    if (response.getStatus() == 1) {
                        ToastUtils.showShort("添加跟进成功")
                        finish()
                    } else {
                        ToastUtils.showShort(printNoNullNetRet(response.getInfo()))
                    }
                }
            })


    }

    companion object {
        @JvmStatic
        fun startAddFollowUpActivity(mContext: Context, id: String?) {
            mContext.startActivity(Intent(mContext, AddFollowUpActivity::class.java).apply {
                putExtra("id", id)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initData makes every return to the screen fetch again and
        // show the loading dialog.
        getData()
    }

    /**
     * Null until the first successful getData; the click handler checks it before showing the
     * dialog.
     */
    var mShowAddFollowUpDialog: ShowAddFollowUpDialog? = null

}
