/*
 * Lets the user choose tags for a card. Suggested labels from the server fill a RecyclerView, and
 * the chosen tags in curChooseTag appear as removable chips in a FlowLayout. onResume does all the
 * wiring: it starts the label request, sets the listeners, seeds curChooseTag from the TAG_KEY
 * extra, builds the adapter and draws the chips. Picking a label, typing a custom tag and deleting
 * a chip all change that one list, which the adapter also holds as chooseTagList. Saving writes
 * the list into CardbasicInfoUtils' shared data and, on success, returns it to the caller.
 */
package com.video.edit.skt.card.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.internal.FlowLayout
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.LoadingDialog
import com.video.edit.skt.card.adapter.CardChooseTagAdapter
import com.video.edit.skt.card.dialogs.LoadingDialogUtils
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.card.presenter.PersonSetPresenter
import com.video.edit.skt.card.response.CardlabelResponse
import com.video.edit.skt.card.utils.CardbasicInfoUtils
import com.video.edit.skt.card.utils.GSONUtil
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.ProjectUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.base.BaseActivity
import me.jessyan.art.mvp.IView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.EventBus

class CardChooseTagActivity : BaseActivity<PersonSetPresenter>(),IView {
    /**
     * Ignores messages, so presenter messages never reach the user on this screen.
     */
    override fun showMessage(message: String) {

    }

    override fun obtainPresenter(): PersonSetPresenter? {
        return PersonSetPresenter(ArtUtils.obtainAppComponentFromContext(this))
    }

