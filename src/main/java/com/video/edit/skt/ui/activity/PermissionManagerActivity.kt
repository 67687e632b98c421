/*
 * Shows a titled screen whose fl container is filled with a new PermissionManagerFragment, using
 * the search screen's layout binding.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivitySearchBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity

class PermissionManagerActivity : MyBaseVbActivity<ActivitySearchBinding>() {
    override fun initTitle(): IncludeBaseTitleBinding {
        return createTitle(
            "授权管理",
            R.color.app_bg
        )
    }

    /**
     * Each call to initView replaces any fragment already in fl with a fresh instance.
     */
    override fun initView(savedInstanceState: Bundle?) {
        FragmentUtils.replace(
            supportFragmentManager,
            PermissionManagerFragment(),
            R.id.fl
        )
    }
}
