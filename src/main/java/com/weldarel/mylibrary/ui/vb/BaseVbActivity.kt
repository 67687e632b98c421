/*
 * Activity base that inflates the generic Vb binding and adds its root into the container that
 * BaseActivity passes in.
 */
package com.weldarel.mylibrary.ui.vb

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.weldarel.mylibrary.ext.inflateWithGeneric
import com.weldarel.mylibrary.ui.BaseActivity

/**
 * 简化的可以从泛型中 初始化的viewbinding
 */
abstract class BaseVbActivity<Vb : ViewBinding> : BaseActivity(0) {
    /**
     * Usable only after inflateBinding has run.
     */
    lateinit var mBind: Vb
    override fun inflateBinding(inflater: LayoutInflater, vg: ViewGroup) {
        this.mBind = inflateWithGeneric(this, inflater)
        // The root goes into vg, not straight into the activity.
        vg.addView(mBind.root)
    }
}
