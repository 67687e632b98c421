/*
 * Builds the fragment's content from a ViewBinding: getLayoutId returns 0, and getContentView
 * inflates the binding class that ReflexUtil gives for type-argument index 0 and returns its root.
 */
package com.pritedex.base.vb

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pritedex.base.fragment.BaseFragment
import com.pritedex.base.util.ReflexUtil

@Suppress("LeakingThis")
open class VbFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * Lateinit: assigned only when getContentView inflates, so reading it earlier throws.
     */
    lateinit var b: VB

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getContentView(): View {
        return if (contentView != null) contentView else {
            val clz = ReflexUtil.getParadigmClass(javaClass, 0)
            b = ReflexUtil.doViewBindingInflate(clz, layoutInflater) as VB
            b.root
        }
    }

    override fun initData() {
    }

    override fun initUI() {
    }
}
