/*
 * Builds a form that either adds a task or edits one, picking the mode from CommonConfig.isEdit,
 * which the title, initData and the save handler all read. initData always requests the non-target
 * word list. It then loads either the existing task or the add-mode keywords, and each response
 * goes to its own listener object that receives this activity. Tap handlers keep three selection
 * indices in step with their check icons. Saving checks the name and keywords, then posts an edit
 * request or an add request built from the indices, counts and a cut-down link.
 */
package com.video.edit.skt.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pritedex.kotlin.onClickNoMul
import com.kongzue.dialogx.dialogs.CustomDialog
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.config.CommonConfig
import com.video.edit.skt.databinding.ActivityGetCustomerEditBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.api.StoreTaskAddTaskApi
import com.video.edit.skt.ui.home.api.StoreTaskEditTaskApi
import com.video.edit.skt.ui.home.api.StoreTaskGetEditTaskApi
import com.video.edit.skt.ui.home.api.StoreTaskGetKeyNowordsApi
import com.video.edit.skt.ui.home.api.StoreTaskGetKeywordsApi

/**
 * 创建任务
 */
class GetCustomerEditActivity : MyBaseVbActivity<ActivityGetCustomerEditBinding>(), OnHttpListener<Any>  {
    /**
     * Sort choice: 0, 1 or 2 for the llSearch1 to llSearch3 rows. It is sent as a string with a
     * new task only.
     */
    private var mSortSelect = 0
    /**
     * Status choice: 0 for llStop, 1 for llOperation, 2 for llCompleted. It is sent only with an
     * edit request.
     */
    var mStatusSelect = 0
    /**
     * Time choice: 0 to 3 for the ll1 to ll4 rows. It is sent as a string with a new task only.
     */
    private var mTimeSelect = 0
    /**
     * The three keyword strings go out with both requests. Nothing in this class assigns them, and
     * saving is refused while keywords is empty.
     */
    var keywords: String = ""
    var videoKeywords: String = ""
    var noKeywords: String = ""
    /**
     * Counts sent with a new task, starting at "0". Each takes its input field's text on save, or
     * "0" when the field is empty.
     */
    private var mCount: String = "0"
    private var mCountTwo: String = "0"
    /**
     * Keyword lists typed by the edit-task response beans, plus a second pair of the same types.
     * All start empty and this class only declares them.
     */
    var mSystemWordList: MutableList<StoreTaskGetEditTaskApi.keywordBean> = ArrayList()
    var mStoreKeyWordList: MutableList<StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO> = ArrayList()
    var mSystemWordListTwo: MutableList<StoreTaskGetEditTaskApi.keywordBean> = ArrayList()
    var mStoreKeyWordListTwo: MutableList<StoreTaskGetEditTaskApi.DataBean.StoreKeywordDTO> = ArrayList()

    /**
     * Starts as an empty DataBean. An edit save reads rows.id from it.
     */
    var editData: StoreTaskGetEditTaskApi.DataBean = StoreTaskGetEditTaskApi.DataBean()

    /**
     * Lists typed by the non-target word response beans. Both start empty.
     */
    var mSystemNoWordList: MutableList<StoreTaskGetKeyNowordsApi.keywordBean> = ArrayList()
    var mStoreKeyNoWordList: MutableList<StoreTaskGetKeyNowordsApi.DataBean.StoreKeywordDTO> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        // The explain icon opens a dialog with the black30 mask color.
        onClickNoMul(mBind.ivExplain) {
            CustomDialog.show(HintDialogBinder())
                    .setMaskColor(ContextCompat.getColor(this@GetCustomerEditActivity, R.color.black30))
        }

        // Each keyword row opens its own bottom-aligned dialog and hands it this activity.
        onClickNoMul(mBind.llKeyword1) {
            CustomDialog.show(KeywordSelectDialogBinder(this@GetCustomerEditActivity)).setAlign(CustomDialog.ALIGN.BOTTOM)
                    .setMaskColor(ContextCompat.getColor(this@GetCustomerEditActivity, R.color.black30))
        }

