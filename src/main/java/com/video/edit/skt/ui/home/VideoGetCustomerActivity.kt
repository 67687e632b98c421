/*
 * Lets the user pick one of three customer-acquisition entries, asking the server for permission
 * before opening the shared list screen. initView binds the three image buttons to getStatus with
 * the codes 1 to 3. getStatus sends GetTaskStatusApi for that code, and when the reply's isJump is
 * 1 it writes the list type and title into CommonConfig and starts GetCustomerListActivity. For
 * any other reply, the server's message is toasted instead.
 */
package com.video.edit.skt.ui.home

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.config.CommonConfig
import com.video.edit.skt.databinding.ActivityVideoGetCustomerBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.home.api.GetTaskStatusApi
import okhttp3.Call

/**
 * @Description: 视频编辑
 */
class VideoGetCustomerActivity : MyBaseVbActivity<ActivityVideoGetCustomerBinding>(),
    OnHttpListener<Any> {


    /**
     * Each button passes its own code, which is both the value sent to the server and the value
     * switched on in getStatus.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivSphk.onClickNoMul {
            getStatus(1)
        }
        mBind.ivBzhk.onClickNoMul {
            getStatus(2)
        }
        mBind.ivGjchk.onClickNoMul {
            getStatus(3)
        }
    }

    override fun onResume() {
        super.onResume()


    }

    /**
     * 1  视频获客
     * 2   博主获客
     * 3    关键词获客
     */
    private fun getStatus(type: Int) {
        EasyHttp.get(this)
            .api(GetTaskStatusApi(type))
            .request(object : HttpCallback<GetTaskStatusApi.DataBean>(this) {
                override fun onSucceed(data: GetTaskStatusApi.DataBean) {
                    // Only isJump equal to 1 navigates. Any other value, including 0, falls to the
                    // toast branch, so the server decides both access and the message shown.
                    if (data.data.isJump == 1) {
                        when (type) {
                            // The request code and the stored getCustomerType differ for the first
                            // two entries. Tapping ivSphk sends 1 but stores type 2, while ivBzhk
                            // sends 2 but stores type 1. The keyword entry uses 3 for both.
                            1 -> {
//                            视频获客
                                CommonConfig.getCustomerType = 2
                                // Title and type are written to CommonConfig before startActivity
                                // because the Intent carries no extras.
                                CommonConfig.getCustomerTitle = "视频获客"
                                startActivity(
                                    Intent(
                                        this@VideoGetCustomerActivity,
                                        GetCustomerListActivity::class.java
                                    )
                                )
                            }
                            2 -> {
//                            博主获客
                                CommonConfig.getCustomerType = 1
                                CommonConfig.getCustomerTitle = "博主获客"
                                startActivity(
                                    Intent(
                                        this@VideoGetCustomerActivity,
                                        GetCustomerListActivity::class.java
                                    )
                                )
                            }
                            3 -> {
//                            关键词获客
                                CommonConfig.getCustomerType = 3
                                CommonConfig.getCustomerTitle = "关键词获客"
                                startActivity(
                                    Intent(
                                        this@VideoGetCustomerActivity,
                                        GetCustomerListActivity::class.java
                                    )
                                )
                            }
                        }
                    } else {
                        ToastUtils.showShort(data.data.msg)
                    }


                }

                // Failures go to the superclass handler, which hands them to onFail below; no
                // retry happens here.
                override fun onFail(e: Exception?) {
                    super.onFail(e)

                }

                // The start and end hooks are empty, so no loading indicator appears around the
                // request.
                override fun onStart(call: Call) {


                }

                override fun onEnd(call: Call) {}
            })


    }

    /**
     * onSucceed is empty, as status results are handled in the anonymous HttpCallback in
     * getStatus; onFail shows the failure message.
     */
    override fun onSucceed(result: Any?) {
    }

    override fun onFail(e: Exception?) {
        ToastUtils.showShort(e?.message ?: "请求失败")
    }


    override fun initTitle() = createTitle(
        "视频编辑",
        R.color.white,
    )


}
