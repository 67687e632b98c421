/*
 * Builds and immediately shows a near-full-width notice dialog saying export failed, with the
 * message in the theme colour. Both buttons only dismiss it.
 */
package com.video.edit.skt.ui.mine

import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.SpanUtils
import com.pritedex.kotlin.onClickNoMul
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ui.vb.BaseVbDialog
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogMyChooseBinding
import androidx.fragment.app.FragmentActivity

class VIPHintDialog(windowContext: FragmentActivity) :
    BaseVbDialog<DialogMyChooseBinding>(windowContext) {

    init {
        setWidth(0.98f)
        SpanUtils.with(dBind.content)
            .append("无法导出，请稍后")
            .setSpans(ForegroundColorSpan(getColor(R.color.theme_color)))
            .create()
        dBind.topBg.setImageResource(R.mipmap.bg_windows_vip)
        dBind.itemCancel.onClickNoMul { dismiss() }
        dBind.itemEnsure.onClickNoMul { dismiss() }
        // Because show() runs in init, constructing the dialog is enough to display it.
        show()
    }



}
