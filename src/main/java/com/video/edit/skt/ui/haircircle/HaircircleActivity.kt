/*
 * Loads category type 2, puts a synthetic first entry in front of it and uses that one list for
 * both the tab indicator and the ViewPager2, so tab index and page index always point at the same
 * category. Each page is a HaircircleFragment that receives its category's id as an argument.
 */
package com.video.edit.skt.ui.haircircle

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvotor.start.set
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.getTabView
import com.video.edit.skt.databinding.ActivityHaircircleBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.http.entity.CategoryBean
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.custom.MyCommonNavigator

class HaircircleActivity : MyBaseVbActivity<ActivityHaircircleBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initTitle(): IncludeBaseTitleBinding? {
        return createTitle("发圈素材")
    }

    override fun initData(tag: Any?) {
        get().materialCategoryAll(2) {
            // The inserted entry has an empty id, so the first page's fragment gets "" as its id
            // and tab 0 does not come from the server list.
            it.add(0,CategoryBean("","全部"))
            val mMagicIndicator = mBind.mMagicIndicator
            mMagicIndicator.getTabView(object : MyCommonNavigator() {
                override fun countSize(): Int {
                    return it.size
                }

                override fun titleName(position: Int): String {
                    return it[position].name
                }

            },mBind.vp)

            // The indicator and this adapter both read it.size and it[position] from the same
            // list, which keeps their counts and order in step.
            mBind.vp.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return it.size
                }

                override fun createFragment(position: Int): HaircircleFragment {
                    val fragment = HaircircleFragment()
                    val bundle = Bundle()
                    // The key "id" must match the argument read by HaircircleFragment's id
                    // delegate, or the fragment falls back to its default.
                    bundle["id"] = it[position].id
                    fragment.arguments = bundle
                    return fragment
                }
            }
        }
    }
}
