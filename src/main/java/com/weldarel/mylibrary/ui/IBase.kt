/*
 * Contract between the shared shell (activity_base_layout) and a page: IBaseControl looks up the
 * shell's views through findViewById, lets the page inflate its binding or title, then calls
 * initView, observeUi and initData in that order.
 */
package com.weldarel.mylibrary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

interface IBase {

    fun <T : View> findViewById(res: Int): T

    /**
     * layoutId为0时，由页面把自己的binding加入vg
     */
    fun inflateBinding(inflater: LayoutInflater, vg: ViewGroup)

    /**
     * 标题栏binding，返回null时不显示标题栏
     */
    fun initTitle(): ViewBinding?

    fun initView(savedInstanceState: Bundle?)

    fun observeUi(owner: LifecycleOwner)

    fun initData(tag: Any? = null)
}
