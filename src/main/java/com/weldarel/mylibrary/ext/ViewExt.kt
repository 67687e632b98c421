/*
 * Provides Android view and screen helpers: a loading dialog cached on BaseActivity, debounced
 * clicks, visibility and size shortcuts, toasts, casts from context to activity, a title bar built
 * in code, and status bar setup through ImmersionBar. showProgress and dismissProgress share the
 * activity's mLoadingDialog field, so one dialog is built and then reused. createTitle calls
 * Activity.immer when immersion is on and wires its containers with the debounced click helper.
 * Both immer variants look for a view with id lib_statusHeight and pass it to ImmersionBar, which
 * pushes it below the status bar.
 */
package com.weldarel.mylibrary.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.weldarel.mylibrary.R
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.dialog.JustDialog
import com.weldarel.mylibrary.dialog.customView
import com.weldarel.mylibrary.dialog.setText
import com.weldarel.mylibrary.ui.BaseActivity
import com.weldarel.mylibrary.ui.BaseFragment

/**
 * View相关的扩展
 */

/**
 * 展示进度Toast
 */
fun BaseActivity.showProgress(txt: String = "加载中...") {
    // The dialog is built only on the first call; later calls reuse the cached instance and only
    // change its text.
    if (mLoadingDialog == null) {
        mLoadingDialog = JustDialog(this, R.style.Transparent_Dialog)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .customView(R.layout.dialog_load)
    }

    (mLoadingDialog as? JustDialog)?.apply {
        // The text is set on every call, so a second call with new text relabels a dialog that is
        // already showing.
        setText(R.id.tipTextView, txt)
    }

    // Comparing with true treats a null dialog as not showing, and the check stops show from
    // running on a visible dialog.
    if ((mLoadingDialog?.isShowing != true)) mLoadingDialog?.show()
}

fun getAppGlobal(): Application {
    return Utils.getApp()
}

/**
 * 关闭进度Toast
 */
fun BaseActivity.dismissProgress() {
    // The dialog stays cached in mLoadingDialog, so the next showProgress shows the same instance
    // again.
    mLoadingDialog?.dismiss()
}

/**
 * view组件防双击
 *
 * @param duration 间隔
 * @param listener 回调监听
 */
fun Array<View>.setNoDouble(duration: Long = 500L, listener: View.OnClickListener) {
    // ClickUtils drops taps that come within the interval, 500 ms by default, after an accepted
    // tap.
    ClickUtils.applySingleDebouncing(this, duration, listener)
}

fun View.setNoDouble(duration: Long = 500L, listener: View.OnClickListener) {
    ClickUtils.applySingleDebouncing(this, duration, listener)
}

fun View.isVISIBLE() = visibility == View.VISIBLE
fun View.showVISIBLE() = apply { visibility = View.VISIBLE }
private fun View._showINVISIBLE() = apply { visibility = View.INVISIBLE }
private fun View._showGONE() = apply { visibility = View.GONE }
/**
 * The flag means show, so the default false hides the view with GONE and frees its layout space.
 */
fun View.showGONE(show: Boolean = false) = apply {
    if (show) showVISIBLE() else _showGONE()
}

/**
 * Like showGONE, but hiding uses INVISIBLE, so the view keeps its space in the layout.
 */
fun View.showINVISIBLE(show: Boolean = false) = apply {
    if (show) showVISIBLE() else _showINVISIBLE()
}

/**
 * The view needs existing layout params, for example from a parent. The defaults of 0 give it zero
 * size. Assigning the params back asks the view to lay out again.
 */
fun View.setSize(width: Int = 0, height: Int = 0) = apply {
    layoutParams = layoutParams.apply {
        this.width = width
        this.height = height
    }
}

fun showToast(msg: String?, isLong: Boolean = true) {
    // Null or empty messages are dropped without showing anything, and the long duration is the
    // default.
    if (msg.isNullOrEmpty()) return

    if (isLong) ToastUtils.showLong(msg) else ToastUtils.showShort(msg)
}

fun Context.getLifeActivity(): FragmentActivity? {
    return if (this is FragmentActivity) this else null
}

fun Context.getBActivity(): BaseActivity? {
    return if (this is BaseActivity) this else null
}

fun Fragment.getBActivity(): BaseActivity? {
    // This reads the fragment's context, so it returns null while the fragment is detached.
    return if (context is BaseActivity) context as BaseActivity else null
}

fun Activity.getBActivity(): BaseActivity? {
    return if (this is BaseActivity) this else null
}


