/*
 * Lets the user pick which categories to subscribe to, as a grid of chips over the full category
 * list. Taps only change a pending selection; submit saves the chosen ids on the server and, once
 * that succeeds, writes the selection into the list's isSelected flags and calls onChange. Closing
 * the dialog leaves the flags untouched. At least one category must stay selected.
 */
package com.video.edit.skt.ui.subscribe

import androidx.fragment.app.FragmentActivity
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pritedex.base.util.UIHelper
import com.weldarel.mylibrary.dialog.setClickDismiss
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ui.vb.BaseVbDialog
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogSubscribeBinding
import com.video.edit.skt.databinding.ItemDialogSubscribeBinding
import com.video.edit.skt.http.entity.CategoryBean
import com.video.edit.skt.http.postBodyJson

class SubscribeDialog(private val activity: FragmentActivity, private val onChange: () -> Unit) :
    BaseVbDialog<DialogSubscribeBinding>(activity) {
    private var list: MutableList<CategoryBean> = mutableListOf()
    private val selected = mutableSetOf<String>()

    init {
        setWidth(0.9f).setClickDismiss(R.id.close)
        dBind.rv.grid(3).setup {
            addType<CategoryBean>(R.layout.item_dialog_subscribe)
            onBind {
                val tv = getBinding<ItemDialogSubscribeBinding>().tv
                val on = getModel<CategoryBean>().id in selected
                tv.text = getModel<CategoryBean>().name
                tv.setTextColor(getColor(if (on) R.color.white else R.color.txt_black))
                tv.setSolid(getColor(if (on) R.color.theme_color else R.color.gray2))
                tv.setNoDouble {
                    val id = getModel<CategoryBean>().id
                    if (!selected.remove(id)) selected.add(id)
                    notifyItemChanged(modelPosition)
                }
            }
        }
        dBind.submit.setNoDouble {
            if (selected.isEmpty()) {
                UIHelper.showToastShort("请至少选择一个分类")
                return@setNoDouble
            }
            val ids = list.map { it.id }.filter { it in selected }
            activity.postBodyJson { showLoadDialog = true }.subscribeSaveUserList(ids) {
                list.forEach { it.setSelected(it.id in selected) }
                onChange()
                dismiss()
            }
        }
    }

    /**
     * Shows every category of list, the currently subscribed ones already chosen.
     */
    fun show(list: MutableList<CategoryBean>) {
        this.list = list
        selected.clear()
        list.filter { it.isSelected() }.forEach { selected.add(it.id) }
        dBind.rv.models = list
        show()
    }
}
