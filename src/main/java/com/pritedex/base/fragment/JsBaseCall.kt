/*
 * Base class for objects exposed to page JavaScript. Each holds the activity and the fragment's
 * OnFrBackListener and is registered under the name "android". runUi posts Runnables to the main
 * looper through one Handler, and destroy drops every pending one.
 */
package com.pritedex.base.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

open class JsBaseCall(val mActivity: FragmentActivity, val call: OnFrBackListener) {
    private val main: Handler


    init {
        main = Handler(Looper.getMainLooper())
    }

    fun jsName(): String {
        return "android"
    }

    fun runUi(r: Runnable) {
        main.post(r)
    }

    fun runUi(r: Runnable, time: Long) {
        main.postDelayed(r, time)
    }

    fun destroy() {
        main.removeCallbacksAndMessages(null)
    }
}
