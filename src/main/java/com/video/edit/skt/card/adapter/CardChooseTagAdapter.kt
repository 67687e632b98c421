/*
 * Lists the tags suggested for the card (item_cardchoosetagadapter). A tag already in
 * chooseTagList shows its check mark and greyed text; tapping another one hands it to listener.
 */
package com.video.edit.skt.card.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.edit.skt.R

class CardChooseTagAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /** The tags chosen so far; the screen shares its own list here. */
    var chooseTagList: ArrayList<String> = ArrayList()
    var listener: ((String) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        val chosen = chooseTagList.contains(item)
        helper.setText(R.id.tvTag, item)
        helper.setTextColor(R.id.tvTag, Color.parseColor(if (chosen) "#999999" else "#333333"))
        helper.setVisible(R.id.ivCheck, chosen)
        helper.itemView.setOnClickListener(View.OnClickListener { listener?.invoke(item) })
    }
}
