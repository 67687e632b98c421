/*
 * Dialog that is also a LifecycleOwner, so requests bound to it (EasyHttp) end when it closes:
 * created on construction, started while shown, destroyed on dismiss. Builder subclasses set a
 * content layout, an animation, cancelability and click targets, then show the dialog it builds.
 */
package com.video.edit.skt.dialog

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class BaseDialog(context: Context) : AppCompatDialog(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    override fun getLifecycle(): Lifecycle = registry

    override fun onStart() {
        super.onStart()
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun dismiss() {
        super.dismiss()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(val context: Context) : View.OnClickListener {
        private var contentView: View? = null
        private var animStyle = 0
        private var cancelable = true
        private var _dialog: BaseDialog? = null

        /**
         * The dialog is built on first use, so the builder's settings made before that apply.
         */
        val dialog: BaseDialog
            get() = _dialog ?: BaseDialog(context).also { d ->
                _dialog = d
                contentView?.let { d.setContentView(it) }
                d.setCancelable(cancelable)
                d.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (animStyle != 0) d.window?.setWindowAnimations(animStyle)
            }

        val resources: Resources get() = context.resources

        fun setContentView(@LayoutRes id: Int): B {
            contentView = View.inflate(context, id, null)
            return this as B
        }

        fun <V : View> findViewById(id: Int): V? = contentView?.findViewById(id)

        fun setAnimStyle(id: Int): B {
            animStyle = id
            _dialog?.window?.setWindowAnimations(id)
            return this as B
        }

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            _dialog?.setCancelable(cancelable)
            return this as B
        }

        fun setOnClickListener(vararg views: View?): B {
            views.forEach { it?.setOnClickListener(this) }
            return this as B
        }

        fun getString(@StringRes id: Int): String? = context.getString(id)

        fun <S> getSystemService(cls: Class<S>): S = context.getSystemService(cls)!!

        override fun onClick(view: View) {}

        fun show(): BaseDialog = dialog.also { it.show() }

        fun dismiss() {
            _dialog?.dismiss()
        }
    }
}
