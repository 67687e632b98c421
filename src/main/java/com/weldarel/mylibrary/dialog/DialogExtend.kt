/*
 * Chainable JustDialog setters that find child views by id in the dialog's layout and return the
 * same dialog. Ids that are not found are skipped silently. customView should run before the
 * id-based setters so their targets exist.
 */
package com.weldarel.mylibrary.dialog

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.weldarel.mylibrary.ext.setNoDouble

/**
 * Hands off to the layout, which attaches either the given view or the inflated resource.
 */
fun JustDialog.customView(@LayoutRes viewRes: Int? = null, view: View? = null): JustDialog {
    this.view.addCustomView(viewRes, view)
    return this
}
fun JustDialog.setClickDismiss(@IdRes clickId: Int): JustDialog{
    view.findViewById<View>(clickId)?.setOnClickListener { this.dismiss() }
    return this
}
fun <T : View?> JustDialog.findView(@IdRes clickId: Int): T{
    return view.findViewById(clickId)
}
/**
 * The block runs before the dismissal when dismiss is true.
 */
fun JustDialog.setClick(@IdRes clickId: Int, time: Long = 500, dismiss: Boolean = false, block: (View) -> Unit): JustDialog{
    view.findViewById<View>(clickId)?.setNoDouble(time, View.OnClickListener {
        block.invoke(it)
        if (dismiss) this.dismiss()
    })
    return this
}
fun JustDialog.setGone(@IdRes clickId: Int, gone: Boolean): JustDialog{
    //有缺陷，每次设置可见或隐藏都需要findViewById
    view.findViewById<View>(clickId)?.visibility = if (gone) View.GONE else View.VISIBLE
    return this
}
fun JustDialog.setText(@IdRes viewId: Int, context: String?): JustDialog{
    // Null or empty text keeps the view's current text.
    if (!context.isNullOrEmpty() ){
        view.findViewById<TextView>(viewId)?.text = context
    }
    return this
}
val JustDialog.customView: View
    get() {
        return view ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
    }
fun JustDialog.lifecycleOwner(lifecycleOwner: LifecycleOwner? = null):JustDialog{
    val observer = DialogLifecycleObserver(this::dismiss)
    (lifecycleOwner ?: (this.windowContext as? LifecycleOwner))?.let{
        it.lifecycle.addObserver(observer)
    } ?: throw IllegalStateException("${this.windowContext} is not a LifecycleOwner.")
    return this
}
