/*
 * Base activity for view-binding screens that passes activity results to MyUmengUtil after the
 * superclass has handled them, and holds at most one ProgressDialog at a time. Subclasses call
 * showProgressDialog first. The cancel-listener and progress setters only act on the dialog it
 * created and do nothing before that.
 */
package com.video.edit.skt.ui.base

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.pritedex.base.dialog.ProgressDialog
import com.pritedex.base.jk.OnSimpleListener
import com.weldarel.mylibrary.ui.vb.BaseVbActivity
import com.video.edit.skt.config.umeng.MyUmengUtil

abstract class MyBaseVbActivity<Vb : ViewBinding> : BaseVbActivity<Vb>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MyUmengUtil.onActivityResult(requestCode, resultCode, data)
    }

    private var progressDialog: ProgressDialog? = null
    val isProgressDialogShowing: Boolean
        get() = if (progressDialog != null) {
            progressDialog!!.isShowing
        } else false

    /**
     * 显示loading框
     */
    fun showProgressDialog(tip: String) {
        // Dismisses any earlier dialog before the field is replaced, so a second call does not
        // leave the old one on screen.
        hideProgressDialog()
        progressDialog = ProgressDialog.newInstance(tip, 100)
        progressDialog?.show(mActivity)
    }

    fun setProgressDialogCancelListener(onCancelListener: OnSimpleListener) {
        progressDialog?.setOnCancelListener(onCancelListener)
    }

    /**
     * 隐藏loading框
     */
    fun hideProgressDialog() {
        // The field still holds the dismissed dialog afterwards, so isProgressDialogShowing
        // depends on its isShowing rather than on a null check.
        progressDialog?.dismiss()
    }

    fun setProgressDialogProgress(progress: Int) {
        progressDialog?.showProgressDialog(progress)
    }
}
