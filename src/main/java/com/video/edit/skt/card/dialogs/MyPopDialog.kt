/*
 * Full-screen pager that shows a list of images with a "current/total" counter and the current
 * picture's name. Callers set the list, the starting index and the type before the popup is
 * created, because onCreate reads them once to fill the adapter and pick the first page. On every
 * page change the new index is stored in curPos, and the counter and name are refreshed.
 */
package com.video.edit.skt.card.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.widget.HackyViewPager
import com.video.edit.skt.R
import com.video.edit.skt.card.MyViewPagerAdapter
import com.video.edit.skt.card.PhotosListBean

class MyPopDialog(context: Context) : BasePopupView(context) {
    lateinit var  tv_indicator : TextView
    private var dataList = arrayListOf<PhotosListBean.Data>()
    private var curPos = 0
    private var type: Int = 0

    fun setCurPosition(curPosition:Int){
        curPos = curPosition
    }

    fun setType(type: Int) {
        this.type = type;
    }


    fun setUrlList(list:ArrayList<PhotosListBean.Data>){
        dataList = list
    }

    override fun onCreate() {
        super.onCreate()
        tv_indicator = findViewById(R.id.tv_indicator)
        val mViewPager = findViewById<HackyViewPager>(R.id.viewPager)
        val myViewPagerAdapter = MyViewPagerAdapter()
        myViewPagerAdapter.setData(dataList,context)
        mViewPager.setAdapter(myViewPagerAdapter)
        mViewPager.setCurrentItem(curPos)
        // Type 1 hides the name label. showPagerIndicator still fills it in, but it is not drawn.
        if (type==1){
            findViewById<TextView>(R.id.tvPicName).visibility=View.INVISIBLE;

        }

        mViewPager.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                curPos = position
                showPagerIndicator()
            }
        })

        showPagerIndicator()

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dismiss()
        }

    }

    override fun getPopupLayoutId(): Int {
        return R.layout.pop_image_list
    }

    fun showPagerIndicator() {

        // The counter is written only for two or more images, so a single image leaves the
        // layout's own text. For example, 3 images at index 1 show "2/3".
        if (dataList.size>1){
            tv_indicator.text = "${curPos+1}/${dataList.size}"
        }
        if (TextUtils.isEmpty(dataList.get(curPos).name)){
            findViewById<TextView>(R.id.tvPicName).text = "未命名图片"
        }else{
            findViewById<TextView>(R.id.tvPicName).text = dataList.get(curPos).name
        }

    }
}
