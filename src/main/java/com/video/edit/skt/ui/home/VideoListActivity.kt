/*
 * Shows the tasks under CommonConfig.taskId as a list that can be filtered and searched, exported
 * and deleted. getData posts the current status filter, page, limit and search text; a non-empty
 * reply replaces mTaskListList and setRvList binds it to the RecyclerView, while an empty or null
 * reply only shows the no-data view. The three filter rows and the keyboard search action set
 * mStatus and call getData again. Export collects the ids of rows whose check is 1 from
 * mTaskListList. Delete confirms in a dialog, posts the row's id, and on success reloads through
 * getData.
 */
package com.video.edit.skt.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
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
import com.pritedex.kotlin.onClickNoMul
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.config.CommonConfig
import com.video.edit.skt.http.newhttp.HttpData
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.databinding.ActivityVideoListBinding
import com.video.edit.skt.ui.home.api.TaskVideoTaskDeleteVideoApi
import com.video.edit.skt.ui.home.api.TaskVideoTaskVideoApi
import com.video.edit.skt.ui.home.api.VideoCommentExportApi
import okhttp3.Call

class VideoListActivity : MyBaseVbActivity<ActivityVideoListBinding>(), OnHttpListener<Any> {

    /**
     * Status filter sent to the list request as its string form; the filter rows set it to 0, 1 or
     * 2, and it starts at 2.
     */
    private var mStatus: Int = 2
    /**
     * Page and limit are fixed strings, so every request asks for page "1" with up to "100" rows.
     */
    private var mPage: String = "1"
    private var mLimit: String = "100"

    /**
     * Holds the rows of the last non-empty reply; setRvList hands this same list object to the
     * adapter as its models, so delete and export read rows from it by position.
     */
    var mTaskListList: MutableList<TaskVideoTaskVideoApi.DataBean> = mutableListOf()


    override fun initView(savedInstanceState: Bundle?) {
        // Each filter row only changes mStatus and reloads with whatever text is in the search box
        // at that moment.
        mBind.ll1.onClickNoMul {
            mStatus = 0
            getData(mBind.input.text.toString())
        }
        mBind.ll2.onClickNoMul {
            mStatus = 1
            getData(mBind.input.text.toString())
        }
        mBind.ll3.onClickNoMul {
            mStatus = 2
            getData(mBind.input.text.toString())
        }

        mBind.llExport.onClickNoMul {
            // Ids are appended with a trailing comma, so ids 5 and 9 give "5,9," before trimming.
            var exportTaskIds: String = ""

            // Only rows whose check equals 1 are exported; null or any other value skips the row.
            for (vb in mTaskListList) {
                if (vb.check != null && vb.check == 1) {
                    exportTaskIds = exportTaskIds + vb.id + ","
                }
            }
            // An empty string here means no row matched, so the request is never sent.
            if (exportTaskIds == "") {
                ToastUtils.showShort("请选择要导出的任务!")
            } else {
                // Drops the final comma, turning "5,9," into "5,9"; this is only reached when at
                // least one id was added, so the string is never empty here.
                exportTaskIds = exportTaskIds.substring(0, exportTaskIds.length - 1)//去掉最后一个逗号
                EasyHttp.post(this)
                    .api(VideoCommentExportApi().setParam("", "", exportTaskIds))
                    .request(object : HttpCallback<HttpData<VideoCommentExportApi.DataBean>>(this) {
                        override fun onSucceed(data: HttpData<VideoCommentExportApi.DataBean>) {
                            ToastUtils.showShort(data.msg)


                        }

                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                        }

                        override fun onEnd(call: Call) {
                        }

                        override fun onStart(call: Call) {
                        }

                    })

            }
        }

