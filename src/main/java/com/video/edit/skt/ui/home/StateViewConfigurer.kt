/*
 * Sets the state view on an HTTP request builder. A non-empty tag sets no state view. Otherwise
 * the state view from the fragment's home binding is used.
 */
package com.video.edit.skt.ui.home

import com.weldarel.mylibrary.ext.notEmpty
import com.video.edit.skt.http.HttpMethodsConfig

internal class StateViewConfigurer(private val tag: Any, private val fragment: HomeFragment) : (HttpMethodsConfig.Builder) -> Unit {

    override fun invoke(builder: HttpMethodsConfig.Builder) {
        builder.setStateView(if (tag.notEmpty()) null else fragment.mBind.state)
    }
}
