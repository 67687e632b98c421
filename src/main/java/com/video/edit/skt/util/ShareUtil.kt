/*
 * Shares finished video and image files to the Douyin and Kuaishou apps, and runs each platform's
 * login flow. The public share methods check that the target app is installed and that the file
 * exists, showing a toast if either check fails. Only when both pass do they hand the file's
 * absolute path to a private sender that builds the platform SDK's request. init() configures both
 * SDKs with the client key and the application context, and the factory and getInstance calls
 * below depend on that setup.
 */
package com.video.edit.skt.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.pritedex.base.util.MyLiveData
import com.pritedex.base.util.UIHelper
import com.kwai.auth.ILoginListener
import com.kwai.auth.KwaiAuthAPI
import com.kwai.auth.common.InternalResponse
import com.kwai.auth.login.kwailogin.KwaiAuthRequest
import com.kwai.opensdk.sdk.model.base.BaseResp
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.weldarel.mylibrary.ext.getAppGlobal
import com.video.edit.skt.dialog.DialogManager
import com.video.edit.skt.douyinapi.DyShareStatusData
import com.video.edit.skt.http.postJson
import java.io.File

object ShareUtil {

    val dyShareStatus = MyLiveData<DyShareStatusData>()


    /**
     * Target apps sent with Kuaishou share requests; the login request sends its own wider list
     * instead.
     */
    private val platformList = arrayListOf(
        "kwai_app",
    )

    const val PackageName_Dy = "com.ss.android.ugc.aweme"
    const val PackageName_Ks = "com.smile.gifmaker"
    const val DOUYIN_KEY = "YOUR_DOUYIN_CLIENT_KEY"
    const val DOUYIN_SECRET = "YOUR_DOUYIN_CLIENT_SECRET"


    /**
     * Call once before any share or login method, since every other method builds its SDK objects
     * from this configuration.
     */
    fun init() {
        DouYinOpenApiFactory.init(DouYinOpenConfig(DOUYIN_KEY))

        KwaiAuthAPI.init(getAppGlobal())
    }

    /**
     * Checks run in a fixed order, installed app first and then file existence, so a missing app
     * is reported even when the file is also missing.
     */
    fun shareVideoFile2Ks(mActivity: FragmentActivity, resultFile: File) {
        if (isKuaiShowAvilible(mActivity)) {//判断是否安装了快手客户端
            if (resultFile.exists()) {
                toKuaiShou(mActivity, resultFile.absolutePath)
            } else {
                UIHelper.showToastShort("视频文件不存在，分享失败")
            }
        } else {
            UIHelper.showToastShort("没有安装快手客户端")
        }
    }

    fun shareVideoFile2Dy(mActivity: FragmentActivity, resultFile: File) {
        if (isDouYinAvilible(mActivity)) {
            if (resultFile.exists()) {
                toDouYin(mActivity, resultFile.absolutePath, true)
            } else {
                UIHelper.showToastShort("视频文件不存在，分享失败")
            }
        } else {
            UIHelper.showToastShort("没有安装抖音客户端")
        }
    }

    fun shareImageFile2Dy(mActivity: FragmentActivity, resultFile: File) {
        if (isDouYinAvilible(mActivity)) {
            if (resultFile.exists()) {
                toDouYin(mActivity, resultFile.absolutePath, false)
            } else {
                UIHelper.showToastShort("视频文件不存在，分享失败")
            }
        } else {
            UIHelper.showToastShort("没有安装抖音客户端")
        }
    }


    private fun toKuaiShou(mActivity: FragmentActivity, filePath: String) {
        // 初始化API
        val kwaiOpenApi = KwaiOpenAPI(mActivity)
        // 准备分享单视频的请求
        val promptInfoReq: SingleVideoEdit.Req = SingleVideoEdit.Req()
        // The session id must come from this same KwaiOpenAPI instance, because sendReq later
        // sends the request through it.
        promptInfoReq.sessionId = kwaiOpenApi.openAPISessionId
        promptInfoReq.transaction = "SingleVideoEdit"
        promptInfoReq.setPlatformArray(platformList.toTypedArray())

        // Exactly one asset is shared: the single path passed in.
        promptInfoReq.mediaInfo = PostShareMediaInfo().apply {
            mMultiMediaAssets = arrayListOf(filePath)
        }
        // 通过API将分享请求发送出去
        kwaiOpenApi.sendReq(promptInfoReq, mActivity)
        // 添加事件（分享回调信息）监听器
        kwaiOpenApi.addKwaiAPIEventListerer { baseResp: BaseResp ->
            UIHelper.showToastShort(baseResp.errorMsg)
        }
        kwaiOpenApi.removeKwaiAPIEventListerer()
    }