        // Both the unspecified action, which hardware Enter usually sends, and the search action
        // trigger a reload with the current text.
        mBind.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                getData(mBind.input.text.toString())
                // Returning false leaves the action unconsumed so the system can still apply its
                // default handling; all other actions return true and are consumed.
                return@setOnEditorActionListener false;
            }
            return@setOnEditorActionListener true;

        }

    }

    override fun onResume() {
        super.onResume()

    }

    override fun initData(tag: Any?) {
        getData(mBind.input.text.toString())

    }

    /**
     * The search text goes straight into the request; an empty string is sent as is.
     */
    fun getData(search: String) {
        // This empties the list the adapter currently holds as models before the request runs, and
        // the list stays empty if the reply is empty or fails.
        mTaskListList.clear()
        mBind.rvList.adapter?.notifyDataSetChanged()

        EasyHttp.post(this)
            .api(
                TaskVideoTaskVideoApi(
                    CommonConfig.taskId, "", "asc", mLimit, mStatus.toString(), mPage, search
                )
            )
            .request(object :
                HttpCallback<HttpData<List<TaskVideoTaskVideoApi.DataBean>>>(this) {
                override fun onSucceed(data: HttpData<List<TaskVideoTaskVideoApi.DataBean>>) {
                    // Only a non-empty rows list rebinds the RecyclerView; otherwise the no-data
                    // view is shown.
                    if (data.rows != null && !data.rows!!.isEmpty()) {
                        mBind.llNodata.setVisibility(View.GONE)
                        // Replaces the field with the reply's own list object through an unchecked
                        // cast rather than copying the rows.
                        mTaskListList = data.rows!! as MutableList<TaskVideoTaskVideoApi.DataBean>
                        setRvList()

                    } else {
                        mBind.llNodata.setVisibility(View.VISIBLE)

                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    mBind.llNodata.setVisibility(View.VISIBLE)
                }

                override fun onEnd(call: Call) {
                }

                override fun onStart(call: Call) {
                }

            })


    }

    /**
     * Resets every row's check to 0, sets up the adapter with the row layout and handlers, then
     * installs a new vertical LinearLayoutManager; it runs again after each successful non-empty
     * load.
     */
    fun setRvList() {
        for (vb in mTaskListList) {
            vb.check = 0
        }

        mBind.rvList.linear().setup {
            addType<TaskVideoTaskVideoApi.DataBean> { R.layout.get_customer_video_list_item }

            onBind {
                getModel<TaskVideoTaskVideoApi.DataBean>().apply {
                    findView<TextView>(R.id.tv_task_id).text = this.task_id.toString()
                    findView<TextView>(R.id.tv_task_name).text = if (this.storetask != null) this.storetask.title else ""
                    var statusName = ""

                    // Status 1, 2 and 3 map to labels; any other value leaves the label empty.
                    when (this.status) {
                        1 -> statusName = "暂停"
                        2 -> statusName = "启动中"
                        3 -> statusName = "完成"
                    }
                    // The check icon is hidden only when check is exactly 0; null or any other
                    // value shows it.
                    if (this.check == null || this.check != 0) {
                        findView<ImageView>(R.id.iv_check).setVisibility(View.VISIBLE)
                    } else {
                        findView<ImageView>(R.id.iv_check).setVisibility(View.GONE)
                    }
                    findView<TextView>(R.id.tv_status).text = statusName
                    // Null fields fall back to the text "0", and a null storetask gives an empty
                    // title.
                    findView<TextView>(R.id.tv_sm_value).text = if (this.video_desc != null) this.video_desc.toString() else "0"
                    findView<TextView>(R.id.tv_price).text = if (this.storetask != null) this.storetask.price.toString() else "0"
                    findView<TextView>(R.id.tv_video_count).text =
                        if (this.storetask != null && this.storetask.video_count != null) this.storetask.video_count.toString() else "0"
                    findView<TextView>(R.id.tv_end_time).text =
                        if (this.storetask != null && this.storetask.uptime != null) this.storetask.uptime.toString() else "0"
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

            onClick(R.id.btnCustomer) {

                // Opens CustomerListActivity without passing any data about the tapped row.
                startActivity(Intent(this@VideoListActivity, CustomerListActivity::class.java))

            }

            // Deletion asks for confirmation first; the dialog cannot be dismissed by tapping
            // outside, so only its two buttons close it.
            onClick(R.id.btnDel) {
                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_affirm_dialog) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val tv_title = v!!.findViewById<TextView>(R.id.tv_title)
                        tv_title.text = "删除任务"
                        val tv_content = v!!.findViewById<TextView>(R.id.tv_content)
                        tv_content.text = "确定删除当前视频任务？"


                        val btn_cancel = v!!.findViewById<TextView>(R.id.btn_cancel)
                        btn_cancel.setOnClickListener {
                            dialog!!.dismiss()
                        }
                        val btn_affirm = v!!.findViewById<TextView>(R.id.btn_affirm)
                        btn_affirm.setOnClickListener {
                            // The dialog closes before the delete request is sent, so a failed
                            // delete leaves no dialog open.
                            dialog!!.dismiss()


                            // The id is taken from mTaskListList at the tapped row's
                            // modelPosition, which relies on that list still matching the
                            // adapter's order when the button is pressed.
                            EasyHttp.post(this@VideoListActivity)
                                .api(
                                    TaskVideoTaskDeleteVideoApi().setParam(
                                        mTaskListList.get(this@onClick.modelPosition).id.toString()
                                    )
                                )
                                .request(object :
                                    HttpCallback<HttpData<TaskVideoTaskDeleteVideoApi.DataBean>>(this@VideoListActivity) {
                                    override fun onSucceed(data: HttpData<TaskVideoTaskDeleteVideoApi.DataBean>) {
                                        ToastUtils.showShort("删除成功")
                                        // Reloads with the current filter and search text so the
                                        // deleted row drops out of the list.
                                        getData(mBind.input.text.toString())
                                    }

                                    override fun onFail(e: Exception?) {
                                        super.onFail(e)
                                    }

                                    override fun onEnd(call: Call) {
                                    }

                                    override fun onStart(call: Call) {
                                    }

                                })


                        }
                    }
                }).setCancelable(false).setMaskColor(ContextCompat.getColor(this@VideoListActivity, R.color.black30))

            }


        }.models = mTaskListList

        // Replaces the layout manager that linear() set, giving a vertical, non-reversed layout
        // again on every call.
        val myLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
        }
        mBind.rvList.layoutManager = myLayoutManager
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        // Sets the title bar text and its color resource.
        return createTitle("视频", R.color.white)
    }

    /**
     * The activity is passed as the listener to each HttpCallback; its success handler does
     * nothing and its failure handler shows the failure message.
     */
    override fun onSucceed(result: Any?) {
    }

    override fun onFail(e: Exception?) {
        ToastUtils.showShort(e?.message ?: "请求失败")
    }


}
