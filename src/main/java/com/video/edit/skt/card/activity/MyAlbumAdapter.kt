/*
 * Binds each album entry of PhotosListBean.Data to a row of item_my_album in a BaseQuickAdapter
 * list. convert picks one of three looks from pic and name. An empty pic gives a bare image with a
 * placeholder and no description or more button. A pic of "1" together with one fixed name gives a
 * built-in image with a label and no more button. Any other pic is loaded with Glide and shows the
 * more button. Every loaded image is center-cropped first and then given 1 dp rounded corners.
 */
package com.video.edit.skt.card.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.edit.skt.R
import com.video.edit.skt.card.PhotosListBean
import com.video.edit.skt.util.DpUtils
import com.video.edit.skt.util.RoundedCornersTransformation

class MyAlbumAdapter() : BaseQuickAdapter<PhotosListBean.Data, BaseViewHolder>(R.layout.item_my_album) {
    override fun convert(helper: BaseViewHolder, item: PhotosListBean.Data?) {
        val llDecs = helper.getView<LinearLayout>(R.id.llDecs)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvCount = helper.getView<TextView>(R.id.tvCount)
        val image = helper.getView<ImageView>(R.id.image)
        val ivMore = helper.getView<ImageView>(R.id.ivMore)
        val ivLabel = helper.getView<ImageView>(R.id.ivLabel)
        // Registers the more button as a child click, so taps on it reach the adapter's item child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.ivMore)
        // item is forced non-null here, so a null entry throws.
        if (TextUtils.isEmpty(item!!.pic)) {
            llDecs.visibility = View.GONE
            ivMore.visibility = View.GONE
            Glide.with(mContext).load(item.pic)
                    .apply(
                            RequestOptions()
                                    .transforms(
                                            CenterCrop(),
                                            RoundedCornersTransformation(DpUtils.convertDpToPixel(1f, mContext).toInt(), 0, RoundedCornersTransformation.CornerType.ALL)
                                    ).placeholder(R.drawable.icon_creat_xc)
                    ).into(image)
        } else {
            llDecs.visibility = View.VISIBLE
            tvName.text = item.name
            tvCount.text = item.photos_count
            if (item.pic == "1" && "宣传展示" == item.name) {
                ivMore.visibility = View.GONE
                ivLabel.visibility = View.VISIBLE
                // Shows a local drawable instead of loading pic, because in this case pic is the
                // literal "1".
                Glide.with(mContext).clear(image)
                image.setImageResource(R.drawable.icon_xcx_display)
            } else {
                ivMore.visibility = View.VISIBLE
                ivLabel.visibility = View.GONE
                Glide.with(mContext).load(item.pic)
                        .apply(
                                RequestOptions()
                                        .transforms(
                                                CenterCrop(),
                                                RoundedCornersTransformation(DpUtils.convertDpToPixel(1f, mContext).toInt(), 0, RoundedCornersTransformation.CornerType.ALL)
                                        ).placeholder(R.drawable.image_empty00)
                        ).into(image)
            }
        }
    }

}
