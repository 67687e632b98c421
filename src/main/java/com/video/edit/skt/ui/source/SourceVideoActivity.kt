/*
 * Shows a SourceFragment in the fl container under a title bar, passing justShowVideo as true in
 * its arguments.
 */
package com.video.edit.skt.ui.source

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.pelvotor.start.set
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivitySearchBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity

/**
 * 在线素材
 */
class SourceVideoActivity : MyBaseVbActivity<ActivitySearchBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = Bundle().apply {
            set("justShowVideo", true)
        }
        val option = SourceFragment()
        option.arguments = bundle

        // replace swaps out whatever fragment is in fl, so the page holds a single SourceFragment.
        FragmentUtils.replace(
            supportFragmentManager,
            option,
            R.id.fl
        )


    }

    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("在线素材")
    }


}
