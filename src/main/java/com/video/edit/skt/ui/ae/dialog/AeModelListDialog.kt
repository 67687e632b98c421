/*
 * Shows a bottom-anchored dialog that loads up to 100 entries from getAeList, starting at offset
 * 0, into a horizontal list. The user picks one video-type entry, and the ensure button passes it
 * to onSelectedChangeListener. Selection state is split across two fields. currentCustomVideoInfo
 * holds the chosen model and can be preset by the caller. lastSelectedV is the marker view that is
 * currently lit. Binding and clicks keep the two in step so only one marker is selected.
 */
package com.video.edit.skt.ui.ae.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pritedex.base.jk.OnListener
import com.pritedex.base.util.UIHelper
import com.pritedex.base.vb.VbDialog
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClickNoMul
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.edit.skt.R
import com.video.edit.skt.databinding.DialogAeModelListBinding
import com.video.edit.skt.databinding.ItemAeModelListDialogBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo

class AeModelListDialog : VbDialog<DialogAeModelListBinding>() {
    override fun getDialogEnterExitAnimStyle() = R.style.Anim_Bottom_In

    override fun getGravity() = Gravity.BOTTOM

    var onSelectedChangeListener: OnListener<CustomVideoInfo>? = null
    /**
     * If set before the dialog is shown, the item with the same id starts out selected.
     */
    var currentCustomVideoInfo: CustomVideoInfo? = null
    /**
     * Remembered so that the next click can clear the previous marker.
     */
    private var lastSelectedV: View? = null

    override fun initUI() {
        b.btnClose.onClickNoMul {
            dismiss()
        }
        b.btnEnsure.onClickNoMul {
            // With no selection, the listener is still called and receives null.
            onSelectedChangeListener?.onListen(currentCustomVideoInfo)
            dismiss()
        }

        get().getAeList(0, 100) {
            onSuccess { data ->
                b.listRv.linear(RecyclerView.HORIZONTAL).setup {
                    addType<CustomVideoInfo> { R.layout.item_ae_model_list_dialog }
                    onBind {
                        val itemBinding = ItemAeModelListDialogBinding.bind(itemView)
                        val model = getModel<CustomVideoInfo>()
                        GlideUtil.instance().setConnerImage(mActivity, model.thumb, itemBinding.image, 6)
                        // Matches by id, so with no current selection every item binds as
                        // unselected.
                        itemBinding.selectV.isSelected =
                            if (currentCustomVideoInfo != null) currentCustomVideoInfo!!.id == model.id else false
                        if (itemBinding.selectV.isSelected) {
                            lastSelectedV = itemBinding.selectV
                        }
                        itemView.onClickNoMul {
                            // Non-video entries only show a toast and leave the current selection
                            // unchanged.
                            if (!model.isVideoType()) {
                                UIHelper.showToastShort("该模板不适用，请选择别的模板哦")
                                return@onClickNoMul
                            }
                            currentCustomVideoInfo = model
                            // Clearing the old marker before lighting this one keeps a single
                            // highlight.
                            lastSelectedV?.isSelected = false
                            itemBinding.selectV.isSelected = true
                            lastSelectedV = itemBinding.selectV
                        }
                    }
                }.models = data
            }
        }
    }
}
