/*
 * Builds a subscription screen where a three-page pager of source fragments sits under a row of
 * the user's subscribed category tabs, with a horizontal list of sub-categories below. initData
 * loads the subscription list, reorders it into ids and filters the selected entries into
 * userTabList. setSelectedNewTag is the single path for changing the top tab: it records the index
 * and id, resets the sub-category choice and shows that tab's children. Every choice, top tab or
 * sub-category, posts a SourceChangeData to the shared SourceViewModel. The more button opens a
 * dialog whose callback rebuilds the tabs and tries to keep the previous tab selected by its id.
 */
package com.video.edit.skt.ui.subscribe

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.ConvertUtils
import com.coorchice.library.SuperTextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.pelvotor.start.set
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.R
import com.video.edit.skt.getTabView
import com.video.edit.skt.databinding.ActivitySubscribeBinding
import com.video.edit.skt.http.entity.CategoryBean
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.base.MyBaseVbActivity
import com.video.edit.skt.ui.custom.MyCommonNavigator
import com.video.edit.skt.ui.custom.ThreeNavigator
import com.video.edit.skt.ui.search.SearchActivity
import com.video.edit.skt.ui.source.SourceArticleFragment
import com.video.edit.skt.ui.source.SourceChangeData
import com.video.edit.skt.ui.source.SourcePosterFragment
import com.video.edit.skt.ui.source.SourceVideoFragment
import com.video.edit.skt.ui.source.SourceViewModel
import com.video.edit.skt.util.KvUserInfo

import net.lucode.hackware.magicindicator.MagicIndicator

