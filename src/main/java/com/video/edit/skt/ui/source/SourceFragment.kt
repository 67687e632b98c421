/*
 * Shows a pager of material lists and a three-level filter panel over it. Two index arrays hold
 * the filter state: shaiXuan is the applied filter and shaiXuanCheck is a draft edited in the
 * panel. The ok button copies the draft into the applied filter, and closing the panel any other
 * way throws the draft away. initData loads the categories once and fills the top bar rv and the
 * panel grids rv1 to rv3, all drawn through setItemStatus. updateData turns the applied indices
 * into ids and posts them to the activity-scoped SourceViewModel, so every page sees the same
 * filter.
 */
package com.video.edit.skt.ui.source

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FragmentUtils
import com.coorchice.library.SuperTextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addType
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.getModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.pelvotor.start.argument
import com.pelvotor.start.set
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.showGONE
import com.weldarel.mylibrary.ext.showINVISIBLE
import com.weldarel.mylibrary.ui.vb.BaseVbFragment
import com.video.edit.skt.R
import com.video.edit.skt.databinding.FragmentSourceNewBinding
import com.video.edit.skt.getTabView
import com.video.edit.skt.http.entity.CategoryBean
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.custom.MyCommonNavigator
import com.video.edit.skt.util.AppBusUtil

class SourceFragment : BaseVbFragment<FragmentSourceNewBinding>(), FragmentUtils.OnBackClickListener {
    private val viewModel: SourceViewModel by activityViewModels()
    /**
     * Applied indices: slot 0 is the top-level category in rv and rv1, slot 1 is its child in rv2,
     * and slot 2 is the usage entry in rv3.
     */
    internal val shaiXuan = arrayOf(0, 0, 0)
    /**
     * Draft copy of shaiXuan, changed only by the panel grids and by reset.
     */
    internal val shaiXuanCheck = arrayOf(0, 0, 0)

    // 是否单独显示视频列表，不显示其他样式的数据
    private val justShowVideo by argument(false)
    /**
     * With justShowVideo set there is one title, so the pager has a single video page and the tab
     * indicator is hidden but still takes its space.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val titleArray = mutableListOf<String>()
        titleArray.add("视频")
        if (justShowVideo.not()) {
            titleArray.add("海报")
            titleArray.add("文章")
            mBind.mMagicIndicator.getTabView(object : MyCommonNavigator(12f, 15f) {
                override fun countSize() = titleArray.size

                override fun titleName(index: Int): String {
                    return titleArray[index]
                }
            }, mBind.vp)
        } else {
            mBind.mMagicIndicator.showINVISIBLE()
        }


        // A limit of 3 covers every page, so all pages stay alive while the user switches tabs.
        mBind.vp.offscreenPageLimit = 3
        mBind.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titleArray.size
            }

            // The video page always gets justShowVideo as true, whatever this fragment's own flag
            // is.
            override fun createFragment(position: Int): SourceSonFragment {
                return when (position) {
                    0 -> {
                        val fragment = SourceVideoFragment()
                        val bundle = Bundle()
                        bundle.set("justShowVideo", true)
                        fragment.arguments = bundle
                        fragment
                    }
                    1 -> {
                        SourcePosterFragment()
                    }
                    else -> {
                        SourceArticleFragment()
                    }
                }
            }
        }


        mBind.rightText.onClick {
            updateSelectView()
        }
        // Reset changes only the draft; the applied filter and the lists stay the same until ok.
        // rv2 is refilled with the children of top-level entry 0.
        mBind.reset.onClick {
            shaiXuanCheck[0] = 0
            shaiXuanCheck[1] = 0
            shaiXuanCheck[2] = 0
            mBind.rv1.adapter?.notifyDataSetChanged()
            val rv1Models = mBind.rv1.getModels()
            val single = rv1Models?.get(shaiXuanCheck[0])
            if (single is CategoryBean) {
                mBind.rv2.setModels(single.children)
            }
            mBind.rv3.adapter?.notifyDataSetChanged()
        }
        mBind.svBack.onClick {
            updateSelectView()
        }
        // The draft already equals the applied filter when updateSelectView runs, so that call
        // does not refresh the lists, and notifyRv has to be called here.
        mBind.ok.onClick {
            shaiXuan[0] = shaiXuanCheck[0]
            shaiXuan[1] = shaiXuanCheck[1]
            shaiXuan[2] = shaiXuanCheck[2]
            updateData()
            updateSelectView()
            notifyRv()
        }
    }

    /**
     * Toggles the panel. If the draft differs from the applied filter, the draft is restored and
     * the grids are redrawn, so unconfirmed picks are lost.
     */
    private fun updateSelectView() {
        val isShown = mBind.sv.isShown
        mBind.sv.showGONE(isShown.not())
        if (shaiXuanCheck[0] != shaiXuan[0] || shaiXuanCheck[1] != shaiXuan[1] || shaiXuanCheck[2] != shaiXuan[2]) {
            shaiXuanCheck[0] = shaiXuan[0]
            shaiXuanCheck[1] = shaiXuan[1]
            shaiXuanCheck[2] = shaiXuan[2]
            notifyRv()
        }
    }

