/*
 * Builds the activity's content from a ViewBinding: getLayoutId returns 0, and getContentView
 * inflates the binding class that ReflexUtil gives for type-argument index 0, stores it in b and
 * returns its root.
 */
package com.pritedex.base.vb

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import com.pritedex.base.activity.BaseActivity
import com.pritedex.base.util.ReflexUtil

@Suppress("LeakingThis")
@SuppressLint("Registered")
abstract class VbActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Assigned only on the inflate path; reading it earlier throws.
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

}