class SubscribeActivity : MyBaseVbActivity<ActivitySubscribeBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBind.vp.isUserInputEnabled = true
        // With three pages and a limit of 3, all fragments stay created once built, so none is
        // recreated while swiping.
        mBind.vp.offscreenPageLimit = 3
        mBind.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = when (position) {
                    0 -> {
                        SourceVideoFragment() // 视频
                    }
                    1 -> {
                        SourcePosterFragment()
                    }
                    else -> SourceArticleFragment()
                }
                // Every page is told not to load lazily, so each fragment can react to checkType
                // posts even while it is off screen.
                fragment.arguments = Bundle().apply {
                    set("loadLazy", false)
                }
                return fragment
            }
        }
        mBind.mMagicIndicator.apply {
            getTabView(object : MyCommonNavigator() {
                override fun countSize(): Int {
                    return userTabList.size
                }

                override fun titleName(index: Int): String {
                    return userTabList[index].name
                }

                // The click path passes true, so setSelectedNewTag does not call onPageSelected on
                // the indicator again.
                override fun onClick(index: Int) {
                    setSelectedNewTag(index,true)
                }

            })
        }

        mBind.rv.linear(RecyclerView.HORIZONTAL).setup {
            addType<CategoryBean> { R.layout.item_select2 }
            onBind {
                findView<SuperTextView>(R.id.tv).apply {
                    val model = getModel<CategoryBean>()
                    text = model.name
                    // A row is highlighted only when its adapter position equals selectSonIndex,
                    // so changing that field and rebinding the row is enough to move the
                    // highlight.
                    setTextColor(getColor(if (selectSonIndex == modelPosition) {
                        R.color.white }else R.color.c_3))
                    setSolid(getColor(if (selectSonIndex == modelPosition) {
                         R.color.key_color }else R.color.transparent))
                    setStrokeColor(getColor(if (selectSonIndex == modelPosition) {
                        R.color.key_color }else R.color.c_E0E0E0))
                    setOnClickListener {
                        if(selectSonIndex != modelPosition){
                            // Scrolls 45dp toward the tapped item, for example from selected 3 to
                            // tapped 1 it scrolls by minus 45dp in pixels.
                            val scroll = if(selectSonIndex > modelPosition){
                                -ConvertUtils.dp2px(45f)
                            }else{
                                 ConvertUtils.dp2px(45f)
                            }
                            mBind.rv.smoothScrollBy(scroll,0)
                            // The old row is rebound before the index changes and the new row
                            // after, so both rows redraw with the right colours.
                            notifyItemChanged(
                                selectSonIndex
                            )
                            selectSonIndex = modelPosition
                            notifyItemChanged(
                                selectSonIndex
                            )
                            // Posts the child's own id; the first child shares its parent's id, so
                            // choosing it posts the same id as the whole tab.
                            viewModel.checkType.postValue(SourceChangeData(model.id, null))
                        }
                    }
                }
            }
        }

    }

    /**
     * Position and id of the current top tab; the id lets the selection survive a reordered tab
     * list.
     */
    internal var lastTabIndex = 0
    /**
     * Selected row in the sub-category list, reset to 0 on every tab change.
     */
    internal var selectSonIndex = 0
    internal val viewModel: SourceViewModel by viewModels()
    internal val userTabList = mutableListOf<CategoryBean>()
    override fun initData(tag: Any?) {
        get().subscribeUserList {
            // The entry matching the user's own category goes first and is forced selected; the
            // others keep their order and flags.
            it.forEach { item->
                when(item.id){
                    userCategoryId->{
                        // Each parent gets an extra first child with its own id, so the first
                        // sub-category stands for the whole tab.
                        item.children?.add(0,CategoryBean(item.id,"全部"))
                        item.setSelected(true)
                        ids.add(0,item)
                    }
                    else ->{
                        item.children?.add(0,CategoryBean(item.id,"全部"))
                        ids.add(item)
                    }
                }

            }
            initCheckList()
            setSelectedNewTag(0,false)
            viewModel.checkType.postValue(SourceChangeData(userTabList[0].id, null))
            mBind.more.setNoDouble {
                mDialog.show(ids)
            }
        }
    }

    /**
     * Rebuilds userTabList from ids in order, keeping only selected entries, then refreshes the
     * indicator.
     */
    internal fun initCheckList() {
        userTabList.clear()
        ids.forEach {
            if(it.isSelected()){
                userTabList.add(it)
            }
        }
        mBind.mMagicIndicator.navigator!!.notifyDataSetChanged()
    }
    private val mDialog: SubscribeDialog by lazy {
        // Runs after the dialog edits the isSelected flags in ids.
        SubscribeDialog(mActivity){
            initCheckList()
            var selectIndexCheck:Boolean = false
            // If the last tab is found at a new index it is reselected there; for example tabs A,
            // B, C with B chosen, and A removed, B moves to index 0.
            userTabList.forEachIndexed { index, item ->
                when(lastTabIndexId){
                    item.id -> {
                        if(lastTabIndex != index){
                            setSelectedNewTag(index,false)
                        }
                        selectIndexCheck = true
                    }
                }
            }
            // When the last tab's id is no longer in the list, the first tab is chosen.
            if(!selectIndexCheck){
                setSelectedNewTag(0,false)
            }

        }
    }

  internal  fun setSelectedNewTag(index:Int,dianJi:Boolean) {
        lastTabIndex = index
        lastTabIndexId = userTabList[index].id
        viewModel.checkType.postValue(SourceChangeData(lastTabIndexId, null))
        // Sub-category choice goes back to the first child, which carries the parent's id.
        selectSonIndex = 0
        mBind.rv.models = userTabList[index].children
      // Only calls from code move the indicator, since a tap has already updated it.
      if(!dianJi){
          mBind.mMagicIndicator.onPageSelected(index)
      }
    }
    private val ids = mutableListOf<CategoryBean>()
    /**
     * Read on first use from the stored user info.
     */
    private val userCategoryId by lazy {
        KvUserInfo.getUserInfo().category
    }
    internal var lastTabIndexId = ""

    override fun initTitle()=
        createTitle("", R.color.app_bg, right=rightView(),center=centerView())

    private fun rightView():View{
        return ImageView(mActivity).also {
            it.setImageResource(R.mipmap.ic_nav_zoom)
            it.setPadding(dp2px(13f),0,dp2px(13f),0)
            // setNoDouble wraps the click that opens the search screen.
            it.setNoDouble {
                startActivity(Intent(this, SearchActivity::class.java))
            }
        }
      }
    private fun centerView():View{
        return  MagicIndicator(mActivity).also {
            // This second indicator in the title uses ThreeNavigator and is tied to the pager,
            // separate from the category tabs in the layout.
            it.getTabView(ThreeNavigator(),mBind.vp)
        }
    }
}
