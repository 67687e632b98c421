/*
 * Default JustDialogBehavior: the dialog root is include_just_dialog_father, whose root view is
 * itself the JustDialogLayout that holds the custom view.
 */
package com.weldarel.mylibrary.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.weldarel.mylibrary.databinding.IncludeJustDialogFatherBinding

class MyDialogBehavior : JustDialogBehavior {

    override fun createView(layoutInflater: LayoutInflater): ViewGroup {
        return IncludeJustDialogFatherBinding.inflate(layoutInflater).root
    }

    override fun getDialogLayout(root: ViewGroup): JustDialogLayout {
        return root as JustDialogLayout
    }
}
