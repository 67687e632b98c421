/*
 * Frame layout that holds one custom content view, either passed in or inflated from a resource.
 */
package com.weldarel.mylibrary.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

class JustDialogLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    lateinit var customView: View

    fun addCustomView(@LayoutRes res: Int?, view: View?): View {

        // A view that already has a parent must be detached first, since addView rejects it
        // otherwise.
        if (view != null) {
            customView = view
            (customView.parent as? ViewGroup)?.apply {
                removeView(view)
            }
        }
        // If both are given, the inflated resource replaces the view. If neither is given,
        // customView stays uninitialized and addView throws.
        res?.apply {
            customView =
                LayoutInflater.from(context).inflate(this, this@JustDialogLayout, false)
        }
        addView(customView)
        return this

    }

}
