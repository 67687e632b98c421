/*
 * Shows a bottom popup listing filter groups from the fillter list. The user can clear every
 * choice or confirm, and confirming passes the list back through ChooseEndCallBack. Each show
 * builds a new view and PopupDialog and stores them in the fields, so disDialog works only after a
 * first show. Calling show while the popup is visible closes it instead, so the same trigger opens
 * and closes it.
 */
package com.video.edit.skt.card.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.video.edit.skt.R
import com.video.edit.skt.card.adapter.CustomerFilterAdapter
import com.video.edit.skt.card.entity.FillterBean

class ShowFilterGodDialog(var paramentView: FrameLayout,  var context: Activity, fillter: List<FillterBean>) {
    var mshowChooseEducationDialog: PopupDialog? = null
    var rootView: View? = null
    var fillter = fillter
    /**
     * A call made while the popup is showing only dismisses it and returns, so a new view and
     * adapter are built only when the popup is closed or has never opened.
     */
    fun showFilterGodDialog( view: View, callback: ChooseEndCallBack) {
        if (null != mshowChooseEducationDialog) {
            if (mshowChooseEducationDialog!!.isShowing) {
                disDialog()
                return
            }
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_show_filter_god_layout, null)
        // Tapping the area outside the content closes the popup
        rootView!!.findViewById<View>(R.id.otherview).setOnClickListener {
            try {
                mshowChooseEducationDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mshowChooseEducationDialog = PopupDialog(paramentView, rootView)
        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.recyclerScreen)
        val radarFilterAdapter = CustomerFilterAdapter(R.layout.item_radar_filter, fillter)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = radarFilterAdapter
        // Reset sets act to 0 on every inner entry of every group and then redraws the list. The
        // popup stays open and nothing is reported until confirm is pressed.
        rootView!!.findViewById<TextView>(R.id.dialog_show_filter_god_layout_reset_bt).setOnClickListener(View.OnClickListener {
            for (item in radarFilterAdapter.data) {
                for(inbean in item.value){
                    inbean.act = 0
                }
            }
            radarFilterAdapter.notifyDataSetChanged()
            rootView!!.findViewById<TextView>(R.id.dialog_show_filter_god_layout_reset_bt).visibility = View.VISIBLE
            rootView!!.findViewById<TextView>(R.id.dialog_show_filter_god_layout_sure_bt).visibility = View.VISIBLE
        })
        rootView!!.findViewById<TextView>(R.id.dialog_show_filter_god_layout_sure_bt).setOnClickListener(View.OnClickListener {
            // Confirm hands over the fillter list as it now stands, including any reset, and then
            // closes the popup.
            callback.chooseEndCallBack(fillter)
            disDialog()
        })
        mshowChooseEducationDialog!!.showBOTTOM(view)
    }

    /**
     * This needs an earlier showFilterGodDialog call, because before that the field is null and
     * the !! throws.
     */
    fun disDialog() {
        mshowChooseEducationDialog!!.dismiss()
    }

    interface ChooseEndCallBack {
        fun chooseEndCallBack(fillter1: List<FillterBean>)
    }
}
