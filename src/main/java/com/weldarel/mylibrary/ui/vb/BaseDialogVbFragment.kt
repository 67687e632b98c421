/*
 * Dialog fragment base that builds its view from the generic Vb binding instead of a layout
 * resource. It creates the binding in onCreateView, stores its root as mView and drops the binding
 * in onDestroyView.
 */
package com.weldarel.mylibrary.ui.vb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.weldarel.mylibrary.ext.inflateWithGeneric
import com.weldarel.mylibrary.ui.BaseDialogFragment

/**
 * @des  vb的dialog fragment
 */
abstract class BaseDialogVbFragment<Vb : ViewBinding> : BaseDialogFragment() {
    private var _binding: Vb? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val mBind: Vb get() = _binding!!

    /**
     * The view comes from the binding in onCreateView, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = inflateWithGeneric(this, inflater)
        mView = mBind.root
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the fragment from holding views that are already destroyed.
        _binding = null
    }
}
