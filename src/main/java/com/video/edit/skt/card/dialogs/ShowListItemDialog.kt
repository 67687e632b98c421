/*
 * Shows a bottom popup with one row per ShowListItemBean, highlights the checked row and reports
 * the tapped title through ChooseEndCallBack. The fillter list holds the selection state, so a
 * check made during one showing appears again the next time. Calling showDialog while the popup is
 * visible closes it instead, and disDialog relies on the PopupDialog stored by an earlier show.
 */
package com.video.edit.skt.card.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.edit.skt.R

class ShowListItemDialog (
        var paramentView: FrameLayout,
        var context: Activity,
        var fillter: List<ShowListItemBean> ){
    var mshowChooseEducationDialog: PopupDialog? = null
    var rootView: View? = null
    fun showDialog(view: View,  callback: ChooseEndCallBack) {
        if (null != mshowChooseEducationDialog) {
            if (mshowChooseEducationDialog!!.isShowing) {
                disDialog()
                return
            }
        }
        rootView =  LayoutInflater.from(context).inflate(R.layout.tab_popwindow_attachlist, null)
        mshowChooseEducationDialog = PopupDialog(paramentView, rootView)

        val recyclerView = rootView!!.findViewById<RecyclerView>(com.bridatix.common.R.id.recyclerView)
        // Each row shows its title. When isCheck is set the text uses the accent colour and the
        // check icon is visible; otherwise the text uses textFirst and the icon is hidden.
        val radarFilterAdapter = object :BaseQuickAdapter<ShowListItemBean, BaseViewHolder>(R.layout.tab_popwindow_item, fillter){
            @SuppressLint("ResourceAsColor")
            override fun convert(helper: BaseViewHolder, item: ShowListItemBean?) {
                helper.setText(R.id.tv_text, item!!.title)
                helper.setTextColor(R.id.tv_text,
                    if(item.isCheck){
                        mContext.resources.getColor(R.color.textcolorAccent)
                    }else{
                        mContext.resources.getColor(R.color.textFirst)
                    }
                )
                helper.setVisible(R.id.yesIv,  item.isCheck)
            }
        }
        // Report the tapped title and mark only that row as checked
        radarFilterAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    callback.chooseEndCallBack(radarFilterAdapter.data[position].title)
                    // Clearing every flag before setting the tapped one keeps at most one row
                    // checked. The callback has already run by this point, and the popup stays
                    // open after the tap.
                    for (item in radarFilterAdapter.data){
                        item.isCheck = false
                    }
                    radarFilterAdapter.data[position].isCheck = true
                    radarFilterAdapter.notifyDataSetChanged()
                }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = radarFilterAdapter
        mshowChooseEducationDialog!!.showBOTTOM(view)
    }

    /**
     * This throws if called before showDialog has ever run, because the field is still null.
     */
    fun disDialog() {
        mshowChooseEducationDialog!!.dismiss()
    }

    interface ChooseEndCallBack {
        fun chooseEndCallBack(chooseStr: String)
    }
    class ShowListItemBean(var title:String = ""){
        /**
         * A bean starts unchecked, so no row is highlighted until one is tapped or the caller sets
         * the flag.
         */
        var isCheck = false
    }
}
