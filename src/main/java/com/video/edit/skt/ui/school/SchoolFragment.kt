/*
 * Loads the school categories and creates one tab and one ViewPager2 page per category, each page
 * being a SchoolSonFragment for that category's id. Loading state is shown through mBind.state.
 * The pager adapter and the MagicIndicator tabs are sized from the same list, so tab indices match
 * page positions.
 */
package com.video.edit.skt.ui.school

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.databinding.FragmentSourceBinding
import com.video.edit.skt.getTabView
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.custom.MyCommonNavigator

class SchoolFragment : BaseVbFragment<FragmentSourceBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(tag: Any?) {



        this.get {
            setStateView(mBind.state)
        }.schoolTypeList {
            onSuccess { categories ->
                mBind.vp.adapter = object : FragmentStateAdapter(  this@SchoolFragment) {
                    override fun getItemCount() = categories.count()
                    // FragmentStateAdapter calls this lazily, creating a page only when it is
                    // needed.
                    override fun createFragment(position: Int): SchoolSonFragment = SchoolSonFragment.launch(categories[position].id)
                }

                mBind.mMagicIndicator.getTabView(object : MyCommonNavigator() {
                    override fun countSize(): Int = categories.count()
                    override fun titleName(index: Int): String = categories[index].name
                }, mBind.vp)
            }
        }
    }

}
