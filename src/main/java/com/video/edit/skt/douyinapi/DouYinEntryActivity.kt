/*
 * Handles callbacks from the SDK's open API. onCreate builds the API client and passes it the
 * launching intent, with this activity as the handler that receives the parsed request or
 * response. An authorization result sends its auth code to loginDy and stores the reply through
 * KvUserInfo. A share result puts a DyShareStatusData into ShareUtil.dyShareStatus and shows a
 * toast. The activity finishes itself once a result is handled.
 */
package com.video.edit.skt.douyinapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.pritedex.base.util.UIHelper
import com.video.edit.skt.http.postJson
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.ShareUtil

class DouYinEntryActivity : AppCompatActivity(), IApiEventHandler {
    private  var douYinOpenApi: DouYinOpenApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client must exist before handleIntent runs, because handleIntent is what delivers
        // the result to onResp or onErrorIntent.
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi?.handleIntent(intent,this)
    }

    override fun onReq(req: BaseReq?) {
        println(req)
    }

    override fun onResp(resp: BaseResp?) {
        // resp is asserted non-null. The type value picks the branch, and each branch casts resp
        // to the response class it reads: Authorization.Response for 2 and Share.Response for 4.
        when (resp!!.type) {
            2 -> {
                UIHelper.showLog("douyin : ", "success " + resp.isSuccess)
                val response: Authorization.Response = resp as Authorization.Response
                UIHelper.showLog("douyin : ", "authCode " + response.authCode)
                UIHelper.showLog("douyin : ", "errorMsg " + response.errorMsg)
                UIHelper.showLog("douyin : ", "errorCode " + response.errorCode)
                UIHelper.showLog("douyin : ", "state " + response.state)
                UIHelper.showLog("douyin : ", "extras  " + response.extras)
                UIHelper.showLog(
                    "douyin : ",
                    "grantedPermissions  " + response.grantedPermissions
                )
                // A login starts only when the auth code is non-null. With a null code the branch
                // falls through to the finish() at the end.
                response.authCode?.let {
                    // The lambda gets the loginDy result, saves it in KvUserInfo.dyInfo,
                    // shows a toast, and then closes the activity itself.
                    postJson(this) { setShowLoadDialog(true) }.loginDy(it){
                        KvUserInfo.dyInfo = it
                        UIHelper.showToastShort("绑定成功")
                        finish()
                    }
                    // Returning here skips the final finish(), so the activity stays open until
                    // the login callback closes it.
                    return
                }

            }
            4 -> {
                val response : Share.Response = resp as Share.Response
                UIHelper.showLog("抖音回调 :  response.errorCode : ${response.errorCode}  response.errorMsg  : ${response.errorMsg}")
                var tips = ""
                // Only code 0 posts a successful status. Codes -1 to -5 each post a failure with
                // their own tip. Any other code posts no status and leaves tips empty.
                when (response.errorCode) {
                    0 -> {
                        tips = "分享成功"
                        ShareUtil.dyShareStatus.value = DyShareStatusData(true,tips)
                    }
                    -1 -> {
                        tips = "分享失败"
                        ShareUtil.dyShareStatus.value = DyShareStatusData(false, tips)
                    }
                    -2 -> {
                        tips = "取消分享"
                        ShareUtil.dyShareStatus.value = DyShareStatusData(false, tips)
                    }
                    -3 -> {
                        tips = "发送文件失败，请重试"
                        ShareUtil.dyShareStatus.value = DyShareStatusData(false, tips)
                    }
                    -4 -> {
                        tips = "分享失败"
                        ShareUtil.dyShareStatus.value = DyShareStatusData(false, tips)
                    }
                    -5 -> {
                        tips = "不支持的文件格式"
                        ShareUtil.dyShareStatus.value = DyShareStatusData(false, tips)
                    }
                }
                // The toast shows whatever tips holds, so an unlisted error code gives an empty
                // toast.
                UIHelper.showToastShort(tips)
            }
        }
        // Every path reaches this line except a login that is still running, so the activity
        // closes after each response it handles.
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        println(intent)
    }
}
