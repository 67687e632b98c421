/*
 * Lets the user pick one effect from a server-supplied list of effect groups, then submits the
 * video URL as a processing task, polls for the result, downloads the resulting file and opens it
 * in the video editor. initData reads the video id and URL from the intent, creates the loading
 * dialog and fetches the groups, and setRvList renders them as a vertical list with a nested
 * flow-laid list of effects per group. The submit click starts the task request, whose task id
 * feeds getVideoNotify, which re-posts itself every 1500 ms through mHandler until a response
 * carries data, then hands that data to download. Selection state lives in each effect's status
 * field plus mMode and mSpecials, shared by the bind and click handlers.
 */
package com.video.edit.skt.ui.home

import android.os.Bundle
import android.os.Message
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.pritedex.base.jk.SimpleDownloadFileListen
import com.pritedex.base.util.FileUtil
import com.pritedex.base.util.UIHelper
import com.pritedex.base.util.download.DownloadManager
import com.pritedex.kotlin.onClickNoMul
import com.bridatix.common.util.LoadingUtil
import com.bridatix.editvideo.VideoEditorDemoActivity
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.config.FileConfig
import com.video.edit.skt.databinding.ActivityKeywordGetCustomerListBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.api.DouyinGetVideoModelApi
import com.video.edit.skt.ui.home.api.DouyinGetVideoNotifyApi
import com.video.edit.skt.ui.home.api.DouyinGetVideoTaskApi
import com.video.edit.skt.util.UIUtil
import java.io.File
import okhttp3.Call

/**
 * Implements OnHttpListener so the activity can be passed as the listener to each HttpCallback
 * below; its own onSucceed and onFail at the end are empty.
 */
