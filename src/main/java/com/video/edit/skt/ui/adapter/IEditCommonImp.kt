/*
 * Handles edit mode for list rows by showing or hiding each row's del view and wiring that view to
 * a delete dialog. setEDitOpenManager stores the flag that bind reads on each full bind. playLoad
 * returns a handler that toggles the same view from a Boolean payload without a full rebind.
 * setEditDel must be called before the dialog's callback runs; otherwise the deletion is not
 * reported.
 */
package com.video.edit.skt.ui.adapter

import android.view.View
import com.drake.brv.BindingAdapter
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.dialog.DeleteArticleDialog
import com.video.edit.skt.http.entity.ArticleListEntity
import com.video.edit.skt.http.entity.PosterListEntity
import com.video.edit.skt.http.entity.VideoListEntity

class IEditCommonImp : IEditCommon {
    /**
     * 编辑状态
     */
    private var openManager = false

    /**
     * 编辑状态
     */
    override fun setEDitOpenManager(isEDitOpenManager: Boolean) {
        this.openManager = isEDitOpenManager
    }

    /**
     * 局部刷新(payload)时更新删除按钮显示
     */
    override fun playLoad(): BindingAdapter.BindingViewHolder.(Any) -> Unit {
        return { playload ->
            if (playload is Boolean) {
                val findView = findView<View>(R.id.del)
                findView?.apply {
                    visibility = if (playload) View.VISIBLE else View.GONE
                }
            }
        }
    }


    /**
     * 数据绑定
     */
    override fun bind(viewHolder: BindingAdapter.BindingViewHolder) {
        val findView = viewHolder.findView<View>(R.id.del)
        findView?.apply {
            visibility = if (openManager) View.VISIBLE else View.GONE
        }

        // The model is read when the del view is tapped, not at bind time, so a recycled holder
        // reports the item it currently shows.
        findView?.setNoDouble {
            val any = viewHolder._data
                    as? VideoListEntity ?: viewHolder._data
                    as? PosterListEntity ?: viewHolder._data
                    as? ArticleListEntity
            DeleteArticleDialog(viewHolder.context) {
                val arrayList: ArrayList<String> = ArrayList()
                // The list holds one id, or stays empty when the model is none of the three entity
                // types.
                when (any) {
                    is PosterListEntity -> arrayList.add(any.id)
                    is VideoListEntity -> arrayList.add(any.id)
                    is ArticleListEntity -> arrayList.add(any.id)
                }
                // modelPosition lets the receiver find the row among the adapter's models.
                editDel?.invoke(arrayList, viewHolder.modelPosition)
            }.show()
        }
    }

    /**
     * 删除回调
     */
    private var editDel: ((List<String>, Int) -> Unit)? = null
    override fun setEditDel(del: (List<String>, Int) -> Unit) {
        this.editDel = del
    }

}
