/*
 * Lists the user's own videos in a paged list and lets them be deleted in a manage mode. The title
 * bar's right text view toggles that mode. Toggling relabels the view, passes the flag to the edit
 * delegate and rebinds the visible items. Deletion goes through the delegate to delData, which
 * removes the row only after the server call succeeds. Posting to the shared live data makes any
 * open instance reload from the first request.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.mutable
import com.pritedex.base.util.MyLiveData
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.notEmpty
import com.video.edit.skt.databinding.IncludeCommonBrvBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.http.postBodyJson
import com.video.edit.skt.ui.adapter.IEditCommon
import com.video.edit.skt.ui.adapter.IEditCommonImp
import com.video.edit.skt.ui.adapter.VideoListAdapter
import com.video.edit.skt.ui.base.MyBaseVbActivity

/**
 * 我的视频
 */
class MyVideoActivity : MyBaseVbActivity<IncludeCommonBrvBinding>(), IEditCommon by IEditCommonImp() {
    //刷新数据
    companion object {
        /**
         * Shared across instances: any value posted here makes each observing activity call
         * initData again.
         */
        val onDataChange = MyLiveData<Boolean>()
    }

    private var mAdapter:BindingAdapter? = null
    /**
     * False shows "管理", true shows "完成"; flipped only by the title view's click.
     */
    private var manage = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.brv.setPadding(13f.dp2px(), 0, 9f.dp2px(), 0)
        // Hands delData to the delegate as its delete callback, so deletions requested through the
        // edit layer end here.
        setEditDel(::delData)
        onDataChange.observe(this) {
            initData()
        }
    }

    override fun initTitle(): IncludeBaseTitleBinding? {
        val manageTv = TextView(this)
        manageTv.onClick {
            manage = !manage
            manageText(manageTv)
        }
        manageText(manageTv)
        manageTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        manageTv.setPadding(10f.dp2px(), 3f.dp2px(),
            10f.dp2px(), 3f.dp2px())
        manageTv.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            rightMargin = 13f.dp2px()
            leftMargin = 13f.dp2px()
        }
        return createTitle("我的视频",rightView = manageTv)
    }

    fun manageText(view: TextView) {
        view.text = if (manage) "完成" else "管理"
        setEDitOpenManager(manage)
        // Passes manage as the change payload, so rows can rebind just their mode; skipped while
        // the adapter is null or has no models.
        if (notEmpty(mAdapter?.models)) mAdapter?.notifyItemRangeChanged(0, mAdapter?.mutable?.size ?: 0, manage)
    }

    override fun initData(tag: Any?) {
        mBind.brv.init({
            get().userMaterialVidelList(mBind.brv.page, mBind.brv.limit, it)
        }, {
            // The adapter is stored here, so manageText refreshes nothing until the first load has
            // built it.
            mAdapter = VideoListAdapter(this@MyVideoActivity, it, 2, isFromMyVideo = true).get()
        }).start()
    }

    fun delData(ids:List<String>, position: Int) {
         postBodyJson().userMaterialVideoDel(ids){
             // Runs only in the success callback, so a failed delete leaves the row in place; an
             // emptied list switches the refresh layout to its empty view.
             mBind.brv.rv.mutable.removeAt(position)
             mAdapter?.notifyItemRemoved(position)
             if (mBind.brv.rv.mutable.size == 0) mBind.brv.prl.showEmpty()
         }
    }
}
