/*
 * App-wide event bus built on LiveData: one channel per event, each created once and kept for the
 * whole process. post may be called from any thread; observers run on the main thread, bound to
 * their LifecycleOwner, and only see values posted after they started observing.
 */
package com.video.edit.skt.util

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.video.edit.skt.http.entity.UserInfoEntity
import com.video.edit.skt.ui.home.PolishingRequest

object AppBusUtil {
    private val mainTab = BusLiveData<MainTabBusBean>()
    private val userInfo = BusLiveData<UserInfoEntity>()
    private val homePolish = BusLiveData<PolishingRequest>()

    /**
     * 切换首页底部tab，index为tab，other为该tab内的子页
     */
    fun changeMainTab() = mainTab

    /**
     * 用户信息变化（登录、退出、修改资料）
     */
    fun changeUserInfo() = userInfo

    /**
     * 首页模板点击后请求素材页制作
     */
    fun getHomePolish() = homePolish

    class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        /**
         * Skips the value already held when observing starts, so an event is not delivered again
         * to a screen created later.
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            super.observe(owner) { if (version > since) observer.onChanged(it) }
        }
    }
}
