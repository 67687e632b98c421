/*
 * Shows the signed-in user's article list and lets them select articles to delete or drag articles
 * into a new order, then sends the result to the server. initData wires the click targets, builds
 * the draggable adapter and loads the list through initMyArticle. The fields isManage, selectNum
 * and each item's isChoose flag hold the selection state: onClick and the item click listener
 * change them, and convert reads them on every rebind. Sorting and deleting both go through
 * saveArticleSort. It posts the list of article ids to keep, then either reloads the list or
 * closes the screen.
 */
package com.video.edit.skt.card.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.gyf.immersionbar.ImmersionBar
import com.video.edit.skt.R
import com.video.edit.skt.card.BaseEvent
import com.video.edit.skt.card.Constant
import com.video.edit.skt.card.entity.ArticleBean
import com.video.edit.skt.card.entity.CurJson
import com.video.edit.skt.card.model.CommonRepository
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.KvUserInfo
import com.video.edit.skt.util.RoundedCornersTransformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Several modes share this one screen. Manage mode is turned on by tvManage and sort mode by
 * tvTip. tvManage's label and tvSure's visibility are read back as the record of which mode is
 * active.
 */
class MyArticleNewActivity : MyBaseActivity(), View.OnClickListener {
    /**
     * Assigned in initRvAdapter. It must be set before initMyArticle's onNext calls setNewData, or
     * the lateinit access throws.
     */
    lateinit var mAdapter: BaseItemDraggableAdapter<ArticleBean.Data, BaseViewHolder>
    /**
     * Read by convert to show or hide each row's select icon, and by the item click listener to
     * ignore taps outside manage mode.
     */
    var isManage = false //是否管理
    var isChooseAll = false //是否全部
    /**
     * Counts the items whose isChoose is true. It drives the delete label and the empty-selection
     * guard in onClick.
     */
    var selectNum = 0 //选中数量
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_article_new
    }

    /**
     * The order matters: the adapter is built before the first load so the response has somewhere
     * to go.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .statusBarView(findViewById<View>(R.id.viewBar))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init()

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvManage).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTip).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSure).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAdd).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDelete).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChooseAll).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivChooseAll).setOnClickListener(this)

        initRvAdapter()

        initMyArticle()
    }

    /**
     * Delivered on the main thread, so it can touch views directly. A REFRESH_ARTICLE event passes
     * REFRESH_MYCARDINF on to other subscribers and then reloads this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: BaseEvent) {
        when (event.action) {
            "REFRESH_ARTICLE" ->{
                EventBus.getDefault().post(BaseEvent("REFRESH_MYCARDINF", ""))
                initMyArticle()
            }
        }
    }

    /**
     * Fetches the article list and switches the screen between the empty view and the list with
     * its sort tip, based on whether any data came back.
     */
    fun initMyArticle() {
        // The stored token and the user's mobile number are the request arguments; the mobile
        // number is passed in two argument positions.
        val token = SPUtils.getInstance().getString("ustoken")
        val mobile = KvUserInfo.getUserInfo().mobile
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
                .createRepository(CommonRepository::class.java)
                .recommendArticle(token, mobile, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                .doFinally { hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<ArticleBean>(ArtUtils.obtainAppComponentFromContext(this@MyArticleNewActivity).rxErrorHandler()) {
                    override fun onNext(response: ArticleBean) {
                        // A status of 1 means success; any other value shows the server's info
                        // message and leaves the list as it is.
                        if (response.getStatus() == 1) {
                            selectNum = 0
                            isChooseAll = false
                            findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.sign_in_unselect)
                            findViewById<TextView>(R.id.tvDelete).text = "删除"
                            if (response.getData().size == 0) {
                                mAdapter.setNewData(response.getData())
                                findViewById<LinearLayout>(R.id.llEmpty).visibility =View.VISIBLE
                                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.rlTip).visibility = View.GONE
                            } else {
                                findViewById<RelativeLayout>(R.id.rlTip).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.llEmpty).visibility =View.GONE
                                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                                // Replaces the whole adapter list. Any drag order or selection
                                // shown before is lost, because the rows now come from the new
                                // response objects.
                                mAdapter.setNewData(response.getData())
                            }
                        } else {
                            ToastUtils.showShort(response.info)
                        }
                    }
                })
    }

    /**
     * Created once in initRvAdapter. enableDragItem in onClick reuses it, so onClick's drag
     * branches depend on initRvAdapter having run.
     */
    var mItemTouchHelper: ItemTouchHelper? = null
    private fun initRvAdapter() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =LinearLayoutManager(this)
        // Binds each row from its ArticleBean.Data. Selection is shown only through the ivSelect
        // image, so every change to isManage or isChoose needs a notifyDataSetChanged to show up.
        mAdapter = object : BaseItemDraggableAdapter<ArticleBean.Data, BaseViewHolder>(R.layout.item_my_article, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: ArticleBean.Data) {
                val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                val tvTime = helper.getView<TextView>(R.id.tvTime)
                val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
                helper.addOnClickListener(R.id.tvTitle,R.id.ivChoose,R.id.image)
                tvTitle.text = item.getTitle()
                tvTime.text = item.getCreate_time()
                // In manage mode every row shows the select icon. Outside it the icon is hidden,
                // but the isChoose flags are kept.
                if (isManage) {
                    ivSelect.visibility = View.VISIBLE
                } else {
                    ivSelect.visibility = View.GONE
                }
                if (item.isChoose) {
                    helper.setImageResource(R.id.ivSelect, R.drawable.ic_material_choose)
                } else {
                    helper.setImageResource(R.id.ivSelect, R.drawable.ic_material_unchoose)
                }
                // The cover is center-cropped and then given 6dp rounded corners on all four
                // sides, converted to pixels for the current screen density. A placeholder shows
                // while it loads.
                Glide.with(mContext)
                        .load(item.getImg())
                        .apply(
                                RequestOptions()
                                        .transforms(CenterCrop(), RoundedCornersTransformation(DpUtils.convertDpToPixel(6f, mContext).toInt(), 0, RoundedCornersTransformation.CornerType.ALL))
                                        .placeholder(R.drawable.image_empty00)
                        )
                        .into(helper.getView<View>(R.id.ivImage) as ImageView)
            }
        }
        // Tapping a row toggles its choose flag and keeps selectNum in step. Outside manage mode
        // the tap does nothing.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var item = mAdapter.data.get(position)
            if (!isManage){
                return@OnItemClickListener
            }
            if (item.isChoose) {
                item.isChoose=(false)
                selectNum--
            } else {
                selectNum++
                item.isChoose=(true)
            }
            // The delete button shows the count. For example, after choosing two rows it reads
            // "删除（2）", and after unchoosing both it goes back to "删除".
            if (selectNum == 0) {
                findViewById<TextView>(R.id.tvDelete).text = "删除"
            } else {
                findViewById<TextView>(R.id.tvDelete).text = "删除（$selectNum）"
            }
            mAdapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter =(mAdapter)

        //拖拽
        val callback = ItemDragAndSwipeCallback(mAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(findViewById(R.id.recyclerView))
        // Rows may be dragged in any of the four directions; swiping is not configured here.
        callback.dragMoveFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // Drag stays off until the user taps the sort tip (tvTip).
        mAdapter.disableDragItem()
        // Remembers the adapter positions from the most recent drag move. The order that gets
        // saved is taken from mAdapter.data, not from these fields.
        mAdapter.onItemDragListener = object : OnItemDragListener {
            var toIndex = 0
            var formIndex = 0
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                toIndex = source!!.adapterPosition
                formIndex = target!!.adapterPosition
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }
        }
    }

    /**
     * The view is dereferenced with !!, so a null view here would throw.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> finish()
            //确定拖拽顺序
            R.id.tvSure -> {
                // Leaves sort mode and restores the tip. It then saves the list's current order as
                // a comma-separated id string.
                mAdapter.disableDragItem()
                findViewById<ImageView>(R.id.ivTip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTip).text = "文章排序"
                findViewById<TextView>(R.id.tvSure).visibility = View.GONE
                // For rows with ids 7, 3 and 9 in that order, the string is "7,3,9," with a
                // trailing comma.
                val sb = StringBuffer()
                for (data4Articles in mAdapter.data) {
                    sb.append(data4Articles.id).append(",")
                }
                saveArticleSort(sb.toString(), "sort")
            }
            //文章排序
            R.id.tvTip -> {
                // Passing 0 as the toggle view id lets the whole row start a drag, which matches
                // the long-press tip shown next.
                mAdapter.enableDragItem(mItemTouchHelper!!, 0)
                findViewById<ImageView>(R.id.ivTip).visibility = View.GONE
                findViewById<TextView>(R.id.tvTip).text = "长按文章可移动顺序"
                findViewById<TextView>(R.id.tvSure).visibility = View.VISIBLE
            }
            //新增
            R.id.tvAdd -> ArticleNewActivity.startChooseArticleNewActivity(this, 1)
            //删除
            R.id.tvDelete -> {
                // Stops the confirmation dialog from appearing when nothing is selected.
                if (selectNum == 0) {
                    ToastUtils.showShort("请先选择文章")
                    return
                }
                // Collects the ids of the articles that are not chosen, meaning the ones to keep.
                // For rows 7, 3 and 9 with 3 chosen, this sends "7,9,". The server therefore
                // receives the remaining list, not the deleted ids.
                val sb = StringBuffer()
                for (data4Articles in mAdapter.data) {
                    if (!data4Articles.isChoose) {
                        sb.append(data4Articles.id).append(",")
                    }
                }
                val dialog = MaterialDialog(this)
                dialog.title(text = "提示")
                dialog.message(text = "请确认是否删除，不可恢复哦")
                // Nothing is sent until the user confirms; cancelling only closes the dialog.
                dialog.positiveButton(text = "确定") {
                    saveArticleSort(sb.toString(), "del")
                }
                dialog.negativeButton(text = "取消") {
                }
                dialog.show()
            }
            //全选
            R.id.ivChooseAll,R.id.tvChooseAll -> {
                // Flips select-all, sets every row to the same state and sets the count to the
                // full list size or to zero.
                isChooseAll = !isChooseAll
                if (isChooseAll) {
                    findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.icon_xc_select)
                } else {
                    findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.sign_in_unselect)
                }
                for (data4Articles in mAdapter.data) {
                    data4Articles.setChoose(isChooseAll) //都选中或去除
                }
                selectNum = if (isChooseAll) mAdapter.data.size else 0
                if (selectNum == 0) {
                    findViewById<TextView>(R.id.tvDelete).text="删除"
                } else {
                    findViewById<TextView>(R.id.tvDelete).text="删除（$selectNum）"
                }
                mAdapter.notifyDataSetChanged()
            }
            //管理
            R.id.tvManage -> {
                // The button's own label records the mode. "管理" means manage mode is off, so this
                // tap turns it on.
                if ("管理" == findViewById<TextView>(R.id.tvManage).text.toString()) {
                    findViewById<TextView>(R.id.tvManage).setBackgroundResource(R.drawable.shape_efefef_15)
                    findViewById<TextView>(R.id.tvManage).setTextColor(resources.getColor(R.color.textFirst))
                    findViewById<TextView>(R.id.tvManage).text="取消"
                    isManage = true
                    findViewById<RelativeLayout>(R.id.rlBottom).visibility=View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlTip).visibility=View.GONE
                    // Selecting and dragging are kept apart. Entering manage mode turns off drag
                    // even when sort mode was active.
                    mAdapter.disableDragItem()
                } else {
                    findViewById<RelativeLayout>(R.id.rlTip).visibility=View.VISIBLE
                    // A visible tvSure means sort mode was active before manage mode started, so
                    // drag is switched back on when leaving.
                    if (findViewById<TextView>(R.id.tvSure).visibility==View.VISIBLE) {
                        mAdapter.enableDragItem(mItemTouchHelper!!, 0)
                    }
                    findViewById<TextView>(R.id.tvManage).setBackgroundResource(R.drawable.shape_fd7205_16dp)
                    findViewById<TextView>(R.id.tvManage).setTextColor(resources.getColor(R.color.white))
                    findViewById<TextView>(R.id.tvManage).text="管理"
                    isManage = false
                    findViewById<RelativeLayout>(R.id.rlBottom).visibility=View.GONE
                    // Leaving manage mode clears every selection, the count, the select-all icon
                    // and the delete label. The next manage session starts empty.
                    selectNum = 0
                    isChooseAll = false
                    findViewById<ImageView>(R.id.ivChooseAll).setImageResource(R.drawable.sign_in_unselect)
                    for (data4Articles in mAdapter.data) {
                        data4Articles.setChoose(false)
                    }
                    findViewById<TextView>(R.id.tvDelete).text="删除"
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 提交文章列表（排序或删除）
     */
    private fun saveArticleSort(articleIds: String, type: String) {
        // The list of ids to keep goes to setBaseInfo along with the mobile number twice. type
        // never reaches the server and only decides what happens after success.
        val mobile = KvUserInfo.getUserInfo().mobile
        ArtUtils.obtainAppComponentFromContext(this).repositoryManager()
                .createRepository(CommonRepository::class.java)
                .setBaseInfo(articleIds, mobile, mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(Constant.RetryWithDelay_maxRetries, Constant.RetryWithDelay_retryDelaySecond)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe { showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                .doFinally { hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<CurJson>(ArtUtils.obtainAppComponentFromContext(this@MyArticleNewActivity).rxErrorHandler()) {
                    override fun onNext(response: CurJson) {
                        // On success the card info screen is told to refresh through
                        // REFRESH_MYCARDINF. A failed status shows the server message and keeps
                        // the current screen state.
                        if (response.getStatus() == 1) {
                            ToastUtils.showShort("操作成功")
                            EventBus.getDefault().post(BaseEvent("REFRESH_MYCARDINF", ""))
                            // A sort reloads the list from the server so it shows the saved order.
                            // A delete closes this screen instead.
                            if ("sort" == type) {
                                initMyArticle()
                            } else {
                                finish()
                            }
                        } else {
                            ToastUtils.showShort(response.info)
                        }
                    }
                })
    }
}
