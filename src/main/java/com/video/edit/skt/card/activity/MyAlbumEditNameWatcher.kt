/*
 * Keeps a rename form's counter and confirm button in step with the typed text. Each change writes
 * the current length as "n/20". tvOk turns white on orange while text is present and grey on a
 * light background when the field is empty.
 */
package com.video.edit.skt.card.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.video.edit.skt.R

/**
 * Description:我的相册修改名称填写验证
 */
class MyAlbumEditNameWatcher(private val tvNameNum: TextView, private val tvOk: TextView, private val context: MyAlbumActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        tvNameNum.text = "${s!!.length}/20"
        if (s.isNotEmpty()) {
            tvOk.setTextColor(context.resources.getColor(R.color.white))
            tvOk.setBackgroundResource(R.drawable.shape_orange_90)
        } else {
            tvOk.setTextColor(context.resources.getColor(R.color.color_ACAFB4))
            tvOk.setBackgroundResource(R.drawable.shape_efefef_15)
        }

    }
}
