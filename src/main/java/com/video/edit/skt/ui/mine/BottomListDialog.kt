/*
 * Shows a full-width dialog at the bottom of the screen with two text options and reports which
 * one was tapped through the onclick callback.
 */
package com.video.edit.skt.ui.mine

import android.content.Context
import android.widget.TextView
import com.weldarel.mylibrary.dialog.JustDialog
import com.weldarel.mylibrary.dialog.customView
import com.weldarel.mylibrary.dialog.findView
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R

/**
 * 底部弹出列表
 */
open class BottomListDialog(windowContext: Context, titles: List<String>) :
    JustDialog(windowContext) {

    /**
     * Set this after construction, because init already shows the dialog. While it is null, taps
     * do nothing. It receives 0 for the first option and 1 for the second.
     */
    var onclick:((Int)->Unit)? = null

    init {
        customView(R.layout.dialog_bottom_list)
            .setWidth(1.0f)
            .setClickDismiss(R.id.cancel)
        // titles must hold at least two entries, since indexes 0 and 1 are read unconditionally.
        // Any extra entries are ignored.
        findView<TextView>(R.id.tv1).apply {
            text = titles[0]
            setNoDouble { onclick?.invoke(0) }
        }
        findView<TextView>(R.id.tv2).apply {
            text = titles[1]
            setNoDouble { onclick?.invoke(1) }
        }
        showBottom()
    }
}
