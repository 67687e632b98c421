/*
 * Shows a paged list under a title bar, with the list control filled from getAeList.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.video.edit.skt.databinding.IncludeCommonBrvBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.adapter.AeListAdapter
import com.video.edit.skt.ui.base.MyBaseVbActivity

class AeListActivity : MyBaseVbActivity<IncludeCommonBrvBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The padding is uneven: 13dp left, 10dp top, 9dp right and none at the bottom.
        mBind.brv.setPadding(dp2px(13f), dp2px(10f), dp2px(9f), 0)
    }

    override fun initTitle(): IncludeBaseTitleBinding? = createTitle(title = "一键成片")

    override fun initData(tag: Any?) {
        // The first lambda fetches a page using the list's own page and limit values; the second
        // builds the adapter. init must run before start, which begins loading.
        mBind.brv.init({get().getAeList(mBind.brv.page,mBind.brv.limit,it)}, { AeListAdapter(mActivity,it,2) })
        mBind.brv.start()
    }
}