    override fun onResume() {
        super.onResume()
        // The adapter is only assigned further down, but onNext touches it. This works because
        // results are delivered through observeOn on the main thread, after this method has
        // finished.
        Cardlabel()

        findViewById<TextView>(R.id.toolbar_title).text = "添加标签"
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewBar)).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        findViewById<TextView>(R.id.textRight).text = "保存"
        findViewById<TextView>(R.id.textRight).setOnClickListener {
            saveCardInfo()
        }

        findViewById<TextView>(R.id.CardChooseTagActivityAddTag).setOnClickListener {
            val dialog = MaterialDialog(this)
            dialog.message(null, "请输入自定义的标签")
            dialog.input()
            // Duplicates are found by exact string match. For example, with curChooseTag =
            // ["tea"], typing "tea" shows the toast and leaves the list unchanged, while "tea " is
            // added as a new tag.
            dialog.positiveButton(null, "确定", click = { dialog ->
                val temp = dialog.getInputField().text.toString()
                if(curChooseTag.contains(temp)) {
                    ToastUtils.showShort("已有该标签")
                    return@positiveButton
                }
                curChooseTag.add(temp)
                updateShelfChooseTag()
            })
            dialog.show()
        }
        // The extra is a JSON string list. A null result from GSONUtil leaves curChooseTag
        // unchanged, and null or zero-length entries are skipped.
        var cur = if (tagsSeeded) null else GSONUtil.getStringList(intent.getStringExtra(TAG_KEY))
        tagsSeeded = true
        cur?.forEach {
            if(!StringUtils.isEmpty(it)) curChooseTag.add(it)
        }

        mCardChooseTagAdapter = CardChooseTagAdapter(R.layout.item_cardchoosetagadapter, ArrayList())
        // The adapter shares this exact list object, so every change to curChooseTag reaches it
        // once notifyDataSetChanged is called.
        mCardChooseTagAdapter.chooseTagList = curChooseTag
        // Tapping a label that is already chosen does nothing. Only a new label is appended, drawn
        // as a chip, and reflected in the list's selection state.
        mCardChooseTagAdapter.listener = {
                data ->
            if(!curChooseTag.contains(data)) {
                curChooseTag.add(data)
                updateShelfChooseTag()

                mCardChooseTagAdapter.chooseTagList = curChooseTag
                mCardChooseTagAdapter.notifyDataSetChanged()
            }
        }
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.CardChooseTagActivityRv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.CardChooseTagActivityRv).adapter = mCardChooseTagAdapter

        // This must run after the adapter is assigned, because each chip's delete handler
        // refreshes mCardChooseTagAdapter.
        updateShelfChooseTag()
    }

    lateinit var mCardChooseTagAdapter: CardChooseTagAdapter
    /**
     * The single source of truth for the chosen tags. The adapter, the chip shelf and the saved
     * result all read this list.
     */
    var curChooseTag = ArrayList<String>()
    private var tagsSeeded = false

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.activityCardChooseTagEdit)).init()
    }


    private fun saveCardInfo(){
        // The !! throws if CardbasicInfoUtils holds no loaded basic info, so that must be loaded
        // before this screen saves.
        CardbasicInfoUtils.mCardbasicInfoResponse!!.data.tags = curChooseTag
        CardbasicInfoUtils.saveCardsetBaseInfo(this,this,object : CardbasicInfoUtils.SaveCardbasicInfoCallBack{
            override fun saveCardbasicInfo(code: Int, info: String) {
                ToastUtils.showShort(info)
                // Only code 1 counts as success. Any other code shows the returned info and keeps
                // the screen open.
                if(code == 1){
                    EventBus.getDefault().post(BaseEvent("REFRESH_MYCARDINF", ""))
                    val intent = Intent()
                    // The list goes out as a Serializable ArrayList, not as the JSON string the
                    // screen reads in. Callers must read it with getSerializableExtra.
                    intent.putExtra(TAG_KEY,curChooseTag)
                    this@CardChooseTagActivity.setResult(CardChooseTagActivity_Ret_Code,intent)
                    finish()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_card_choose_tag
    }
    override fun showLoading() {
        LoadingDialog.getInstance().setDialog(this, "")
    }

    override fun hideLoading() {
        LoadingDialog.getInstance().dismissDialog()
    }
    override fun handleMessage(message: Message) {
    }

    companion object{
        var TAG_KEY  ="TAG_KEY"
        /**
         * The result code is 200, not RESULT_OK, so callers must compare against this value.
         */
        var CardChooseTagActivity_Ret_Code = 200
    }

    /**
     * Rebuilds every chip from curChooseTag, so it must run after each addition to the list.
     */
    fun updateShelfChooseTag(){
        findViewById<FlowLayout>(R.id.CardChooseTagActivityShelfFlow).removeAllViews()
        curChooseTag.forEach { tag ->
            var v = LayoutInflater.from(this).inflate(R.layout.item_label_can_del, null)
            var mTagLable = v.findViewById(R.id.textTitle) as TextView
            var mCanDel = v.findViewById(R.id.iv_del) as ImageView

            // Each chip asks for its own color pair: index 0 is the background and index 1 is the
            // text color.
            val colors = ProjectUtils.getTagLableColor()
            mTagLable.setBackgroundColor(colors[0])
            mTagLable.setTextColor(colors[1])
            mTagLable.text = tag
            // Deleting removes only this chip view instead of redrawing the shelf. remove(tag)
            // drops the first equal string, and the adapter refresh makes that label selectable
            // again.
            mCanDel.setOnClickListener {
                findViewById<FlowLayout>(R.id.CardChooseTagActivityShelfFlow).removeView(v)
                curChooseTag.remove(tag)

                mCardChooseTagAdapter.chooseTagList = curChooseTag
                mCardChooseTagAdapter.notifyDataSetChanged()
            }
            v.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            findViewById<FlowLayout>(R.id.CardChooseTagActivityShelfFlow).addView(v)
        }
    }

    /**
     * Loads the suggested labels for the logged-in user's id. Failures are retried with the delay
     * and count from Constant, then passed to the app's rxErrorHandler.
     */
    fun Cardlabel(){
        // The later subscribeOn(mainThread) makes doOnSubscribe show the loading dialog on the
        // main thread, while the earlier subscribeOn(io) still runs the request. doFinally hides
        // the dialog on completion or error.
        ArtUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .createRepository(CommonRepository::class.java)
            .Cardlabel(KvUserInfo.getUserInfo().id)
            .subscribeOn(Schedulers.io())
            .retryWhen(
                RetryWithDelay(
                    Constant.RetryWithDelay_maxRetries,
                    Constant.RetryWithDelay_retryDelaySecond
                )
            ) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
            .doOnSubscribe { LoadingDialogUtils.showLoading(this) } //显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { LoadingDialogUtils.dismissLoadDialog()  }
            .subscribe(object :  ErrorHandleSubscriber<CardlabelResponse>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()){
                override fun onNext(response: CardlabelResponse) {
                    // The label list is replaced only when status is 1 and data is non-null. Any
                    // other response is silently ignored.
                    if (response.status == 1) {
                        if (response.data != null) {
                            mCardChooseTagAdapter.setNewData(response.data)
                        }
                    }

                }
            })
    }
}