        onClickNoMul(mBind.llKeyword2) {
            CustomDialog.show(GetCustomerTwoDialogBinder(this@GetCustomerEditActivity)).setAlign(CustomDialog.ALIGN.BOTTOM)
                    .setMaskColor(ContextCompat.getColor(this@GetCustomerEditActivity, R.color.black30))
        }

        onClickNoMul(mBind.llKeyword3) {
            CustomDialog.show(KeywordDialogBindView(this@GetCustomerEditActivity)).setAlign(CustomDialog.ALIGN.BOTTOM)
                    .setMaskColor(ContextCompat.getColor(this@GetCustomerEditActivity, R.color.black30))
        }

        onClickNoMul(mBind.llStop) {
            // Radio-style group: the index is stored, setUnStatusSelect grays all three icons, and
            // then the tapped icon is marked. Marking before the reset would gray it again.
            mStatusSelect = 0
            setUnStatusSelect()
            mBind.ivStop.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))
        }

        onClickNoMul(mBind.llOperation) {
            mStatusSelect = 1
            setUnStatusSelect()
            mBind.ivOperation.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))
        }

        onClickNoMul(mBind.llCompleted) {
            mStatusSelect = 2
            setUnStatusSelect()
            mBind.ivCompleted.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))
        }

        onClickNoMul(mBind.llSearch1) {
            // Same pattern for sort: store the index, call setSortUnselect, then mark the tapped
            // icon.
            mSortSelect = 0
            setSortUnselect()
            mBind.ivSearch1.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))
        }

        onClickNoMul(mBind.llSearch2) {
            mSortSelect = 1
            setSortUnselect()
            mBind.ivSearch2.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))

        }

        onClickNoMul(mBind.llSearch3) {
            mSortSelect = 2
            setSortUnselect()
            mBind.ivSearch3.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))

        }

        onClickNoMul(mBind.ll1) {
            // Same pattern for the four time rows, using setUnselect.
            mTimeSelect = 0
            setUnselect()
            mBind.iv1.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))
        }

        onClickNoMul(mBind.ll2) {
            mTimeSelect = 1
            setUnselect()
            mBind.iv2.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))

        }

        onClickNoMul(mBind.ll3) {
            mTimeSelect = 2
            setUnselect()
            mBind.iv3.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))

        }

        onClickNoMul(mBind.ll4) {
            mTimeSelect = 3
            setUnselect()
            mBind.iv4.setImageDrawable(ContextCompat.getDrawable(this@GetCustomerEditActivity, R.mipmap.icon_yellow_select))

        }

        onClickNoMul(mBind.tvSave) {
            // The checks run in order and only the first failure is shown. Text is not trimmed, so
            // a name made of spaces passes.
            if (mBind.tvTaskName.text.toString() == "") {
                ToastUtils.showShort("任务名称不能为空!")
            } else if (keywords == "") {
                ToastUtils.showShort("评论筛选关键词不能为空!")
            } else {
                //编辑任务
                if (CommonConfig.isEdit){
                    ToastUtils.showShort(videoKeywords)
                    // Edit mode sends only the id from editData.rows, the three keyword strings
                    // and the status index. Name, link, counts, time and sort are not sent.
                    EasyHttp.post(this@GetCustomerEditActivity)
                        .api(StoreTaskEditTaskApi()
                            .setParam(editData.rows.id.toString(), keywords, videoKeywords, noKeywords, mStatusSelect.toString()))
                        .request(EditTaskCallback(this@GetCustomerEditActivity))
                }else{
                    //添加任务
                    if (mBind.tvCount1.text.toString() != "") {
                        mCount = mBind.tvCount1.text.toString()
                    } else {
                        mCount = "0"
                    }
                    if (mBind.tvCount2.text.toString() != "") {
                        mCountTwo = mBind.tvCount2.text.toString()
                    } else {
                        mCountTwo = "0"
                    }

                    // 只保留从 "https://" 开始的链接部分
                    var mAccountlLink = mBind.tvUrl.text.toString()
                    val mLinkList = mAccountlLink.split("https://")
                    if (mLinkList.size>1){
                        mAccountlLink = "https://"+mLinkList[1]
                    }else{
                        mAccountlLink = mLinkList[0]
                    }

                    // The add request sends the customer type, cut-down link, name, keywords, both
                    // counts and the time and sort indices, all as strings. The status index is
                    // not sent.
                    EasyHttp.post(this@GetCustomerEditActivity)
                        .api(StoreTaskAddTaskApi()
                            .setParam(CommonConfig.getCustomerType.toString(), mAccountlLink,
                                mBind.tvTaskName.text.toString(), keywords, videoKeywords, noKeywords, mCount.toString(), mCountTwo.toString(), mTimeSelect.toString(), mSortSelect.toString()))
                        .request(AddTaskCallback(this@GetCustomerEditActivity))
                }


            }
        }
    }

    /**
     * Grays all three status icons. Callers mark the chosen one afterwards.
     */
    fun setUnStatusSelect() {
        mBind.ivStop.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
        mBind.ivOperation.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
        mBind.ivCompleted.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
    }

    // 设置时间的选中状态
    private fun setUnselect() {
        mBind.iv1.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
        mBind.iv2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
        mBind.iv3.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
        mBind.iv4.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
    }

    // 设置排序的选中状态
    private fun setSortUnselect() {
        mBind.ivSearch1.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
        mBind.ivSearch2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
        mBind.ivSearch3.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gray_unselect))
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Non-target words are always requested first. After that, exactly one of getEditData or
     * getAddData runs, depending on isEdit.
     */
    override fun initData(tag: Any?) {
        //非目标词汇筛选
        getKeyNoWordsData()

        //编辑信息
        if (CommonConfig.isEdit){
            // Name and link are locked in edit mode, since the edit request does not carry them.
            // llEdit is shown in place of llAddView.
            mBind.tvTaskName.isEnabled = false
            mBind.tvUrl.isEnabled = false
            mBind.llEdit.visibility = View.VISIBLE
            mBind.llAddView.visibility = View.GONE
            getEditData()
        }else{
            mBind.llEdit.visibility = View.GONE
            mBind.llAddView.visibility = View.VISIBLE
            //关键词筛选
            getAddData()
        }

        // Types 1 to 3 relabel the link field, and only type 3 changes its hint. Any other value
        // leaves the layout's text.
        when(CommonConfig.getCustomerType){
            1 ->{mBind.tvLink.setText("博主链接")}
            2 ->{mBind.tvLink.setText("视频链接")}
            3 ->{mBind.tvLink.setText("关键词分析源")
                mBind.tvUrl.setHint("请输入关键词分析源")}
        }
    }

    //添加任务时的关键词数据
    private fun getAddData(){
        EasyHttp.post(this)
            .api(StoreTaskGetKeywordsApi())
            .request(GetAddDataCallback(this))
    }

    //编辑任务的数据
    private fun getEditData(){
        // Loads the task named by CommonConfig.editId. The response goes to GetEditDataCallback,
        // which receives this activity.
        EasyHttp.post(this)
            .api(StoreTaskGetEditTaskApi().setParam(CommonConfig.editId))
            .request(GetEditDataCallback(this))
    }

    private fun getKeyNoWordsData(){
        //非目标词汇筛选
        EasyHttp.post(this)
            .api(StoreTaskGetKeyNowordsApi())
            .request(GetKeyNoWordsDataCallback(this))
    }

    /**
     * The title follows the same isEdit flag as initData and the save handler, read when this is
     * called.
     */
    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle(
            if (CommonConfig.isEdit){"编辑"}else{"添加任务"}, R.color.white)
    }

    /**
     * onSucceed does nothing and onFail shows the failure message. Each request in this class
     * passes its own listener object.
     */
    override fun onSucceed(result: Any?) {
    }

    override fun onFail(e: java.lang.Exception?) {
        ToastUtils.showShort(e?.message ?: "请求失败")
    }


}
