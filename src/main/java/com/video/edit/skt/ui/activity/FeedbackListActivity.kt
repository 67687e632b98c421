/*
 * Shows a read-only list of past feedback entries. The shared brv container has refresh and
 * load-more turned off and loads once, starting from 0, through sysFeedbackCurrentList. Each
 * FeedbackBean becomes an item_feedback row that shows its creation time and description.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.databinding.IncludeCommonBrvBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.http.entity.FeedbackBean
import com.video.edit.skt.ui.base.MyBaseVbActivity

/**
 * 历史反馈
 */
class FeedbackListActivity : MyBaseVbActivity<IncludeCommonBrvBinding>() {
    override fun initTitle(): IncludeBaseTitleBinding {
        val mTitleView = createTitle("历史反馈", bgColorInt = R.color.app_bg)
        return mTitleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.brv.setBackgroundColor(com.weldarel.mylibrary.ext.getColor(R.color.app_bg))
        // Refresh and load-more are both turned off on prl, so gestures neither reload nor page
        // the list.
        mBind.brv.prl.setEnableRefresh(false)
        mBind.brv.prl.setEnableLoadMore(false)
        // onLoad passes its argument straight to sysFeedbackCurrentList. initView sets a linear
        // layout manager and registers FeedbackBean as the only item type.
        mBind.brv.init(0, onLoad = {
            get().sysFeedbackCurrentList(it)
        }, initView = {
            it.linear().setup {
                addType<FeedbackBean>(R.layout.item_feedback)
                // Each row reads its FeedbackBean and writes creationTime and description
                // unchanged into the two text views.
                onBind {
                    val item = getModel<FeedbackBean>()
                    findView<TextView>(R.id.time).text = item.creationTime
                    findView<TextView>(R.id.text).text = item.description
                }
            }
        }).start()
    }
}