    private fun notifyRv() {
        // Keeps the top bar in line with a top-level choice made in the panel.
        mBind.rv.scrollToPosition(shaiXuan[0])
        mBind.rv.bindingAdapter?.notifyDataSetChanged()
        mBind.rv1.bindingAdapter?.notifyDataSetChanged()
        val rv1Models = mBind.rv1.getModels()
        val single = rv1Models?.get(shaiXuan[0])
        if (single is CategoryBean) {
            mBind.rv2.setModels(single.children)
        }
        mBind.rv3.bindingAdapter?.notifyDataSetChanged()

    }

    /**
     * Builds three fixed usage entries for rv3, then changes the loaded list in place. For
     * example, a result of [A, B] becomes [全部, A, B], and A's children begin with an entry
     * carrying A's own id.
     */
    override fun initData(tag: Any?) {
        get().materialCategoryAll(1) {
            val tasks = ArrayList<CategoryBean>()
            tasks.add(CategoryBean("", "全部", ArrayList()))
            tasks.add(CategoryBean("1", "使用过", ArrayList()))
            tasks.add(CategoryBean("2", "未使用过", ArrayList()))

            // This new top entry also passes through the loop, so its children hold one entry, and
            // that is what rv2 shows at first.
            it.add(0, CategoryBean("", "全部"))
            it.forEach { bean ->
                if (bean.children == null) {
                    bean.children = ArrayList()
                }
                bean.children?.add(0, CategoryBean(bean.id, "全部"))
            }
            // rv and rv1 get the same list instance, so their indices match, and updateData reads
            // only rv.
            setRecyclerViewData(it)
            setRecyclerViewData(it, mBind.rv1, 0, object : ItemSelectListener {
                override fun getSelectIndex(): Int {
                    return shaiXuanCheck[0]
                }

                // A new top level starts the child draft again at index 0 and reloads rv2 with
                // that category's children.
                override fun click(index: Int, data: CategoryBean) {
                    shaiXuanCheck[0] = index
                    shaiXuanCheck[1] = 0
                    mBind.rv2.setModels(data.children)

                }
            })
            setRecyclerViewData(it[0].children!!, mBind.rv2, 1, object : ItemSelectListener {
                override fun getSelectIndex(): Int {
                    return shaiXuanCheck[1]
                }

                override fun click(index: Int, data: CategoryBean) {
                    shaiXuanCheck[1] = index
                }
            })
            setRecyclerViewData(tasks, mBind.rv3, 2, object : ItemSelectListener {
                override fun getSelectIndex(): Int {
                    return shaiXuanCheck[2]
                }

                override fun click(index: Int, data: CategoryBean) {
                    shaiXuanCheck[2] = index
                }
            })
        }
    }

    /**
     * The horizontal bar applies a choice at once, without the panel, and resets the child index
     * to 0.
     */
    private fun setRecyclerViewData(datas: List<CategoryBean>) {
        mBind.rv.linear().setup {
            addType<CategoryBean>(R.layout.item_select2)
            onBind {
                setItemStatus(this, this@setup, object : ItemSelectListener {
                    override fun getSelectIndex(): Int {
                        return shaiXuan[0]
                    }

                    override fun click(selectItem: Int, data: CategoryBean) {

                        // The bar scrolls 45dp toward the new item. Moving from index 3 to 1 gives
                        // -45dp, which scrolls left.
                        val smoothScrollDx = if (shaiXuan[0] > selectItem) {
                            -ConvertUtils.dp2px(45f)
                        } else {
                            ConvertUtils.dp2px(45f)
                        }
                        mBind.rv.smoothScrollBy(smoothScrollDx, 0)
                        shaiXuan[0] = selectItem
                        shaiXuan[1] = 0
                        updateData()
                    }
                })
            }
        }.setModels(datas)
    }

