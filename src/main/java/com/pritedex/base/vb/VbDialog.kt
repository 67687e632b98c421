/*
 * Builds the dialog's content from a ViewBinding: getLayoutId returns 0, and getContentView
 * inflates the binding class that ReflexUtil gives for type-argument index 0 once, stores it in b
 * and returns its root. Subclasses set up their views in initUI().
 */
package com.pritedex.base.vb

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pritedex.base.dialog.BaseDialogFragment
import com.pritedex.base.util.ReflexUtil

@Suppress("UNCHECKED_CAST")
abstract class VbDialog<VB : ViewBinding> : BaseDialogFragment() {

    /**
     * Assigned when getContentView first inflates; reading it earlier throws.
     */
    lateinit var b: VB
    private var root: View? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getContentView(): View {
        root?.let { return it }
        val clz = ReflexUtil.getParadigmClass(javaClass, 0)
        b = ReflexUtil.doViewBindingInflate(clz, inflater ?: layoutInflater) as VB
        return b.root.also { root = it }
    }

    override fun initUI(v: View) {
        initUI()
    }

    abstract fun initUI()

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
    }
}
