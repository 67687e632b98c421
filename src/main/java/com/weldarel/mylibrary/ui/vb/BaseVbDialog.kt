/*
 * Dialog built on JustDialog with MyDialogBehavior whose content is a Vb binding inflated when the
 * dialog is constructed. Each constructor inflates the binding with the dialog's own
 * layoutInflater and passes the root to customView.
 */
package com.weldarel.mylibrary.ui.vb

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.weldarel.mylibrary.R
import com.weldarel.mylibrary.dialog.JustDialog
import com.weldarel.mylibrary.dialog.MyDialogBehavior
import com.weldarel.mylibrary.dialog.customView
import com.weldarel.mylibrary.ext.inflateWithGeneric

/**
 * @des 简化的dialog
 */
open class BaseVbDialog<Vb : ViewBinding> : JustDialog {
    private var _dBind: Vb? = null
    /**
     * Never null once a constructor finishes, because every constructor sets _dBind.
     */
    val dBind: Vb get() = _dBind!!

    constructor(
        context: FragmentActivity,
        themeResId: Int = R.style.Just_Dialog
    ) : super(context, MyDialogBehavior(), themeResId) {
        // _dBind must be set first because customView reads dBind.root.
        _dBind = inflateWithGeneric(this@BaseVbDialog, this.layoutInflater)
        customView(view = dBind.root)
    }

    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    constructor(context: Fragment, themeResId: Int = R.style.Just_Dialog) : this(
        context.requireActivity(), themeResId
    )

    /**
     * For any window context that is not a FragmentActivity.
     */
    constructor(
        windowContext: Context, themeResId: Int = R.style.Just_Dialog
    ) : super(windowContext, MyDialogBehavior(), themeResId) {
        _dBind = inflateWithGeneric(this@BaseVbDialog, this.layoutInflater)
        customView(view = dBind.root)
    }

    override fun getVb(): View? {
        return _dBind!!.root
    }

}
