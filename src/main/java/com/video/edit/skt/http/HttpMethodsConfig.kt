/*
 * Holds fixed request options that are built through Builder. Callers set values inside a lambda
 * passed to create, and build copies the builder's current values into a new HttpMethodsConfig, so
 * reassigning builder fields afterwards does not change it.
 */
package com.video.edit.skt.http

import android.view.View

class HttpMethodsConfig private constructor(
    val stateView: View?,//异常状态显示view
    val showLoadDialog: Boolean,//是否显示加载dialog
    val cacheKey: String,//数据缓存的key
    val onProgress: ((currentSize: Long, totalSize: Long, progress: Float) -> Unit)?//进度回调
) {

    constructor(builder: Builder) : this(
        builder.stateView,
        builder.showLoadDialog,
        builder.cacheKey,
        builder.onProgress
    )

    class Builder {
        var stateView: View? = null
            @JvmName("putStateView") set
        var showLoadDialog: Boolean = false
            @JvmName("putShowLoadDialog") set
        var cacheKey: String = ""
        var onProgress: ((currentSize: Long, totalSize: Long, progress: Float) -> Unit)? = null

        // Each setter runs its lambda with the builder as receiver, stores the returned value and
        // returns the builder, so calls can be chained.
        fun showLoadDialog(init: Builder.() -> Boolean): Builder {
            this.showLoadDialog = init(this)
            return this
        }

        fun cacheKey(init: Builder.() -> String): Builder {
            this.cacheKey = init(this)
            return this
        }

        fun stateView(init: Builder.() -> View?): Builder {
            this.stateView = init(this)
            return this
        }

        // Callers also write these two in the setter form
        fun setStateView(view: View?) {
            stateView = view
        }

        fun setShowLoadDialog(show: Boolean) {
            showLoadDialog = show
        }

        fun build() = HttpMethodsConfig(this)
    }

    companion object {
        /**
         * With a null or empty init, the config keeps the defaults: no state view, no load dialog,
         * an empty cache key and no progress callback.
         */
        fun create(init: (Builder.() -> Unit)? = null): HttpMethodsConfig {
            val builder = Builder()
            if (init != null) {
                builder.init()
            }
            return builder.build()
        }
    }
}
