/*
 * Gives each fragment a shared shell layout and passes it to IBaseControl, which fills the content
 * and title areas while the view is created and then runs the view, observer and data hooks from
 * onViewCreated. It also tracks when the fragment is visible: lazyInit runs only the first time it
 * is resumed and not hidden, and visibleInit runs every time.
 */
package com.weldarel.mylibrary.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.weldarel.mylibrary.R
import com.weldarel.mylibrary.ext.getLifeActivity

/**
 * fragment的父类
 */
abstract class BaseFragment : Fragment(), IBase {
    /**
     * Root of the shell layout, which findViewById searches, so it must be assigned before
     * IBaseControl is built.
     */
    lateinit var mView: View
    lateinit var mContext: Context
    lateinit var mIBaseControl: IBaseControl
    /**
     * Cleared the first time the fragment becomes visible, so lazyInit runs once per instance.
     */
    private var mIsFragmentVisibleFirst = true

    // Activity resolved from the attached context
    val mActivity: FragmentActivity
        get() = mContext.getLifeActivity()!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Sends lookups to the inflated shell, so IBaseControl can find lib_viewContent and lib_title
     * before onCreateView returns.
     */
    override fun <T : View> findViewById(res: Int): T {
        return mView.findViewById(res)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = inflater.inflate(R.layout.activity_base_layout, container, false)
        mIBaseControl = IBaseControl(
            this@BaseFragment,
            savedInstanceState,
            this@BaseFragment.viewLifecycleOwner,
            inflater,
            layoutId(),
        )
        mIBaseControl.initControl()
        return mView
    }

    /**
     * @description default empty implementation
     * @param inflater LayoutInflater
     * @param vg ViewGroup
     * @return Unit
     */
    override fun inflateBinding(inflater: LayoutInflater, vg: ViewGroup) {}


    @LayoutRes
    protected abstract fun layoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the shell has been filled, so the view, observer and data hooks see the
        // complete hierarchy.
        mIBaseControl.initOther()
    }

    override fun initData(tag: Any?) {}


    /**
     * 标题栏binding，返回null时不显示标题栏
     *
     */
    override fun initTitle(): ViewBinding? {
        // IBaseControl shows lib_title and fills it only when this is non-null.
        return null
    }

    /**
     * @description default empty implementation
     * @param owner LifecycleOwner
     * @return Unit
     */
    override fun observeUi(owner: LifecycleOwner) {}


    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            determineFragmentVisible()
        }
    }


    /**
     * Called from both onResume and unhiding, so if the fragment is unhidden while paused, nothing
     * runs until onResume.
     */
    private fun determineFragmentVisible() {
        if (isResumed && !isHidden) {
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                lazyInit()
            }
            visibleInit()
        }
    }

    open fun visibleInit() {}

    open fun lazyInit() {}
}
