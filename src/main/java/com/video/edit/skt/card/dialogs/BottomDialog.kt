/*
 * Base for dialogs pinned to the bottom of the screen: a subclass supplies the content through
 * buildView, and bottomDialogShow wraps it in a Dialog and sets gravity, background, size and
 * window animation before showing it. Calling bottomDialogShow while the dialog is visible closes
 * it instead, so the same call toggles it. isTransBg and mOnDismissListener are read only inside
 * bottomDialogShow, so set them before calling it.
 */
package com.video.edit.skt.card.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.video.edit.skt.R

/**
 * desc   : 底部弹窗，配合xml样式
 */
abstract class BottomDialog(var context: Context, var height: Int) {
    var bottomDialog: Dialog? = null
    var mOnDismissListener: DialogInterface.OnDismissListener? = null
    var dialogView: View?= null
    var TAG: String? = javaClass.name
    var isTransBg = true

    /**
     * 构建弹窗布局
     */
    abstract fun buildView(): View?

    /**
     * 显示弹窗
     */
    fun bottomDialogShow() {
        //防止弹窗重复启动
        if(bottomDialog != null && bottomDialog!!.isShowing){
            disDialog()
            return
        }
        // A new view and a new Dialog are built on every show, so nothing held in the previous
        // view carries over.
        dialogView = buildView()
        // 初始化Dialog
        bottomDialog = Dialog(context).apply { setContentView(dialogView!!) }
        bottomDialog!!.window?.setGravity(Gravity.BOTTOM)
        if (isTransBg) {
            bottomDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            bottomDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        // A height of 0 means wrap the content; any other value is a fixed height in pixels. Width
        // is full either way.
        if (height != 0) {
            bottomDialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, height)
        }else {
            bottomDialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        bottomDialog?.window?.setWindowAnimations(R.style.dialog_fullscreen_menu)
        bottomDialog?.setOnDismissListener(mOnDismissListener)
        try {
            bottomDialog!!.show()
        }catch (e:Exception){
            e.printStackTrace();
        }
    }

    fun disDialog() {
        try {
            if (bottomDialog != null) {
                bottomDialog!!.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
