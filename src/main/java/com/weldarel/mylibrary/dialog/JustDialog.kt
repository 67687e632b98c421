/*
 * A Dialog whose content is built by a JustDialogBehavior; the custom view goes into the
 * behaviour's JustDialogLayout (see customView in DialogExtend). The chainable setters change
 * cancel behaviour, width (a fraction of the screen width) and gravity; showBottom shows the
 * dialog anchored at the bottom.
 */
package com.weldarel.mylibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.weldarel.mylibrary.R

/**
 * The behavior passed in builds the dialog's root view in init; MyDialogBehavior is used unless
 * another is given, and the theme defaults to R.style.Just_Dialog.
 */
open class JustDialog(
    val windowContext: Context,
    behavior: JustDialogBehavior = MyDialogBehavior(),
    themeResId: Int = R.style.Just_Dialog
) : Dialog(windowContext, themeResId) {

    /**
     * Keeps the default behavior when only a theme is given, so a caller can change the theme
     * without building a behavior.
     */
    constructor(windowContext: Context, themeResId: Int) : this(windowContext, MyDialogBehavior(), themeResId)

    /**
     * 放置自定义View的容器
     */
    val view: JustDialogLayout

    /**
     * 弹窗自身的生命周期：显示时RESUMED，关闭后DESTROYED
     */
    private val dialogOwner = object : LifecycleOwner {
        // The registry starts at INITIALIZED; init moves it to CREATED, show to RESUMED and
        // dismiss to DESTROYED.
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * 宿主（Activity）的生命周期，宿主不是LifecycleOwner时为弹窗自身的生命周期
     */
    val owner: LifecycleOwner
        get() = windowContext as? LifecycleOwner ?: dialogOwner

    /**
     * Zero means setWidth was not called, and show then leaves the window width as the theme gives
     * it.
     */
    private var widthRatio = 0f

    init {
        val root = behavior.createView(layoutInflater)
        view = behavior.getDialogLayout(root)
        setContentView(root)
        // The window's own background is cleared, so only the root view is drawn around the
        // content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogOwner.registry.currentState = Lifecycle.State.CREATED
    }

    override fun dismiss() {
        super.dismiss()
        // State moves only after super.dismiss; once DESTROYED, the check in show keeps it there
        // even if the dialog is shown again.
        dialogOwner.registry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * 自定义内容的根View（ViewBinding弹窗返回binding的root）
     */
    open fun getVb(): View? = if (view.childCount > 0) view.getChildAt(0) else null

    fun cancelable(cancelable: Boolean): JustDialog {
        setCancelable(cancelable)
        return this
    }

    fun cancelOnTouchOutside(cancel: Boolean): JustDialog {
        setCanceledOnTouchOutside(cancel)
        return this
    }

    /**
     * @param ratio 宽度占屏幕宽度的比例
     */
    fun setWidth(ratio: Float): JustDialog {
        widthRatio = ratio
        // Width is the screen width in pixels times the ratio, cut to an Int: 1080 px at 0.8 gives
        // 864 px, and the height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * ratio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    fun setGravity(gravity: Int): JustDialog {
        window?.setGravity(gravity)
        return this
    }

    fun showBottom() {
        setGravity(Gravity.BOTTOM)
        show()
    }

    override fun show() {
        super.show()
        if (dialogOwner.registry.currentState != Lifecycle.State.DESTROYED) {
            dialogOwner.registry.currentState = Lifecycle.State.RESUMED
        }
        // Applies the stored ratio again, with the same formula as setWidth, once the window has
        // been shown.
        if (widthRatio > 0f) {
            window?.setLayout((context.resources.displayMetrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
