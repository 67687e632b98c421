/*
 * Shows a list of tasks for the current task type (CommonConfig.getCustomerType), filtered by
 * status tabs and a search keyword, with actions to open, edit, delete or export each task.
 * getData posts StoreTaskTaskListApi with the current status, page, limit and keyword. On success
 * it caches the task quota in MMKV, updates the quota banner, and either passes the rows to
 * setRvList or shows the empty view. setRvList rebinds the BRV adapter over mTaskListList, and the
 * row buttons read that same list by modelPosition. onResume always reloads, and so does a
 * successful delete, so the list is refreshed after returning from the screens opened here.
 */
package com.video.edit.skt.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.pritedex.kotlin.onClick
import com.pritedex.kotlin.onClickNoMul
import com.kongzue.dialogx.dialogs.CustomDialog
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.video.edit.skt.R
import com.video.edit.skt.config.CommonConfig
import com.video.edit.skt.databinding.ActivityGetCustomerListBinding
import com.video.edit.skt.http.newhttp.HttpData
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.api.StoreTaskDelTaskApi
import com.video.edit.skt.ui.home.api.StoreTaskTaskListApi
import com.video.edit.skt.ui.home.api.VideoCommentExportApi
import com.video.edit.skt.util.MMKVUtil
import okhttp3.Call

/**
 * 获客管理-任务列表
 */
class GetCustomerListActivity : MyBaseVbActivity<ActivityGetCustomerListBinding>(), OnHttpListener<Any> {

    /**
     * Status filter, sent as a string. It is -1 until a tab is tapped, then 1, 0 or 2, the same
     * codes that onBind labels as running, paused and completed.
     */
    private var mStatus = -1
    /**
     * Page and page size are sent as strings and are never changed in this class, so every request
     * asks for page "1" with 10 rows.
     */
    private var mPage: String = "1"
    private var mLimit: String = "10"
    /**
     * Rows currently bound to the adapter. getData replaces the whole list with the response, and
     * the row click handlers index into it. Each row's check flag decides whether it is included
     * in an export.
     */
    var mTaskListList: MutableList<StoreTaskTaskListApi.DataBean.rowsDTO> = mutableListOf()

    override fun initData(tag: Any?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each status tab sets the filter and reloads at once, keeping any keyword already typed.
        mBind.ll1.onClickNoMul {
            mStatus = 1
            getData()
        }
        mBind.ll2.onClickNoMul {
            mStatus = 0
            getData()
        }
        mBind.ll3.onClickNoMul {
            mStatus = 2
            getData()
        }
        mBind.tvAddTask.onClickNoMul {
        }
        // The keyboard's enter or search action reloads using the typed keyword. Returning false
        // leaves the event unconsumed so the default handling still runs. All other actions return
        // true and are consumed without a reload.
        mBind.input.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                //回车、搜索
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    getData()

                    false
                }

