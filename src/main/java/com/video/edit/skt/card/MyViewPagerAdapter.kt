/*
 * Pages of the full-screen picture viewer: one zoomable PhotoView per album photo, loaded with
 * Glide from the photo's pic.
 */
package com.video.edit.skt.card

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import uk.co.senab.photoview.PhotoView

/**
 * Each page is a zoomable PhotoView that loads the pic of the album entry at its position.
 */
class MyViewPagerAdapter : PagerAdapter() {
    private var dataList: List<PhotosListBean.Data> = ArrayList()
    private var context: Context? = null

    /**
     * Replaces the pages and keeps the context that Glide loads with; notifyDataSetChanged makes
     * the pager ask again for the count and the pages.
     */
    fun setData(list: List<PhotosListBean.Data>, context: Context) {
        dataList = list
        this.context = context
        notifyDataSetChanged()
    }

    override fun getCount(): Int = dataList.size

    /**
     * instantiateItem returns the PhotoView itself, so a page's key and its view are the same
     * object.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = PhotoView(container.context)
        // Before setData has run, the container's context is used instead.
        Glide.with(context ?: container.context).load(dataList[position].pic).into(photo)
        container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photo
    }

    /**
     * Removes the PhotoView that instantiateItem added, which is also the key passed in here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
