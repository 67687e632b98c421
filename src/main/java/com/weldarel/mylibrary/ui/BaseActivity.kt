/*
 * Activity base for the shared shell: onCreate sets activity_base_layout as the content, lets
 * IBaseControl put the page (layoutId, or the binding from inflateBinding when it is 0) into
 * lib_viewContent and the optional title into lib_title, then runs initView, observeUi and
 * initData. mLoadingDialog is the cached dialog of showProgress/dismissProgress.
 */
package com.weldarel.mylibrary.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.weldarel.mylibrary.R

/**
 * activity的父类
 */
abstract class BaseActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity(), IBase {
    val TAG: String = javaClass.simpleName
    var mLoadingDialog: Dialog? = null
    lateinit var mIBaseControl: IBaseControl

    val mActivity: FragmentActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_layout)
        mIBaseControl = IBaseControl(this, savedInstanceState, this, layoutInflater, layoutId)
        mIBaseControl.initControl()
        mIBaseControl.initOther()
    }

    override fun <T : View> findViewById(res: Int): T {
        return super.findViewById(res)
    }

    override fun inflateBinding(inflater: LayoutInflater, vg: ViewGroup) {}

    override fun initTitle(): ViewBinding? = null

    override fun observeUi(owner: LifecycleOwner) {}

    override fun initData(tag: Any?) {}

    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        super.onDestroy()
    }
}
