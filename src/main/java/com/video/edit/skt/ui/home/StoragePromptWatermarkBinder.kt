/*
 * Shows the storage-permission explanation in the prompt dialog layout. On confirm, it saves the
 * read_external flag and dismisses the dialog, then opens RemoveWatermarkActivity instead of the
 * video editor.
 */
package com.video.edit.skt.ui.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.video.edit.skt.R
import com.video.edit.skt.util.MMKVUtil

internal class StoragePromptWatermarkBinder(private val fragment: HomeFragment) : OnBindView<CustomDialog>(R.layout.prompt_dialog) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val tv_title = v.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "存储权限使用说明"
        val tv_content = v.findViewById<TextView>(R.id.tv_content)
        tv_content.text = "获取存储权限用于访问相册。当前功能需选择图片、视频来进行编辑和保存。允许后，您可以通过手机系统设置进行管理。"
        val btn_affirm = v.findViewById<TextView>(R.id.btn_affirm)
        btn_affirm.setOnClickListener {
            MMKVUtil.putBoolean("read_external", true)
            dialog.dismiss()
            // The activity starts only while the fragment has an activity. If activity is null,
            // the flag is still saved and the dialog still closes, but nothing opens.
            fragment.activity?.let { it.startActivity(Intent(it, RemoveWatermarkActivity::class.java)) } }
    }
}
