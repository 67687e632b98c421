/*
 * Contract for creating a dialog's root view and locating its JustDialogLayout.
 */
package com.weldarel.mylibrary.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

interface JustDialogBehavior {

    fun createView(layoutInflater: LayoutInflater): ViewGroup

    fun getDialogLayout(root: ViewGroup): JustDialogLayout
}
