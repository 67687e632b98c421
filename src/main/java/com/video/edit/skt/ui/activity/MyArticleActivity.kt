/*
 * Lists the user's articles page by page and lets the user delete them in a manage mode. A text
 * button in the title bar flips the manage flag. That flag is passed to the shared edit helper and
 * pushed to every row as a change payload. The list loads through brv using its page and limit,
 * and the adapter is kept once it exists so that later mode switches and deletions can notify it.
 * Deletion is wired up in initView by handing delData to the helper, which later calls it with ids
 * and a row position.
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
import com.video.edit.skt.http.entity.ArticleListEntity
import com.video.edit.skt.ui.adapter.ArticleListAdapter
import com.video.edit.skt.ui.adapter.IEditCommon
import com.video.edit.skt.ui.adapter.IEditCommonImp
import com.video.edit.skt.ui.base.MyBaseVbActivity

class MyArticleActivity : MyBaseVbActivity<IncludeCommonBrvBinding>(), IEditCommon {
    /**
     * Holds the manage-mode and delete behaviour; every IEditCommon override at the bottom of the
     * class forwards here.
     */
    private val editCommon = IEditCommonImp()
    /**
     * Assigned inside the adapter factory given to brv.init and null until then, so a mode toggle
     * before loading only updates the helper.
     */
    private var mAdapter : BindingAdapter? = null
    /**
     * Starts false, so the first label shown is the non-managing one.
     */
    private var manage = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.brv.setPadding(dp2px(13f),0,dp2px(9f),0)
        // Registered before loading starts, so the helper already holds the delete callback when
        // rows appear.
        setEditDel(::delData)
    }

    override fun initTitle(): IncludeBaseTitleBinding {
        val manageView = TextView(this).also { manageView ->
            manageView.onClick {
                // Each tap flips the flag and then refreshes the label, the helper and the rows in
                // one call.
                manage = !manage
                manageText(manageView)
            }
            // Runs once while the view is built, so the label and helper begin in step with manage
            // being false.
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
        // The toggle becomes the title's right-side view.
        return createTitle("我的文章", rightView = manageView)
    }

    fun manageText(view: TextView){
        // Derives everything from manage, so calling it twice with the same state is harmless.
        view.text = if (manage){
            "完成"
        }else{
            "管理"
        }
        setEDitOpenManager(manage)
        // The notEmpty check on the adapter's models keeps the range notification from running
        // when there is nothing loaded.
        if (mAdapter?.models.notEmpty()){
            // Sends manage as a payload over all rows, so with 12 rows, positions 0 to 11 each get
            // true or false for a payload-aware bind such as playLoad.
            mAdapter?.let { it.notifyItemRangeChanged(0,it.mutable.size,manage) }
        }
    }

    override fun initData(tag: Any?) {
        // The first lambda requests one page with brv's current page and limit plus the callback
        // it is given; the second builds the type-3 article adapter and stores it.
        mBind.brv.init({
            get().userMaterialArticleList(mBind.brv.page,mBind.brv.limit,it)
        },{
            mAdapter = ArticleListAdapter(it,type = 3).get()
        })
        mBind.brv.start()
    }

    private fun delData(ids: List<String>, position: Int){
        // Local rows change only inside the callback given to the delete request, not when the
        // request is sent.
        postBodyJson().userMaterialArticleDel(ids){
            val rv = mBind.brv.rv
            rv.mutable.removeAt(position)
            // Notifying the single position lets the rows below shift up instead of the whole list
            // redrawing.
            mAdapter?.notifyItemRemoved(position)
            // Removing the final row switches the page layout to its empty state.
            if (rv.mutable.size == 0){
                mBind.brv.prl.showEmpty()
            }
        }
    }
    private fun remoreModel(model: ArticleListEntity){
        val rv = mBind.brv.rv
        rv.models?.toMutableList()?.apply {
            remove(model)
            rv.models = this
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