/**
 * 动态创建标题栏
 * @param title 标题文字
 * @param bgBg 背景颜色
 * @param root 如果为空，则使用指定view创建，否则附加到root上
 * @param showLeft 是否显示左侧布局
 * @param leftView 左侧布局自定view
 * @param leftImg 左侧布局自定View图片
 * @param immer 是否沉浸式
 * @param rightView 右侧布局自定view
 * @param centerView 中间自定view
 * @param onLeftListener 左侧事件，不传则调用onBackPressed
 * @param onRightListener 右侧事件
 */
fun BaseActivity.createTitle(title: String?, @ColorRes bgBg: Int = R.color.white,
                             showLeft: Boolean = true, immer: Boolean = true, root: ViewGroup? = null,
                             @DrawableRes leftImg: Int = 0, leftView: View? = null, rightView: View? = null,
                             centerView: View? = null, onLeftListener: View.OnClickListener? = null,
                             onRightListener: View.OnClickListener? = null): IncludeBaseTitleBinding {
    // With a root, the title is attached to it; without one, it is inflated with no parent, and
    // the caller must add binding.root itself.
    val binding = if (root != null) IncludeBaseTitleBinding.inflate(layoutInflater,
        root, true) else
        IncludeBaseTitleBinding.bind(LayoutInflater.from(this).inflate(R.layout.include_base_title, null))
    // bgBg is passed on so the status bar colour matches the title background.
    if (immer) immer(bgBg = bgBg)
    if (!title.isNullOrEmpty()) binding.titleText.text = title
    if (bgBg != 0) binding.mTitle.setBackgroundResource(bgBg)
    //左侧
    if (showLeft) {
        // A given leftView wins. Otherwise an ImageView shows leftImg, or nav_back when leftImg is
        // 0.
        val leftVieww = leftView ?: ImageView(this).apply {
            setImageResource(if (leftImg != 0) leftImg else R.mipmap.nav_back)
        }
        (onLeftListener ?: View.OnClickListener {
            onBackPressed()
        }).run {
            binding.leftParent.setNoDouble(listener = this)
        }

        binding.leftParent.addView(leftVieww, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    //右侧
    if (rightView != null) {
        // The view's own layout params are kept if it has them; otherwise it is centred at wrap
        // size.
        binding.rightParent.addView(rightView, rightView.layoutParams ?: FrameLayout.LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        // Without a listener, the right container gets no click handler.
        onRightListener?.run {
            binding.rightParent.setNoDouble(listener = this)
        }
    }

    //中间
    if (centerView != null) {
        binding.centerParent.addView(centerView, centerView.layoutParams ?: FrameLayout.LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    return binding
}

/****
 * 如果是fragment则需要是baseFragment，布局中必须包含id为lib_statusHeight的view
 * @param needView true的话，需要统一的布局使用
 * @param bgBg 颜色
 */
fun Fragment.immer(
    needView: Boolean = true,
    @ColorRes bgBg: Int = R.color.white,
    im: ((ImmersionBar) -> ImmersionBar)? = null
) {
    // A spacer is found only for a BaseFragment with needView set; otherwise no top margin is
    // applied.
    val statusBarHeight = if (needView && this is BaseFragment) mView.findViewById<View>(
        R.id.lib_statusHeight
    ) else null
    with(ImmersionBar.with(this@immer)) {
        statusBarDarkFont(true)
        if (needView) statusBarColor(bgBg)
        statusBarHeight?.run {
            titleBarMarginTop(this)
        }
        // The value that im returns is the one init is called on, so im must return a configured
        // builder.
        im?.invoke(this) ?: this
    }.init()
}

/****
 * 如果是activity则需要是baseActivity，布局中必须包含id为lib_statusHeight的view
 * @param needView true的话，需要统一的布局使用
 * @param bgBg 颜色
 */
fun Activity.immer(
    darkFont: Boolean = true, needView: Boolean = true,
    @ColorRes bgBg: Int = R.color.white, topView: View? = null, immersive: Boolean = false,
    im: ((ImmersionBar) -> ImmersionBar)? = null
) {
    // topView, when given, replaces the lookup of lib_statusHeight.
    val statusBarHeight =
        (topView ?: if (needView && this is BaseActivity) this.findViewById<View>(R.id.lib_statusHeight) else null)
    if (immersive && this is BaseActivity) {
        // New ConstraintLayout params drop any constraints the content view had, leaving it at
        // match_parent in both directions.
        findViewById<View>(R.id.lib_viewContent).layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT)
    }
    if (!needView) {
        // The safe call skips layouts that have no spacer view.
        findViewById<View>(R.id.lib_statusHeight)?.showGONE()
    }
    with(ImmersionBar.with(this@immer)) {
        statusBarDarkFont(darkFont)
        if (needView) statusBarColor(bgBg)
        statusBarHeight?.run {
            titleBarMarginTop(this)
        }
        im?.invoke(this) ?: this
    }.init()

}
