/*
 * Lists the user's system messages, newest pages loaded as the list scrolls. An unread message
 * shows a dot. Once the first page has loaded, every message is marked read on the server, so the
 * dot on the "mine" page goes away.
 */
package com.video.edit.skt.ui.mine

import android.os.Bundle
import android.view.ViewGroup
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.showGONE
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityMsgListBinding
import com.video.edit.skt.databinding.ItemMsgListBinding
import com.video.edit.skt.http.entity.MsgEntity
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.custom.BaseRefreshView

/**
 * 消息列表
 */
class MsgListActivity : MyBaseVbActivity<ActivityMsgListBinding>() {
    private var markedRead = false

    override fun initTitle(): IncludeBaseTitleBinding = createTitle("消息", bgColorInt = R.color.app_bg)

    override fun initView(savedInstanceState: Bundle?) {
        // The layout is an empty frame, so the refreshable list is added into it here.
        val brv = BaseRefreshView(this)
        mBind.root.addView(brv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        brv.init<MsgEntity>({ dsl ->
            get().msgList(brv.page, brv.limit, null) {
                dsl()
                onFinally {
                    if (!markedRead) {
                        markedRead = true
                        get().msgRead()
                    }
                }
            }
        }, {
            it.linear().setup {
                addType<MsgEntity>(R.layout.item_msg_list)
                onBind {
                    val item = getModel<MsgEntity>()
                    val b = getBinding<ItemMsgListBinding>()
                    b.tv1.text = "系统消息"
                    b.text.text = item.content
                    b.time.text = item.creationTime
                    b.point.showGONE(item.isRead != true)
                }
            }
        }).start()
    }
}
