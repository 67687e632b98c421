/*
 * Lists the user's posters page by page and supports deleting them while in manage mode. It works
 * the same way as the article list: a title-bar toggle drives the shared edit helper and sends a
 * payload refresh to loaded rows. brv fetches pages of poster material and builds a
 * PosterListAdapter with type 2 and the DIY option turned on. delData is registered first and runs
 * when the helper asks for a row to be deleted.
 */
package com.video.edit.skt.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.notEmpty
import com.video.edit.skt.databinding.IncludeCommonBrvBinding
import com.video.edit.skt.http.get
import com.video.edit.skt.http.postBodyJson
import com.video.edit.skt.ui.adapter.IEditCommon
import com.video.edit.skt.ui.adapter.IEditCommonImp
import com.video.edit.skt.ui.adapter.PosterListAdapter
import com.video.edit.skt.ui.base.MyBaseVbActivity

class MyPosterActivity : MyBaseVbActivity<IncludeCommonBrvBinding>(), IEditCommon {
    /**
     * Delegate for manage mode and deletion; the four overrides at the end of the class only pass
     * calls through to it.
     */
    private val editCommon = IEditCommonImp()
    /**
     * Filled by the adapter factory during initData; toggles made before that leave it null and
     * skip the row refresh.
     */
    private var mAdapter : BindingAdapter? = null
    private var manage = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.brv.setPadding(dp2px(13f),0,dp2px(9f),0)
        // Hands delData to the helper, which calls it with the selected ids and the position of
        // the row to drop.
        setEditDel(::delData)
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        val manageView = TextView(this).also { manageView ->
            manageView.onClick {
                manage = !manage
                manageText(manageView)
            }
            // The initial call sets the label and tells the helper that manage mode is off before
            // the view is shown.
            manageText(manageView)
            manageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            manageView.setPadding(dp2px(10f),dp2px(3f),dp2px(10f),dp2px(3f))
            manageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                rightMargin = dp2px(13f)
                leftMargin = dp2px(13f)
            }
        }
        // The manage toggle is placed on the right of the title.
        return createTitle("我的海报",rightView = manageView)
    }

    fun manageText(view: TextView){
        view.text = if (manage){
            "完成"
        }else{
            "管理"
        }
        setEDitOpenManager(manage)
        // A row refresh is only attempted when the adapter reports loaded models.
        if (mAdapter?.models.notEmpty()){
            // The boolean payload reaches each of the mutable.size rows, so rows can redraw their
            // edit state without a full rebind.
            mAdapter?.let { it.notifyItemRangeChanged(0,it.mutable.size,manage) }
        }
    }

    override fun initData(tag: Any?) {
        mBind.brv.init({
            get().userMaterialPosterList(mBind.brv.page,mBind.brv.limit,it)
        },{
            // Poster rows use a 2-column grid and open the poster detail on tap, unlike the type-3
            // article list.
            mAdapter = PosterListAdapter(it, spanCount = 2, isFromMyPoster = true).get()
        })
        mBind.brv.start()
    }

    private fun delData(ids: List<String>, position: Int){
        // The row is removed from the list inside the callback passed to the delete request.
        postBodyJson().userMaterialPosterDel(ids){
            val rv = mBind.brv.rv
            rv.mutable.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
            // When no posters remain, the page layout shows its empty view.
            if (rv.mutable.size == 0){
                mBind.brv.prl.showEmpty()
            }
        }
    }

    override fun bind(viewHolder: BindingAdapter.BindingViewHolder) {
        editCommon.bind(viewHolder)
    }

    override fun playLoad(): BindingAdapter.BindingViewHolder.(Any) -> Unit {
        return editCommon.playLoad()
    }

    override fun setEDitOpenManager(manager: Boolean) {
        editCommon.setEDitOpenManager(manager)
    }

    override fun setEditDel(del: (List<String>, Int) -> Unit) {
        editCommon.setEditDel(del)
    }
}
