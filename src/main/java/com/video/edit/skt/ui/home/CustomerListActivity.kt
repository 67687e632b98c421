/*
 * Shows a searchable list of customer comment records fetched from the server, lets the user tick
 * rows, and either exports the ticked rows or opens a per-row QR link. initData runs the first
 * fetch using the search box text, and the keyboard search action fetches again. Each successful
 * fetch replaces mTaskListList and calls setRvList, which clears every check flag and binds the
 * RecyclerView to that same list. The check flags on the list items are the shared state: row
 * clicks toggle them and the export button reads them. Both the export request and the QR request
 * end by launching an ACTION_VIEW intent with the returned address.
 */
package com.video.edit.skt.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.http.HttpConfig
import com.video.edit.skt.config.CommonConfig
import com.video.edit.skt.databinding.ActivityCustomerListBinding
import com.video.edit.skt.http.newhttp.HttpData
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.api.VideoCommentExportApi
import com.video.edit.skt.ui.home.api.VideoCommentGetQrcodeApi
import com.video.edit.skt.ui.home.api.VideoCommentTaskCommentApi
import okhttp3.Call

class CustomerListActivity : MyBaseVbActivity<ActivityCustomerListBinding>(), OnHttpListener<Any> {
    /**
     * This stays 0 in the code shown, so every fetch sends "0" as the video parameter.
     */
    private var mVideoId = 0
    /**
     * Page and limit are sent as strings; with the page fixed at "1", each fetch asks only for the
     * first page of up to 200 rows.
     */
    private var mPage = "1"
    private var mLimit = "200"
    /**
     * Holds the rows on screen and is also given to the adapter as its models, so row clicks index
     * into it by modelPosition and export scans its check flags.
     */
    var mTaskListList: MutableList<VideoCommentTaskCommentApi.DataBean> = arrayListOf()
    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("客户", R.color.white)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.apply {
            // The three filter rows accept clicks but have no action.
            ll1.onClickNoMul { }
            ll2.onClickNoMul { }
            ll3.onClickNoMul { }
            llExport.onClickNoMul {
                // Builds a comma-separated id string. For example, ticked ids 5 and 9 give "5,9,",
                // and the substring call below cuts the trailing comma to send "5,9". An empty
                // string means nothing is ticked, so a toast is shown and no request is sent.
                var mCustomerIds = ""
                mTaskListList.forEach {
                    if (it.check == 1) {
                        mCustomerIds += it.id.toString() + ","
                    }
                }
                if (mCustomerIds == "") {
                    ToastUtils.showShort("请选择要导出的任务!")
                    return@onClickNoMul
                }
                // The first two export parameters are sent empty, so only the id list narrows the
                // export.
                EasyHttp.post(this@CustomerListActivity)
                    .api(VideoCommentExportApi().setParam("", "", mCustomerIds.substring(0, mCustomerIds.length - 1)))
                    .request(object : HttpCallback<VideoCommentExportApi.DataBean>(this@CustomerListActivity) {
                        override fun onSucceed(result: VideoCommentExportApi.DataBean?) {
                            // Any "./" in the returned filename is removed and the rest is
                            // appended to the file host (skt.server + "files/" when set), which
                            // then opens in an outside viewer. A null or empty filename opens
                            // nothing.
                            var url = result?.filename
                            if (url != null && url != "") {
                                url = (HttpConfig.SERVER?.let { it + "files/" } ?: "http://files.example/") + url.replace("./", "")
                                val intent = Intent()
                                intent.data = Uri.parse(url)
                                intent.action = Intent.ACTION_VIEW
                                mActivity.startActivity(intent)
                            }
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
            //EditText监听
            input.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData(input.text.toString())
                    false
                } else {
                    true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData(tag: Any?) {
        // The first load uses whatever the search box holds when the screen opens.
        getData(mBind.input.text.toString())
    }

    private fun getData(searchText: String) {
        // Clearing happens before the request is sent, so if the request fails or returns no rows,
        // the list stays empty and export finds nothing ticked.
        mTaskListList.clear()
        mBind.rvList.adapter?.notifyDataSetChanged()
        // The arguments in order are the task id from CommonConfig, an empty value, "asc"
        // ordering, the limit, the video id, the page and the search text.
        EasyHttp.post(this)
            .api(
                VideoCommentTaskCommentApi(
                    CommonConfig.taskId,
                    "",
                    "asc",
                    mLimit,
                    mVideoId.toString(),
                    mPage,
                    searchText
                )
            )
            .request(object : HttpCallback<HttpData<List<VideoCommentTaskCommentApi.DataBean>>>(this@CustomerListActivity) {
                override fun onSucceed(result: HttpData<List<VideoCommentTaskCommentApi.DataBean>>) {
                    // A non-empty rows list hides the no-data view and replaces the backing list.
                    // A null or empty result shows the no-data view and leaves the list as cleared
                    // above.
                    if (result.rows != null && result.rows?.isNotEmpty() == true) {
                        mBind.llNodata.visibility = View.GONE
                        // The cast reuses the returned list object as the backing list rather than
                        // copying it.
                        mTaskListList = result.rows as MutableList<VideoCommentTaskCommentApi.DataBean>

                        setRvList()
                    } else {
                        mBind.llNodata.visibility = View.VISIBLE
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    mBind.llNodata.visibility = View.VISIBLE
                }

                override fun onEnd(call: Call) {
                }

                override fun onStart(call: Call) {
                }
            })
    }

    fun setRvList() {
        // Every fetch starts with nothing ticked, whatever was ticked before.
        mTaskListList.forEach {
            it.check = 0
        }
        mBind.rvList.linear().setup {
            addType<VideoCommentTaskCommentApi.DataBean>(R.layout.get_customer_customer_list_item)
            onBind {
                // Only DataBean models are bound; any other model type keeps the inflated layout
                // unchanged.
                when (val item = getModel<Any>()) {
                    is VideoCommentTaskCommentApi.DataBean -> {
                        findView<TextView>(R.id.tv_task_id).text = item.task_id.toString()
                        findView<TextView>(R.id.tv_task_name).text = item.storetask?.title ?: ""
                        findView<TextView>(R.id.tv_desc).text = item.desc ?: ""
                        findView<TextView>(R.id.tv_nick_name).text = item.username
                        findView<TextView>(R.id.tv_sex).text = ""
                        findView<TextView>(R.id.tv_age).text = item.age.toString()
                        findView<TextView>(R.id.tv_city).text = item.city
                        findView<TextView>(R.id.tv_content).text = item.comment
                        findView<TextView>(R.id.tv_phone).text = item.phone
                        findView<TextView>(R.id.tv_vx).text = item.weixin?.toString() ?: ""
                        findView<TextView>(R.id.tv_keyword).text = item.keyword
                        findView<TextView>(R.id.tv_phone).text = item.phone
                        findView<TextView>(R.id.tv_zxsj).text = item.comment_time
                        findView<TextView>(R.id.tv_fxsj).text = item.addtime
                        // Status 0, 1 and 2 map to three labels; any other value shows blank text.
                        findView<TextView>(R.id.tv_status).text =
                            when (item.status) {
                                0 -> "删除"
                                1 -> "未联系"
                                2 -> "已标记"
                                else -> ""
                            }
                        findView<TextView>(R.id.tv_sex).text = item.gender
                        // Joins the three counts with slashes. For example, values 3, 10 and 2
                        // produce "3/10/2".
                        findView<TextView>(R.id.tv_counts).text =
                            item.following_count.toString() + "/" + item.digg_count + "/" + item.aweme_count

                        // The tick icon is set from check on every bind, so a recycled row view
                        // shows the state of its current item.
                        if (item.check == 0) {
                            findView<ImageView>(R.id.iv_check).visibility = View.GONE
                        } else {
                            findView<ImageView>(R.id.iv_check).visibility = View.VISIBLE
                        }
                    }
                }

            }
            R.id.item_view.onClick {
                // Flips check on the model and updates the icon directly, without a rebind, so the
                // export button sees the new state at once.
                val item = mTaskListList[modelPosition]
                if (item.check == 0) {
                    item.check = 1
                    findView<ImageView>(R.id.iv_check).visibility = View.VISIBLE
                } else {
                    item.check = 0
                    findView<ImageView>(R.id.iv_check).visibility = View.GONE
                }
            }
            R.id.btnCustomer.onClick {
                val item = mTaskListList[modelPosition]
                // Requests a QR link for this row's id, and a non-empty url opens in an outside
                // viewer.
                EasyHttp.post(this@CustomerListActivity)
                    .api(VideoCommentGetQrcodeApi().setParam(item.id.toString()))
                    .request(object :
                        HttpCallback<VideoCommentGetQrcodeApi.DataBean>(this@CustomerListActivity) {
                        override fun onSucceed(result: VideoCommentGetQrcodeApi.DataBean?) {
                            result?.url?.let {
                                if (it != "") {
                                    val intent = Intent()
                                    intent.data = Uri.parse(it)
                                    intent.action = Intent.ACTION_VIEW
                                    mActivity.startActivity(intent)
                                }
                            }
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

        }.models = mTaskListList

        // A plain vertical LinearLayoutManager is set after the adapter setup, replacing the one
        // that linear() installed.
        val layoutManager = @SuppressLint("WrongConstant")
        object : LinearLayoutManager(this@CustomerListActivity, LinearLayoutManager.VERTICAL, false) {
        }
        mBind.rvList.layoutManager = layoutManager
    }


    /**
     * Each request above passes its own HttpCallback; failures reach onFail here and show a toast.
     */
    override fun onFail(e: Exception?) {
        ToastUtils.showShort(e?.message ?: "请求失败")
    }

    override fun onSucceed(result: Any?) {

    }
}