                else -> {
                    true
                }
            }
        }
        mBind.llExport.onClickNoMul {
            // Joins the ids of rows whose check is 1, each followed by a comma. For example,
            // checked ids 5 and 9 give "5,9,", and the substring below strips the trailing comma
            // before sending.
            var orderIds = ""
            for (rowsDTO in mTaskListList) {
                if (rowsDTO.check == 1) {
                    orderIds += rowsDTO.id.toString() + ","
                }
            }
            // An empty string means no row is checked, so a toast asks the user to choose tasks
            // and no request is sent.
            if (orderIds == "") {
                ToastUtils.showShort("请选择要导出的任务!")
            } else {
                EasyHttp.post(this).api(VideoCommentExportApi().setParam("", "", orderIds.substring(0, orderIds.length - 1)))
                    .request(object : HttpCallback<HttpData<VideoCommentExportApi.DataBean>>(this) {
                        override fun onStart(call: Call) {
                        }

                        override fun onSucceed(data: HttpData<VideoCommentExportApi.DataBean>) {
                            // Only the server message is shown; the response data is not read.
                            ToastUtils.showShort(data.msg)
                        }

                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                        }

                        override fun onEnd(call: Call) {
                        }

                    })
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading here also covers the first display, because initData does nothing.
        getData()
    }

    fun getData() {
        // The keyword is read from the input each time a request is made, so the tabs and the
        // search action share it.
        val key = mBind.input.getText().toString()
        // The list is emptied before the request. If the response has no rows or the request
        // fails, the list stays empty and export finds nothing checked.
        mTaskListList.clear()
        mBind.rvList.adapter?.notifyDataSetChanged()
        EasyHttp.post(this)
            .api(StoreTaskTaskListApi(CommonConfig.getCustomerType.toString(), "", "desc", mLimit, mStatus.toString(), mPage, key))
            .request(object : HttpCallback<StoreTaskTaskListApi.DataBean>(this) {
                override fun onStart(call: Call) {
                }

                override fun onSucceed(data: StoreTaskTaskListApi.DataBean) {
                    // When max_task is present, both counts are cached under "max_task" and
                    // "count_task" and shown in the banner. Otherwise the banner shows a fixed 5
                    // and 0 and the cache is left as it was.
                    if (data.max_task != null) {
                        MMKVUtil.putString("max_task", data.max_task.toString())
                        MMKVUtil.putString("count_task", data.count_task.toString())
                        mBind.tvMsg.text = "可获取运行中任务总数量为${data.max_task}个,当前运行中${data.count_task}个"
                    } else {
                        mBind.tvMsg.text = "可获取运行中任务总数量为5个,当前运行中0个"
                    }
                    // For a non-empty result, the list is shown, mTaskListList is replaced by the
                    // response rows and the adapter is rebuilt. Any other result hides the list
                    // and shows the no-data view.
                    if (data.rows != null && data.rows?.isNotEmpty() == true) {
                        mBind.rvList.visibility = View.VISIBLE
                        mBind.llNodata.visibility = View.GONE
                        mTaskListList = data.rows as MutableList<StoreTaskTaskListApi.DataBean.rowsDTO>
                        setRvList()
                    }else{
                        mBind.rvList.visibility = View.GONE
                        mBind.llNodata.visibility = View.VISIBLE
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    mBind.llNodata.visibility = View.VISIBLE
                }

                override fun onEnd(call: Call) {
                }

            })
    }

    override fun onSucceed(result: Any?) {
    }

    override fun onFail(e: Exception?) {
        ToastUtils.showShort(e?.message ?: "请求失败")
    }

    /**
     * Builds the title bar with text from CommonConfig.getCustomerTitle and an add icon on the
     * right. Tapping the icon sets CommonConfig.isEdit to false before opening
     * GetCustomerEditActivity, while the row edit button sets it to true along with editId.
     */
    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle(CommonConfig.getCustomerTitle, R.color.white, rightView = ImageView(this).apply {
            onClick {
                CommonConfig.isEdit = false
                startActivity(Intent(this@GetCustomerListActivity, GetCustomerEditActivity::class.java))
            }
            setImageDrawable(ContextCompat.getDrawable(this@GetCustomerListActivity, R.mipmap.icon_add_task))
            // Padding and margins are converted from dp, so the icon's size and spacing scale with
            // screen density.
            setPadding(dp2px(10f), dp2px(3f), dp2px(10f), dp2px(3f))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                rightMargin = dp2px(13f)
                leftMargin = dp2px(13f)
            }
        })
    }

    fun setRvList() {
        // Every rebuild resets check to 0, so a fresh load starts with no selection and every
        // check mark hidden.
        for (rowsDTO in mTaskListList) {
            rowsDTO.check = 0
        }
        // Registers one row type with its bind and click handlers. The models are set to
        // mTaskListList at the end, so modelPosition in the click handlers indexes the same list.
        mBind.rvList.linear().setup {
                //设置数据类型
                addType<StoreTaskTaskListApi.DataBean.rowsDTO>(R.layout.get_customer_list_item)

                onBind {
                    val model = getModel<Any>()
                    if (model is StoreTaskTaskListApi.DataBean.rowsDTO) {
                        val dto = model

                        findView<TextView>(R.id.tv_task_id).text = dto.id.toString()
                        findView<TextView>(R.id.tv_task_name).text = dto.title
                        var status = ""
                        // Status 0, 1 and 2 map to paused, running and completed labels. Any other
                        // value leaves the label empty.
                        when (dto.status) {
                            0 -> status = "已暂停"
                            1 -> status = "运行中"
                            2 -> status = "已完成"
                        }
                        // The task type chooses which detail line is shown. Type 1 shows a link
                        // row titled as a blogger link, type 2 shows it titled as a video link,
                        // and type 3 hides the link and shows the add time instead. For any other
                        // type, visibility is left as the layout or a recycled view had it.
                        when (CommonConfig.getCustomerType) {
                            1 -> {
                                findView<TextView>(R.id.tv_splj_title).visibility = View.VISIBLE
                                findView<TextView>(R.id.tv_splj_title).text = "博主链接"
                                findView<TextView>(R.id.tv_splj_value).visibility = View.VISIBLE
                                findView<TextView>(R.id.tv_splj_value).text = dto.url
                                findView<TextView>(R.id.tv_ctime_title).visibility = View.GONE
                                findView<TextView>(R.id.tv_ctime_value).visibility = View.GONE
                            }

                            2 -> {
                                findView<TextView>(R.id.tv_splj_title).visibility = View.VISIBLE
                                findView<TextView>(R.id.tv_splj_title).text = "视频链接"
                                findView<TextView>(R.id.tv_splj_value).text = dto.url
                                findView<TextView>(R.id.tv_splj_value).visibility = View.VISIBLE
                                findView<TextView>(R.id.tv_ctime_title).visibility = View.GONE
                                findView<TextView>(R.id.tv_ctime_value).visibility = View.GONE
                            }

                            3 -> {
                                findView<TextView>(R.id.tv_ctime_title).visibility = View.VISIBLE
                                findView<TextView>(R.id.tv_ctime_value).visibility = View.VISIBLE
                                findView<TextView>(R.id.tv_ctime_value).text = dto.addtime?.toString() ?: "0"
                                findView<TextView>(R.id.tv_splj_title).visibility = View.GONE
                                findView<TextView>(R.id.tv_splj_value).visibility = View.GONE
                            }
                        }
                        findView<TextView>(R.id.tv_status).text = status
                        // Null numeric fields are shown as "0", while a null end_time is shown as
                        // empty text.
                        findView<TextView>(R.id.tv_public_time).text = dto.publish_time?.toString() ?: "0"
                        findView<TextView>(R.id.tv_price).text = dto.price?.toString() ?: "0"
                        findView<TextView>(R.id.tv_video_count).text = dto.video_count?.toString() ?: "0"
                        findView<TextView>(R.id.tv_end_time).text = dto.end_time?.toString() ?: ""
                        // The check mark is visible for any nonzero check value.
                        if (dto.check == 0) {
                            findView<ImageView>(R.id.iv_check).visibility = View.GONE
                        } else {
                            findView<ImageView>(R.id.iv_check).visibility = View.VISIBLE
                        }
                    }
                }
                onClick(R.id.item_view) {
                    // Flips check on the model and updates the icon directly, so the export button
                    // sees the new state at once.
                    val item = mTaskListList[modelPosition]
                    if (item.check == 0) {
                        item.check = 1
                        findView<ImageView>(R.id.iv_check).visibility = View.VISIBLE
                    } else {
                        item.check = 0
                        findView<ImageView>(R.id.iv_check).visibility = View.GONE
                    }
                }
                onClick(R.id.btnVideo) {
                    // The selected task id is passed through the shared CommonConfig.taskId rather
                    // than the Intent.
                    CommonConfig.taskId = mTaskListList[modelPosition].id.toString()
                    startActivity(Intent(this@GetCustomerListActivity, VideoListActivity::class.java))
                }
                onClick(R.id.btnCustomer) {
                    // The customer list reads this row's task id from CommonConfig.taskId.
                    CommonConfig.taskId = mTaskListList[modelPosition].id.toString()
                    startActivity(Intent(this@GetCustomerListActivity, CustomerListActivity::class.java))
                }
                onClick(R.id.btnEdit) {
                    // Edit mode and the task id are written to CommonConfig before starting the
                    // editor, which is the opposite of the title bar's add button.
                    CommonConfig.isEdit = true
                    CommonConfig.editId = mTaskListList[modelPosition].id.toString()
                    startActivity(Intent(this@GetCustomerListActivity, GetCustomerEditActivity::class.java))
                }
                onClick(R.id.btnDel) {
                    // Shows a confirmation dialog that cannot be dismissed by tapping outside.
                    // Only the affirm button sends the delete request.
                    CustomDialog.show(object : com.kongzue.dialogx.interfaces.OnBindView<CustomDialog>(R.layout.layout_affirm_dialog) {

                        override fun onBind(dialog: CustomDialog?, v: View?) {
                            v!!.findViewById<TextView>(R.id.tv_title).text = "删除任务"
                            v.findViewById<TextView>(R.id.tv_content).text = "确定删除当前任务？"
                            v.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
                                dialog!!.dismiss()
                            }
                            v.findViewById<TextView>(R.id.btn_affirm).apply {
                                setOnClickListener {
                                    dialog!!.dismiss()
                                    // The task id is read from mTaskListList at modelPosition when
                                    // affirm is tapped, not when the dialog opens.
                                    EasyHttp.post(this@GetCustomerListActivity).api(StoreTaskDelTaskApi().setParam(mTaskListList[modelPosition].id.toString()))
                                        .request(object : HttpCallback<StoreTaskDelTaskApi.DataBean>(this@GetCustomerListActivity) {
                                            override fun onStart(call: Call) {
                                            }

                                            // On success, the quota counts are cached if max_task
                                            // is present, a toast confirms the deletion, and
                                            // getData reloads the list.
                                            override fun onSucceed(data: StoreTaskDelTaskApi.DataBean) {
                                                if (data.max_task != null){
                                                    MMKVUtil.putString("max_task", data.max_task.toString())
                                                    MMKVUtil.putString("count_task", data.count_task.toString())
                                                }
                                                ToastUtils.showShort("删除成功")
                                                getData()
                                            }

                                            override fun onFail(e: Exception?) {
                                                super.onFail(e)
                                            }

                                            override fun onEnd(call: Call) {
                                            }

                                        })
                                }
                            }
                        }
                    }).setCancelable(false)
                        .setMaskColor(ContextCompat.getColor(this@GetCustomerListActivity, R.color.black30))

                }
            }.models = mTaskListList
        // Replaces the layout manager set by linear() with a plain vertical, non-reversed
        // LinearLayoutManager after setup.
        val layoutManager = object : LinearLayoutManager(this@GetCustomerListActivity, LinearLayoutManager.VERTICAL, false) {
        }
        mBind.rvList.layoutManager = layoutManager
    }
}
