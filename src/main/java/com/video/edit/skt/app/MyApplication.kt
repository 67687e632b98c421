/*
 * Application subclass that sets global UI defaults and, at process start, wires up preferences,
 * the launch login hook, push messaging and the HTTP client. The init block sets the state-layout
 * and refresh header/footer defaults during construction. onCreate then stores the static
 * application reference, installs a Gson serializer for key-value preferences, registers the login
 * callback, runs InitUtil, starts push registration and configures the HTTP client, in that order.
 * goHome trims the activity stack down to MainActivity.
 */
package com.video.edit.skt.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.PushControlService
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.statelayout.StateConfig
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.config.IRequestServer
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.pelvotor.start.LaunchUtil
import com.pritedex.base.app.APP
import com.lzx.pref.KvPrefModel
import com.lzx.pref.Serializer
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.video.edit.skt.R
import com.video.edit.skt.http.newhttp.ReleaseServer
import com.video.edit.skt.http.newhttp.RequestHandler
import com.video.edit.skt.launch.InitUtil
import com.video.edit.skt.service.PushIntentService
import com.video.edit.skt.ui.activity.MainActivity
import com.video.edit.skt.ui.mine.LoginFragHelper
import com.video.edit.skt.util.KvUserInfo
import me.jessyan.art.base.BaseApplication
import okhttp3.OkHttpClient
import java.lang.reflect.Type

class MyApplication : BaseApplication() {

    companion object {
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var application: MyApplication
        private var instance: MyApplication? = null

        fun instance(): MyApplication? {
            return instance
        }
    }
    /**
     * Runs during construction, before onCreate, so these global defaults are in place before any
     * activity inflates a state or refresh layout.
     */
    init {
        //设置错误布局
        StateConfig.errorLayout = R.layout.state_error
        //设置加载中布局
        StateConfig.loadingLayout = R.layout.state_loading
        //设置空数据布局
        StateConfig.emptyLayout = R.layout.state_empty
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            ClassicsFooter(context)
        }

    }

    override fun onCreate() {
        super.onCreate()
        application = this
        instance = this
        // Stored objects go through GsonUtils as JSON, and deserialization uses the reflected Type
        // given by the caller.
        KvPrefModel.initKvPref(this, object : Serializer {
            override fun serializeToJson(`object`: Any?): String {
               return GsonUtils.toJson(`object`)
            }

            override fun deserializeFromJson(json: String?, type: Type): Any {
                return  GsonUtils.fromJson(json,type)
            }

        })
        // jsonData is a lambda, so KvUserInfo.login is read when LaunchUtil calls it, not now.
        // onLoginNext loads the login screen on the given activity and passes its result to
        // loginNext.isLogin.
        LaunchUtil.init(jsonData = { KvUserInfo.login },
            onLoginNext = { activity, loginNext ->
                LoginFragHelper.load(activity) { loginNext.isLogin(it) }
            })
        InitUtil.init(this)
        initCloudChannel(this)
        initHttp()
    }



    private fun initCloudChannel(applicationContext: Context) {
        // The second init call supplies a config that restarts the channel in a loop every 30 *
        // 1000 = 30000 ms.
        PushServiceFactory.init(this)
        PushServiceFactory.init(
            PushInitConfig.Builder().application(this)
                .loopStartChannel(true)
                .loopInterval(30 * 1000)
                .build()
        );
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.setLogLevel(2)
        // Registration completes asynchronously. Only on success is the device id written to
        // SPUtils under "DEVICEID", so after a failure the key keeps whatever value it had before.
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String?) {
                val deviceId = PushServiceFactory.getCloudPushService().deviceId
                SPUtils.getInstance().put("DEVICEID", deviceId)
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
            }
        })
        // 兼容Android O，需要开启通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name: CharSequence = "suketong"
            val description = "suketong"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Channel id "1" with high importance. Creating a channel whose id already exists does
            // not change its importance, light or vibration settings later.
            val mChannel = NotificationChannel("1", name, importance)
            // 配置channel
            mChannel.description = description
            // 启用闪光灯
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // 启用振动
            mChannel.enableVibration(true)
            // Android reads this pattern as alternating off and on durations in milliseconds: wait
            // 100, vibrate 200, wait 300, and so on.
            mChannel.vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        pushService.setPushIntentService(PushIntentService::class.java) // 设置推送处理UI Intent的Service类
        // 注册长连接状态监听
        PushServiceFactory.getPushControlService().setConnectionChangeListener(object : PushControlService.ConnectionChangeListener {
            override fun onConnect() {
                Log.d("AliyunPush", "Aliyun Push connected")
            }

            override fun onDisconnect(code: String?, msg: String?) {
                Log.d(
                    "AliyunPush",
                    "Aliyun Push disconnect, errorCode: $code, msg: $msg"
                )
            }
        })
        initThirdPush()
    }

    private fun initThirdPush() {
    }


    private fun initHttp() {
        // ReleaseServer supplies the host, and the OkHttpClient is built with default settings.
        val host: IRequestServer = ReleaseServer()
        val okHttpClient = OkHttpClient.Builder().build()

        EasyConfig.with(okHttpClient)
            .setLogEnabled(true)
            //设置服务器配置
            .setServer(host)
            //请求结果处理
            .setHandler(RequestHandler(this))
            //设置请求参数拦截器
            .setInterceptor(object : IRequestInterceptor {
                override fun interceptArguments(
                    httpRequest: HttpRequest<*>,
                    params: HttpParams,
                    headers: HttpHeaders
                ) {
                }
            })
            .setRetryCount(1)//重试次数
            .setRetryTime(2000)
            .into()

        GsonFactory.setJsonCallback { typeToken: TypeToken<*>, fieldName: String?, jsonToken: JsonToken ->
        }
    }

    /**
     * APP's activity list may be null, and then nothing happens. Otherwise every activity that is
     * not a MainActivity is finished, so only MainActivity instances stay open.
     */
    fun goHome() {
        APP.getActivityList()?.forEach {
            if(it !is MainActivity){
                it.finish()
            }
        }
    }


}
