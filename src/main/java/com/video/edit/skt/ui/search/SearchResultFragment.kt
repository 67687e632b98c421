/*
 * Shows search results as a three-page swipeable pager of video, poster and article lists, and
 * relays search terms into the list pages. Both view models are scoped to the activity, so the
 * search input and the pages share the same instances. A term arriving on
 * SearchViewModel.startSearch is copied to SourceViewModel.searchType. The tab indicator is bound
 * after the adapter is set.
 */
package com.video.edit.skt.ui.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvotor.start.set
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.databinding.FragmentSearchResultBinding
import com.video.edit.skt.getTabView
import com.video.edit.skt.ui.custom.ThreeNavigator2
import com.video.edit.skt.ui.source.SourceArticleFragment
import com.video.edit.skt.ui.source.SourcePosterFragment
import com.video.edit.skt.ui.source.SourceVideoFragment
import com.video.edit.skt.ui.source.SourceViewModel

class SearchResultFragment : BaseVbFragment<FragmentSearchResultBinding>() {
    private val viewModel by activityViewModels<SearchViewModel>()
    private val sourceViewModel by activityViewModels<SourceViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        mBind.vp.isUserInputEnabled=true
        // With only three pages, a limit of 3 keeps every page alive once it has been created.
        mBind.vp.offscreenPageLimit=3
        mBind.vp.adapter=object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // This count must match the branches below: 0 is video, 1 is poster, and any other
                // position is article.
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = when (position) {
                    0 -> {
                        SourceVideoFragment()
                    }
                    1 -> {
                        SourcePosterFragment()
                    }
                    else -> {
                        SourceArticleFragment()
                    }
                }
                val bundle=Bundle()
                // Every page gets loadLazy set to false, whatever its position.
                bundle["loadLazy"] = false
                fragment.arguments=bundle
                return fragment
            }
        }
        mBind.mMagicIndicator.getTabView(ThreeNavigator2(), mBind.vp)
    }

    override fun observeUi(owner: LifecycleOwner) {
        super.observeUi(owner)
        viewModel.startSearch.observe(owner) {
            // postValue delivers on the main thread later, so if several terms arrive before
            // dispatch, only the last one is seen.
            sourceViewModel.searchType.postValue(it)
        }
    }
}