    /**
     * 渲染条件列表
     */
    private fun setRecyclerViewData(datas: List<CategoryBean>, recyclerView: RecyclerView, level: Int = 0, listener: ItemSelectListener) {
        // Four-column grid. The listener decides which draft slot the grid reads and writes.
        recyclerView.grid(4).setup {
            addType<CategoryBean>(R.layout.item_select)
            onBind {
                setItemStatus(this, this@setup, listener)
            }
        }.setModels(datas)
    }

    /**
     * 设置每一项是否被选中的状态
     */
    internal fun setItemStatus(
        bindingViewHolder: BindingAdapter.BindingViewHolder,
        bindingAdapter: BindingAdapter,
        selectListener: ItemSelectListener
    ) {
        val view = bindingViewHolder.findView<SuperTextView>(R.id.tv)
        val localMedia: CategoryBean = bindingViewHolder.getModel()
        view.text = localMedia.name
        val textColorId: Int
        val borderColorId: Int
        val bgColorId: Int
        // An item counts as selected when its model position equals the listener's current index.
        if (selectListener.getSelectIndex() == bindingViewHolder.modelPosition) {
            // 选中颜色
            textColorId = R.color.white
            borderColorId = R.color.key_color
            bgColorId = R.color.key_color
        } else {
            textColorId = R.color.c_3
            borderColorId = R.color.c_E0E0E0
            bgColorId = R.color.transparent
        }
        view.setTextColor(getColor(textColorId))
        view.setSolid(getColor(bgColorId))
        view.setStrokeColor(getColor(borderColorId))
        view.setOnClickListener {
            // Tapping the selected item does nothing. The old index is redrawn before click
            // changes it, and then the new position is redrawn.
            if (selectListener.getSelectIndex() != bindingViewHolder.modelPosition) {
                bindingAdapter.notifyItemChanged(selectListener.getSelectIndex())
                selectListener.click(bindingViewHolder.modelPosition, localMedia)
                bindingAdapter.notifyItemChanged(bindingViewHolder.modelPosition)
            }
        }
    }

    override fun observeUi(owner: LifecycleOwner) {
        // 切换底部导航
        AppBusUtil.changeMainTab().observe(owner) {
            if (it.index == 1) {
                mBind.vp.setCurrentItem(it.other, false)
            }
        }

        // 首页模板点击: materialId is the group's category, chosen as the top bar does; materialType
        // 1 video, 3 poster, 2 article is page 0, 1, 2. Home posts changeMainTab(1, 0) right after,
        // so the page is set once that has run.
        AppBusUtil.getHomePolish().observe(owner) { p ->
            val index = mBind.rv.getModels()?.indexOfFirst { (it as CategoryBean).id == p.materialId } ?: -1
            if (index >= 0) {
                shaiXuan[0] = index
                shaiXuan[1] = 0
                updateData()
                notifyRv()
            }
            mBind.vp.post { mBind.vp.setCurrentItem(if (p.materialType == 3) 1 else if (p.materialType == 2) 2 else 0, false) }
        }

    }

    /**
     * Resolves the applied indices to ids. With shaiXuan [1, 0, 2], second is A's prepended child
     * carrying A's id, and third is the rv3 entry with id "2", so SourceChangeData(A.id, "2") is
     * posted.
     */
    fun updateData() {
        val models = mBind.rv.getModels()
        val first = models?.get(shaiXuan[0]) as CategoryBean
        val second = first.children?.get(shaiXuan[1]) as CategoryBean
        var categoryId = second.id
        val rv3Models = mBind.rv3.getModels()
        val third = rv3Models?.get(shaiXuan[2]) as CategoryBean
        var use = third.id
        viewModel.checkType.postValue(SourceChangeData(categoryId, use))
    }


    /**
     * A hidden fragment leaves the back press alone. An open panel is closed, which drops the
     * draft, and the press is consumed.
     */
    override fun onBackClick(): Boolean {
        if (isHidden) {
            return false
        }
        return if (mBind.sv.visibility == View.VISIBLE) {
            updateSelectView()
            true
        } else {
            false
        }
    }

}
