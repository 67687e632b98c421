/*
 * Hosts a two-page search screen, a home page and a result page stacked in one container with only
 * one shown at a time. Both pages share the activity-scoped SearchViewModel. When its startSearch
 * value changes, the activity switches to results and retitles itself. Back from results returns
 * home before leaving.
 */
package com.video.edit.skt.ui.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FragmentUtils
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivitySearchBinding
import com.video.edit.skt.ui.base.MyBaseVbActivity

//搜索
class SearchActivity : MyBaseVbActivity<ActivitySearchBinding>() {
    //viewModel
    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Index into mFragments of the visible page: 0 home, 1 results.
     */
    private var curIndex = 0

    private val mTitle: IncludeBaseTitleBinding by lazy {
        createTitle("搜索", R.color.app_bg)
    }

    //---------------------Fragments
    private val mFragments: ArrayList<Fragment> by lazy {
        arrayListOf(SearchHomeFragment(), SearchResultFragment())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Adds both pages under distinct tags and shows the one at curIndex, initially the home
        // page.
        FragmentUtils.add(
            supportFragmentManager, mFragments, R.id.fl,
            arrayOf("SearchActivity1", "SearchActivity2"), curIndex
        )
    }

    override fun observeUi(owner: LifecycleOwner) {
        super.observeUi(owner)
        with(viewModel) {
            startSearch.observe(owner) {
                showCurrentFragment(1)
            }
        }
    }

    override fun initTitle(): ViewBinding {
        return mTitle
    }

    override fun onBackPressed() {
        if (curIndex == 1) {
            showCurrentFragment(0)
        } else {
            super.onBackPressed()
        }
    }

    private fun showCurrentFragment(index: Int) {
        // Skips repeat switches, so a new search while results are showing leaves the title and
        // visibility untouched.
        if (curIndex == index) return
        curIndex = index
        mTitle.titleText.text = if (curIndex == 0) "搜索" else "搜索结果"
        FragmentUtils.showHide(curIndex, mFragments)
    }
}
