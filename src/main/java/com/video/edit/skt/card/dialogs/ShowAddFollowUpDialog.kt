/*
 * Bottom dialog listing the follow-up phrases for the item id; tapping one passes it to callBack
 * and closes the dialog. The add button opens a text input, and the entered phrase is sent to the
 * server with the user's stored mobile number while a loading dialog covers the request. When the
 * status is 1, the caller is told through addFollowEndCallBack and the dialog closes; otherwise
 * the server's message is shown. callBack is lateinit and must be assigned before either path
 * runs.
 */
package com.video.edit.skt.card.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.video.edit.skt.R
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.printNoNullNetRet
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.response.GodfollowDivSubmitResponse
import com.video.edit.skt.util.KvUserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

/**
 * Height 0 tells BottomDialog to wrap the content. adList is handed straight to the adapter, so it
 * is the list the rows show.
 */
class ShowAddFollowUpDialog(context: Context,var id:String,var adList:MutableList<String>) : BottomDialog(context, 0) {
    lateinit var rvAdapter: ShowAddFollowUpDialogRvAdapter
    lateinit var callBack: ChooseEndCallBack
    override fun buildView(): View? {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.dialog_add_follow_layout, null)
        val addBt =
            inflate.findViewById<TextView>(R.id.dialog_add_follow_layout_add_follow_bt)
        addBt.setOnClickListener {
            val inputDialog =
                MaterialDialog(
                    context
                )
            inputDialog.message(text = "请在输入框中输入添加跟进提示语")
            inputDialog.input()
            inputDialog.positiveButton(text = "确定")
            inputDialog.positiveButton {
                // The field text is read when the positive button is pressed. Empty input is
                // rejected in godfollowSubmit, not here.
                godfollowSubmit(inputDialog.getInputField().text.toString())
            }
            inputDialog.show()

        }
        val rv =
            inflate.findViewById<RecyclerView>(R.id.dialog_add_follow_layout_rv)
        rvAdapter = ShowAddFollowUpDialogRvAdapter(R.layout.dialog_add_follow_layout_item,adList)
        rv.layoutManager = LinearLayoutManager(context)
        rvAdapter.setOnItemClickListener { adapter, view, position ->
            if (callBack!=null){
                callBack.chooseEndCallBack(rvAdapter.getItem(position)!!)
                disDialog()
            }
        }
        rv.adapter = rvAdapter
        return inflate
    }

    //发起添加跟进提示语请求
    fun godfollowSubmit(info: String) {
        if (StringUtils.isEmpty(info)){
            ToastUtils.showShort("输入为空")
            return
        }
        val mobile = KvUserInfo.getUserInfo().mobile
        // The mobile number fills both of the last two request arguments. The request runs on the
        // io scheduler, is retried with a delay using the limits in Constant, and is delivered on
        // the main thread. The second subscribeOn makes doOnSubscribe, which shows the loading
        // dialog, run on the main thread. doFinally closes the loading dialog on completion, error
        // or disposal. Errors go to the app's rxErrorHandler.
        ArtUtils.obtainAppComponentFromContext(context)!!
            .repositoryManager()!!
            .createRepository(CommonRepository::class.java)!!.godfollowDivSubmit(
                id,info,mobile,mobile
            )
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond))
            .doOnSubscribe(Consumer { LoadingDialogUtils.showLoading(context) })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(
                Action { LoadingDialogUtils.dismissLoadDialog() })
            .subscribe(
                object :
                    ErrorHandleSubscriber<GodfollowDivSubmitResponse>(
                        ArtUtils.obtainAppComponentFromContext(context)!!.rxErrorHandler()
                    ) {
                    override fun onNext(response: GodfollowDivSubmitResponse) {
                        // Any status other than 1 counts as failure and shows the server's info
                        // text through printNoNullNetRet.
                        if (response.status==1){
                            ToastUtils.showShort("添加跟进提示语成功")
                            if (callBack!=null){
                                callBack.addFollowEndCallBack()
                                disDialog()
                            }
                        }else{
                            ToastUtils.showShort(printNoNullNetRet(response.info).toString())
                        }
                    }

                })
    }


    interface ChooseEndCallBack{
        fun chooseEndCallBack(info:String)
        fun addFollowEndCallBack()
    }
}
