/*
 * Hosts one web fragment that loads the HttpMethods.customer address into the fl container, under
 * a title bar built by createTitle.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.pritedex.base.fragment.WebInsideFragment
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityServiceBinding
import com.video.edit.skt.http.HttpMethods
import com.video.edit.skt.ui.base.MyBaseVbActivity

class ServiceActivity : MyBaseVbActivity<ActivityServiceBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // replace swaps out any fragment already inside fl, so the container only ever holds this
        // web view.
        FragmentUtils.replace(supportFragmentManager, WebInsideFragment.launch("", HttpMethods.customer, ""), R.id.fl)
    }

    /**
     * The color resource is passed to createTitle along with the title text.
     */
    override fun initTitle(): IncludeBaseTitleBinding = createTitle("我的客服", R.color.c_FDEED8)
}
