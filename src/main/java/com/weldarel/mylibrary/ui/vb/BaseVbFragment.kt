/*
 * Fragment base that inflates the generic Vb binding into the container from BaseFragment. It
 * tracks whether the binding is currently live and releases it with the view.
 */
package com.weldarel.mylibrary.ui.vb

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.weldarel.mylibrary.ext.inflateWithGeneric
import com.weldarel.mylibrary.ui.BaseFragment

/**
 * @des vb的fragment
 */
abstract class BaseVbFragment<Vb : ViewBinding> : BaseFragment() {

    /**
     * Callers can test this before touching mBind, which throws when the binding is null.
     */
    var isInitBinding = false
    private var _binding: Vb? = null
    val mBind: Vb get() = _binding!!

    override fun layoutId(): Int {
        return 0
    }

    override fun inflateBinding(inflater: LayoutInflater, vg: ViewGroup) {
        _binding = inflateWithGeneric(this, inflater)
        vg.addView(_binding?.root)
        // Set only after the root is added, so the flag means the views exist.
        isInitBinding = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Reset with the binding so a later inflateBinding starts from a clean state.
        isInitBinding = false
    }
}
