/*
 * Fills an IBase's shell in two stages: initControl puts the page into lib_viewContent and adds
 * any title, then initOther calls the host's setup hooks in order.
 */
package com.weldarel.mylibrary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.weldarel.mylibrary.R

class IBaseControl(
    val base: IBase, val savedInstanceState: Bundle?,
    val owner: LifecycleOwner, val layoutInflater: LayoutInflater, val layoutId: Int,
) {


    fun initControl() {
        val container: ViewGroup = base.findViewById(R.id.lib_viewContent)
        // Zero means there is no layout resource, so the host inflates its own binding into the
        // container.
        if (layoutId == 0) {
            base.inflateBinding(layoutInflater, container)
        } else {
            layoutInflater.inflate(layoutId, container)
        }
        val titleBd = base.initTitle()
        if (titleBd != null) {
            val title: FrameLayout = base.findViewById(R.id.lib_title)
            title.visibility = View.VISIBLE
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            title.addView(titleBd.root, params)
        }
    }


    fun initOther() {
        base.initView(savedInstanceState)
        base.observeUi(owner)
        base.initData()
    }
}