class GetVideoModelActivity : MyBaseVbActivity<ActivityKeywordGetCustomerListBinding>(), OnHttpListener<Any> {

    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("去重设置", R.color.white)
    }



    /**
     * Created in initData and cleared in onDestroy; every !! use below relies on initData having
     * run first.
     */
    var loadingUtil: LoadingUtil? = null

    /**
     * handleMessage adds nothing, so this handler is used only to schedule the delayed re-poll in
     * getVideoNotify through postDelayed.
     */
    var mHandler: android.os.Handler = object : android.os.Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.tvSubmit.onClickNoMul {

            // Scans every group's effects and keeps the code of the last group holding an effect
            // with status 2, so if two groups had one, the later group wins; an empty string means
            // nothing is selected.
            var code: String = ""
            for (it in mDataList) {
                for (special in it.specials) {
                    if (special.status != null && special.status == 2) {
                        code = it.code
                    }
                }
            }
            if (code == "") {
                ToastUtils.showShort("请选择去重特效!")
            } else {
                // Only sets the dialog's message text; this same loadingUtil is cancelled once the
                // task fails validation or once the result arrives.
                loadingUtil!!.setMessage("视频正在处理中...")
                // The task request carries only mVideoUrl; the code found above serves here solely
                // as the gate for sending it.
                EasyHttp.post(this@GetVideoModelActivity)
                    .api(DouyinGetVideoTaskApi().setParam(mVideoUrl))
                    .request(object :
                        HttpCallback<DouyinGetVideoTaskApi.DataBean>(this@GetVideoModelActivity) {
                        override fun onStart(call: Call) {

                        }

                        override fun onSucceed(data: DouyinGetVideoTaskApi.DataBean) {
                            // A response counts as usable only when code is exactly 200 and data
                            // is present; a null code, any other code or missing data ends the
                            // flow with a toast and a cancelled dialog.
                            if (data.code == null || data.code != 200 || data.data == null) {
                                ToastUtils.showShort("数据异常!")
                                loadingUtil!!.cancel()
                            } else {
                                // The task id is turned into a string because getVideoNotify takes
                                // a String and passes it unchanged to every poll.
                                var taskId = data.data.taskId
                                getVideoNotify(taskId.toString())
                            }
                        }

                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                            ToastUtils.showShort("数据异常!")
                            loadingUtil?.cancel()
                        }

                        override fun onEnd(call: Call) {

                        }
                    })


            }

        }
    }

    /**
     * Polls the notify endpoint for one task id. Example: if the first two responses come back
     * with code 200 and null data, requests go out at roughly 0, 1.5 and 3 seconds plus request
     * time, and the third one, carrying data, ends the loop by starting the download.
     */
    fun getVideoNotify(id : String) {
        EasyHttp.post(this)
            .api(DouyinGetVideoNotifyApi().setParam(id))
            .request(object :
                HttpCallback<DouyinGetVideoNotifyApi.DataBean>(this@GetVideoModelActivity) {
                override fun onStart(call: Call) {

                }

                override fun onSucceed(data2: DouyinGetVideoNotifyApi.DataBean) {
                    // A null or non-200 code stops polling with a toast and a cancelled dialog;
                    // only code 200 with null data schedules another attempt.
                    if (data2.code == null || data2.code != 200) {
                        ToastUtils.showShort("数据异常!")
                        loadingUtil?.cancel()
                    } else if (data2.data == null) {
                        // result not ready yet, poll again
                        mHandler.postDelayed({ getVideoNotify(id) }, 1500)
                    } else {

                        // The dialog is cancelled before downloading starts; download's onFinish
                        // cancels it again, which covers the case where it is shown anew.
                        loadingUtil!!.cancel()
                        download(data2.data)
                    }

                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    ToastUtils.showShort("数据异常!")
                    loadingUtil?.cancel()
                }

                override fun onEnd(call: Call) {

                }
            })
    }

    fun download(d: DouyinGetVideoNotifyApi.DataBean.dataDTO) {
        val downloadPath: String = FileConfig.CAMERA
        val urlPath: String = d.url.split("?")[0]
        val fileNmae: String = urlPath.substring(urlPath.lastIndexOf("/") + 1)
        DownloadManager.instance().startDownload(
            d.url,
            downloadPath,
            fileNmae,
            object : SimpleDownloadFileListen() {
                override fun onStart(total: Long) {
                    super.onStart(total)


                }

                override fun onLoading(loadedLength: Long, progress: Float) {
                    super.onLoading(loadedLength, progress)

                }

                // A null or empty path is treated as a failed download; otherwise the file goes to
                // FileUtil.checkMediaFileUpdate, then UIUtil.getVideoMediaBean turns it into a
                // media bean whose callback opens VideoEditorDemoActivity with mVideoId.
                override fun onFinish(filePath: String?) {
                    super.onFinish(filePath)
                    loadingUtil?.cancel()
                    if (filePath.isNullOrEmpty()) {
                        UIHelper.showToastShort("下载失败");
                        return
                    }
                    FileUtil.checkMediaFileUpdate(File(filePath))
                    UIUtil.getVideoMediaBean(mActivity,filePath){
                        VideoEditorDemoActivity.loadFromFile(mActivity, false,mVideoId,it)
                    }

                }

            })
    }

    /**
     * Cancels and drops the dialog so it does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        if (loadingUtil != null) {
            loadingUtil!!.cancel()
            loadingUtil = null
        }
    }

    /**
     * Read from the intent in initData and passed to the editor once the processed file is ready.
     */
    private var mVideoId: String = ""
    /**
     * Read from the intent in initData and sent as the only parameter of the task request.
     */
    private var mVideoUrl: String = ""


    override fun initData(tag: Any?) {
        loadingUtil = LoadingUtil(this)
        // Both extras are required: !! throws if either "videoId" or "videoUrl" is missing.
        mVideoId = intent.getStringExtra("videoId")!!
        mVideoUrl = intent.getStringExtra("videoUrl")!!
        EasyHttp.post(this)
            .api(DouyinGetVideoModelApi())
            .request(object : HttpCallback<DouyinGetVideoModelApi.DataBean>(this) {
                override fun onStart(call: Call) {

                }

                override fun onSucceed(data: DouyinGetVideoModelApi.DataBean) {

                    // The list is replaced and rendered only when data is non-null; otherwise
                    // mDataList stays the empty ArrayList and nothing is drawn.
                    if (data.data != null) {
                        mDataList = data.data
                        setRvList()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onEnd(call: Call) {

                }
            })
    }

    /**
     * The outer list binds one row per group, and each row builds its own inner adapter during
     * bind, so the inner setup runs again whenever a row is re-bound.
     */
    fun setRvList() {
        mBind.rvList.linear().setup {
            addType<DouyinGetVideoModelApi.DataBean.dataDTO> { R.layout.item_video_model_layout }
            onBind {

                // getModel<Any>() plus the is check lets a model of any other type fall through
                // without binding.
                val m = getModel<Any>()
                if (m is DouyinGetVideoModelApi.DataBean.dataDTO) {
                    findView<TextView>(R.id.tv_name).setText(m.name)
                    val adapter = findView<RecyclerView>(R.id.rv_list).linear().setup {
                        addType<DouyinGetVideoModelApi.DataBean.dataDTO.SpecialsDTO> {
                            R.layout.keyword_item
                        }
                        onBind {
                            val m = getModel<Any>()
                            if (m is DouyinGetVideoModelApi.DataBean.dataDTO.SpecialsDTO) {
                                findView<TextView>(R.id.tv_name).setText(m.name)
                                // status 1: not selected, otherwise selected
                                if (m.status != null && m.status == 1) {
                                    findView<TextView>(R.id.tv_name).setTextColor(
                                        ContextCompat.getColor(
                                            this@GetVideoModelActivity,
                                            R.color.black_60
                                        )
                                    )
                                    findView<TextView>(R.id.tv_name).setBackground(
                                        ContextCompat.getDrawable(
                                            this@GetVideoModelActivity,
                                            R.drawable.shape_gray_6dp
                                        )
                                    )
                                } else {
                                    findView<TextView>(R.id.tv_name).setTextColor(
                                        ContextCompat.getColor(
                                            this@GetVideoModelActivity,
                                            R.color.white
                                        )
                                    )
                                    findView<TextView>(R.id.tv_name).setBackground(
                                        ContextCompat.getDrawable(
                                            this@GetVideoModelActivity,
                                            R.drawable.shape_yellow_6dp
                                        )
                                    )
                                }

                            }
                        }
                        // m here is the outer group captured from the row's bind, and
                        // modelPosition indexes m.specials because the inner models are set to
                        // that same list. A clicked effect whose status is not 1 becomes 1, turns
                        // gray and clears mMode; an effect at status 1 becomes 2 and turns yellow
                        // only while mMode is empty.
                        onClick(R.id.tv_name) {
                            for (special in m.specials) {
                                if (special.status != null && special.status == 2) {
                                    special.status + 1
                                }
                            }
                            if (m.specials[modelPosition].status == null || m.specials[modelPosition].status != 1) {
                                m.specials[modelPosition].status = 1
                                findView<TextView>(R.id.tv_name).setTextColor(
                                    ContextCompat.getColor(
                                        this@GetVideoModelActivity,
                                        R.color.black_60
                                    )
                                )
                                findView<TextView>(R.id.tv_name).setBackground(
                                    ContextCompat.getDrawable(
                                        this@GetVideoModelActivity,
                                        R.drawable.shape_gray_6dp
                                    )
                                )
                                mMode = ""
                            } else {
                                if (mMode != "") {
                                    ToastUtils.showShort("只能选一个特效!")
                                } else {
                                    m.specials[modelPosition].status = 2
                                    findView<TextView>(R.id.tv_name).setTextColor(
                                        ContextCompat.getColor(
                                            this@GetVideoModelActivity,
                                            R.color.white
                                        )
                                    )
                                    findView<TextView>(R.id.tv_name).setBackground(
                                        ContextCompat.getDrawable(
                                            this@GetVideoModelActivity,
                                            R.drawable.shape_yellow_6dp
                                        )
                                    )
                                }
                                // In the status-1 branch, mMode and mSpecials take this effect's
                                // and group's codes whether or not the toast was shown.
                                mMode = m.specials[modelPosition].code
                                mSpecials = m.code
                            }

                        }
                    }
                    // Assigning models after setup fills the inner list with this group's effects,
                    // the same list objects whose status the click handler mutates.
                    adapter!!.models = m.specials

                    // Setting this manager after linear() means the flow layout, not the linear
                    // one, lays out the effect chips.
                    var layoutManager = SearchFlowLayoutManager(10, 20, 20)
                    findView<RecyclerView>(R.id.rv_list).setLayoutManager(layoutManager)
                }
            }
        }.models = mDataList


        // Replaces the manager set by linear() on the outer list with a vertical, non-reversed
        // LinearLayoutManager.
        var manager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
        }
        mBind.rvList.layoutManager = manager
    }

    /**
     * Filled by initData, rendered by setRvList, mutated through status by clicks, and scanned by
     * the submit handler.
     */
    var mDataList: List<DouyinGetVideoModelApi.DataBean.dataDTO> = ArrayList()
    /**
     * An empty string means no effect is currently picked; the click handler refuses a second pick
     * while it is non-empty.
     */
    var mMode: String = ""
    /**
     * Holds the group code of the last pick; it is written only in the click handler.
     */
    var mSpecials: String = ""

    /**
     * Empty activity-level listener methods, reached only through the HttpCallback instances that
     * were given this activity.
     */
    override fun onSucceed(result: Any?) {

    }

    override fun onFail(e: java.lang.Exception?) {

    }


}
