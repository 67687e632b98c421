/*
 * Rows of the follow-up phrase dialog (dialog_add_follow_layout_item): one saved phrase each.
 */
package com.video.edit.skt.card.dialogs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.edit.skt.R

class ShowAddFollowUpDialogRvAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.dialog_add_follow_layout_item_tv, item)
    }
}
