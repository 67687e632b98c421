/*
 * Shows visitor statistics: a row of totals, plus a paged list of visitors that a filter panel
 * narrows. The panel has three chip rows. Each row writes the chosen label into its own `Select`
 * holder, and the time row also rewrites the start and end date text views. `initData` requests
 * the totals, which `setVrticleUi` copies into the counters, and starts the list. The list's page
 * loader reads the date texts and the `Select` holders each time it runs, so it sees the latest
 * filter choice rather than the one in force when `initPage` was called.
 */
package com.video.edit.skt.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.pelvotor.start.set
import com.pritedex.glide.GlideUtil
import com.pritedex.kotlin.onClick
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ext.createTitle
import com.video.edit.skt.R
import com.video.edit.skt.databinding.ActivityVisitorBinding
import com.video.edit.skt.http.entity.VrticleBean
import com.video.edit.skt.http.get
import com.video.edit.skt.ui.base.MyBaseVbActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class VisitorActivity : MyBaseVbActivity<ActivityVisitorBinding>() {

    var manage = false

    /**
     * Each holder keeps the chosen label of one row. Starting at "全部", the first entry of every
     * list, means index 0 is highlighted at first.
     */
    val select1 = Select("全部")
    val select2 = Select("全部")
    val select3 = Select("全部")

    override fun initView(savedInstanceState: Bundle?) {
        // Shows or hides the filter panel.
        mBind.rightText.onClick {
            updateSelectView()
        }
        initSelectUi()
        mBind.ok.onClick {
            mBind.brv.prl.showLoading()
            updateSelectView()
        }
        // Writes the first label back into all three holders, then rebinds each row so
        // `getSelectIndex` picks the highlighted chip again.
        mBind.reset.onClick {
            select1.str = "全部"
            select2.str = "全部"
            select3.str = "全部"
            getTimes("全部")
            mBind.rv1.adapter?.notifyDataSetChanged()
            mBind.rv2.adapter?.notifyDataSetChanged()
            mBind.rv3.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 初始化筛选数据
     */
    private fun initSelectUi() {
        val list1 = listOf("全部", "文章", "视频")
        val list2 = listOf("全部", "今天", "一周", "一月", "一年")
        val list3 = listOf("全部", "最后访问时间", "访问次数")

        // Fills the date text views at once, so the page loader has a start and end date before
        // any chip is tapped.
        getTimes("全部")

        // Four chips per line; the sort row below uses a horizontal list with a different item
        // layout.
        mBind.rv1.grid(4).initRecyclerViewData(list1, select1)
        // Only the time row passes a callback, so that picking a period recomputes the date range.
        mBind.rv2.grid(4)
            .initRecyclerViewData(list2, select2,
                click = object : Click {
                    override fun click(str: String) {
                        getTimes(str)
                    }
                })
        mBind.rv3.linear(RecyclerView.HORIZONTAL).initRecyclerViewData(list3, select3, R.layout.item_select2)
    }

    /**
     * 初始化筛选数据
     */
    private fun RecyclerView.initRecyclerViewData(
        list: List<String>,
        selectItem: Select,
        layoutId: Int = R.layout.item_select,
        click: Click? = null
    ) {
        setup {
            addType<String>(layoutId)
            onBind {
                setItemStatus(
                    this,
                    this@setup,
                    object : ItemSelectListener<String> {
                        // Finds the position of the stored label in the adapter's models;
                        // `indexOf` gives -1 if the label is absent, and 0 is returned only when
                        // models is null. For example, "一周" in `list2` gives 2.
                        override fun getSelectIndex(): Int {
                            //获取当前的状态下的下标
                            this@setup.models?.let { models ->
                                val index = models.indexOf(selectItem.str)
                                Log.i(TAG, "getSelectIndex: $index")
                                return index
                            }
                            return 0
                        }

                        /**
                         * 点击切换标题的状态下标
                         */
                        override fun click(index: Int, data: String) {
                            // Runs after the old chip has been told to redraw and before the new
                            // one is, so both redraws read the updated label.
                            selectItem.str = data
                            click?.click(data)
                        }
                    })
            }
        }
        // Set after `setup` so that the models go to the adapter that `setup` just built.
        models = list
    }

    /**
     * 获取访问时间
     */
    private fun getTimes(index: String) {
        // The end of the range is always today's date.
        val times = getTimeStr()
        var startTimes = ""
        // Each label of `list2` has a branch; any other string would leave the start date empty.
        when (index) {
            //全部
            "全部" -> {
                // A fixed early date, so "全部" covers all records.
                startTimes = "2000-01-01"
            }
            //今天
            "今天" -> {
                //获取现在的时间-1天
                startTimes = getTimeStr(Calendar.DATE, 1)
            }
            //一周
            "一周" -> {
                //获取现在的时间-1周
                startTimes = getTimeStr(Calendar.WEEK_OF_MONTH, 1)
            }
            //一月
            "一月" -> {
                //获取现在的时间-1月
                startTimes = getTimeStr(Calendar.MONTH, 1)
            }
            //一年
            "一年" -> {
                //获取现在的时间-1年
                startTimes = getTimeStr(Calendar.YEAR, 1)
            }
        }
        mBind.startTime.text = startTimes
        mBind.endTime.text = times
    }

    /**
     * 获取毫秒时间
     */
    fun getTimeStr(time: Long = 0): String {
        // Subtracts `time` milliseconds from now. The default of 0 gives today, in the same
        // yyyy-MM-dd form as the Calendar overload.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - time))
    }

    fun getTimeStr(type: Int, time: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The negative amount moves the date back; `Calendar` carries across month and year
        // borders.
        calendar.add(type, -time)
        return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
    }

    /**
     * 设置筛选条目的文字和选中状态
     */
    internal fun setItemStatus(
        bindingViewHolder: BindingAdapter.BindingViewHolder,
        bindingAdapter: BindingAdapter,
        selectListener: ItemSelectListener<String>? = null
    ) {
        val view = bindingViewHolder.findView<SuperTextView>(R.id.tv)
        val data = bindingViewHolder.getModel<String>()
        view.text = data
        // Unselected colours; the listener block below replaces them for the chosen item.
        var textColor = R.color.c_3
        var solidColor = R.color.transparent
        var strokeColor = R.color.c_E0E0E0
        selectListener?.run {
            // A chip counts as selected when its model position equals the listener's index.
            if (getSelectIndex() == bindingViewHolder.modelPosition) {
                textColor = R.color.white
                solidColor = R.color.key_color
                strokeColor = R.color.key_color
            } else {
                solidColor = R.color.transparent
                strokeColor = R.color.c_E0E0E0
            }
            // Tapping the chip that is already selected does nothing. Otherwise the old chip is
            // redrawn, the new label is stored, and then the tapped chip is redrawn.
            view.setOnClickListener {
                val selectIndex = getSelectIndex()
                if (selectIndex != bindingViewHolder.modelPosition) {
                    bindingAdapter.notifyItemChanged(selectIndex)
                    val modelPosition = bindingViewHolder.modelPosition
                    selectListener.click(modelPosition, data)
                    bindingAdapter.notifyItemChanged(modelPosition)
                }
            }
        }
        // The colours are resource ids, resolved to colour values only here.
        view.setTextColor(com.weldarel.mylibrary.ext.getColor(textColor))
        view.setSolid(com.weldarel.mylibrary.ext.getColor(solidColor))
        view.setStrokeColor(com.weldarel.mylibrary.ext.getColor(strokeColor))
    }

    override fun initTitle(): IncludeBaseTitleBinding = createTitle("访客统计")


    // todo ------------------------------------- 获取 用户访问日志分组情况 -------------------------------------

    fun getUserViewLogGroup() {
        // The first lambda loads each page. It reads the filters at call time, so a change applies
        // from the next load.
        mBind.brv.initPage({
            val startTime = mBind.startTime.text.toString()
            val endTime = mBind.endTime.text.toString()
            var targetType = ""
            // Maps the content filter to the code the request takes; "全部" sends an empty string.
            when (select1.str) {
                "文章" -> targetType = "3"
                "视频" -> targetType = "4"
            }
            var orderBy = ""
            // The sort labels map to these literal strings; "全部" sends an empty string.
            when (select3.str) {
                "最后访问时间" -> orderBy = "creation_time asc|desc"
                "访问次数" -> orderBy = "count_all asc|desc"
            }
            get().userViewLogGroup(
                mBind.brv.page,
                mBind.brv.limit,
                startTime,
                endTime,
                targetType,
                orderBy,
                it
            )
            frist = false
        }, {
            // The second lambda sets up the list the pager fills, with one card per `VrticleBean`.
            it.linear().setup {
                addType<VrticleBean>(R.layout.item_card)
                onBind {
                    val data = getModel<VrticleBean>()
                    findView<TextView>(R.id.userName).text = data.nickName
                    // Null address or phone shows as the label followed by nothing.
                    findView<TextView>(R.id.address).text = "地址: ${data.companyAddress ?: ""}"
                    findView<TextView>(R.id.phone).text = "电话: ${data.mobile ?: ""}"
                    findView<ImageView>(R.id.userIcon)?.let {
                        GlideUtil.instance().setCircleImage(mActivity, data.avatarUrl, it)
                    }
                    findView<TextView>(R.id.tv1)?.text = "访问次数：${data.countAll}"
                    findView<TextView>(R.id.tv2)?.text = "查看文章：${data.countArticle}"
                    findView<TextView>(R.id.tv3)?.text = "观看视频：${data.countVideo}"
                    // Passes the whole bean to the detail screen as JSON under the key "data".
                    itemView.onClick {
                        val intent = Intent(this@VisitorActivity, VisitorDetalActivity::class.java)
                        intent.set("data", Gson().toJson(data))
                        startActivity(intent)
                    }
                }
            }
        })
        // Starts the first page load with the filters set up in `initView`.
        mBind.brv.start()
    }

    /**
     * The totals request and the list load are started one after the other and do not depend on
     * each other.
     */
    override fun initData(tag: Any?) {
        userViewLogRpt()
        getUserViewLogGroup()
    }

    private fun updateSelectView() {
        // Toggles between `VISIBLE` and `GONE`, so the panel takes no space while hidden.
        mBind.sv.visibility = if (mBind.sv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    var frist = true

    // todo ------------------------------------- 获取 用户访问日志统计 -------------------------------------
    private fun userViewLogRpt(
        endTime: String = "",
        startTime: String = "",
        targetType: String = ""
    ) {
        get().userViewLogRpt(
            endTime,
            startTime,
            targetType,
            { setVrticleUi(it) }
        )
    }

    /**
     * Copies the three totals from the response into the header counters.
     */
    private fun setVrticleUi(data: VrticleBean) {
        mBind.countAll.text = data.countAll
        mBind.countVideo.text = data.countVideo
        mBind.countArticle.text = data.countArticle
    }
}
