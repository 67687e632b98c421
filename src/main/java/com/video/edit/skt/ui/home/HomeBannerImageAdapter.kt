/*
 * Binds home banner entries to banner image holders. Each image is stretched to fill its view and
 * loaded from imageUrl through Coil's shared image loader. Tapping an image opens the entry's url
 * in an in-app web page.
 */
package com.video.edit.skt.ui.home

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.pritedex.base.activity.WebInsideActivity
import com.weldarel.mylibrary.ext.notEmpty
import com.weldarel.mylibrary.ext.setNoDouble
import com.video.edit.skt.http.entity.HomeBannerEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import java.util.ArrayList

internal class HomeBannerImageAdapter(private val fragment: HomeFragment, list: ArrayList<HomeBannerEntity>?) : BannerImageAdapter<HomeBannerEntity>(list) {

    override fun onBindView(holder: BannerImageHolder, data: HomeBannerEntity, position: Int, size: Int) {
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY)
        val imageView = holder.imageView
        Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context).data(data.imageUrl).target(imageView).build())
        // An empty url makes the tap do nothing. Otherwise the page opens with an empty title.
        holder.imageView.setNoDouble {
            if (data.url.notEmpty()) WebInsideActivity.launch(fragment.mActivity, "", data.url)
        }
    }
}