    private fun toDouYin(
        mActivity: FragmentActivity,
        filePath: String,
        isVideo: Boolean = true
    ) {
        // The installed Douyin version code decides the branch below.
        val code = UIHelper.getVersionCode(mActivity, PackageName_Dy)
        val dyApi = DouYinOpenApiFactory.create(mActivity)

        UIHelper.showLog("toDouYin  code $code")
        // A code of 300 falls in 1..519, so Douyin's main screen opens and a dialog is shown. A
        // code of 520 or more shares directly. A code of 0 or below only shows a failure toast.
        if (code in 1..519) {//版本不支持
            UIHelper.showToastShort("当前抖音版本不支持分享视频，请升级到5.2.0版本以上")

            // The explicit component targets Douyin's main activity directly, instead of letting
            // the system pick an app.
            val detailIntent = Intent(Intent.ACTION_MAIN).apply {
                component = ComponentName(
                    PackageName_Dy,
                    "com.ss.android.ugc.aweme.main.MainActivity"
                )
            }
            // Resolving the intent first avoids calling startActivity on a component that does not
            // exist on this device.
            if (UIHelper.isIntentExisting(mActivity, detailIntent)) {
                mActivity.startActivity(detailIntent)
                DialogManager.showDialog(mActivity)
            } else {
                UIHelper.showToastShort("分享失败")
            }
        } else if (code > 0) {//版本支持

            UIHelper.showLog("toDouYin  videoPath $filePath")
            // The SDK takes a list of paths, so the single file is wrapped in one.
            val localFilelist = arrayListOf(filePath)
            dyApi.share(Share.Request().apply {
                mMediaContent = MediaContent().apply {
                    if (isVideo) {
                        mMediaObject = VideoObject().apply {
                            mVideoPaths = localFilelist
                        }
                        mState = "ww"
                        // The publish flag is requested only when the installed Douyin reports
                        // support for it.
                        if (dyApi.isAppSupportShareToPublish) {
                            shareToPublish = true
                        }
                    } else {
                        mMediaObject = ImageObject().apply {
                            mImagePaths = localFilelist
                        }
                        mState = "ss"
                    }
                }
            })
        } else {
            UIHelper.showToastShort("分享失败")
        }
    }


    /**
     * Scans every installed package and returns true on the first exact match with the Douyin
     * package name. It returns false if none matches.
     */
    fun isDouYinAvilible(context: Context): Boolean {
        val packageManager: PackageManager = context.getPackageManager() // 获取packagemanager
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn: String = pinfo[i].packageName
            if (pn.equals(PackageName_Dy)) {
                return true
            }
        }
        return false
    }

    /**
     * Same scan as isDouYinAvilible, but matched against the Kuaishou package name.
     */
    fun isKuaiShowAvilible(context: Context): Boolean {
        val packageManager: PackageManager = context.getPackageManager() // 获取packagemanager
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn: String = pinfo[i].packageName
            if (pn.equals(PackageName_Ks)) {
                return true
            }
        }
        return false
    }

    /**
     * Starts Douyin's authorization with the listed scopes. This method does not handle the
     * result, which comes back through the SDK's own callback path.
     */
    fun douYinLogin(mActivity: FragmentActivity) {
        // 初始化 openApi
        val openApi = DouYinOpenApiFactory.create(mActivity)
        // 构造请求参数
        val request = Authorization.Request()
        // 用户授权时必选信息，可以多选 user_info 获取用户的公开信息
        request.scope =
            "user_info,trial.whitelist,data.external.user,aweme.share,data.external.item"
        // 登录回调时回传
        request.state = "ww"
        openApi.authorize(request)
    }

    fun kuaiShouLogin(mActivity: FragmentActivity, onSuccess: () -> Unit) {

        // Only a successful response with a non-null code leads anywhere. Failure and cancel are
        // just logged, so onSuccess is never called on those paths.
        val loginListener = object : ILoginListener {
            override fun onSuccess(response: InternalResponse) {
                val code = response.code
                UIHelper.showLog("kuaiShouLogin", "onSuccess code = $code")

                // The authorization code goes to the server through loginKs while a loading dialog
                // shows. The returned info is stored, then the caller's callback runs.
                code?.let { code ->
                    mActivity.postJson { setShowLoadDialog(true) }
                        .loginKs(code) {
                            KvUserInfo.ksInfo = it
                            UIHelper.showToastShort("绑定成功")
                            onSuccess()
                        }
                }

            }

            override fun onFailed(state: String, errCode: Int, errMsg: String) {
                UIHelper.showLog("kuaiShouLogin", "onFailed state = $state, errCode = $errCode,errMsg = $errMsg")
            }

            override fun onCancel() {
                UIHelper.showLog("kuaiShouLogin", "onCancel")
            }
        }

        // Auth mode "code" makes the response carry an authorization code, which the listener
        // exchanges with the server.
        val request = KwaiAuthRequest.Builder()
            .setState("unKnow")
            .setAuthMode("code")
            .setLoginType(1)
            .setPlatformArray(arrayOf("kwai_app", "nebula_app"))//平台检测
            .build()

        KwaiAuthAPI.getInstance()
            .sendRequest(mActivity, request, loginListener)
    }


}
