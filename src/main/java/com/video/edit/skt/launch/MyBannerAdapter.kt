/*
 * Builds the pages of a banner whose items are Int drawable resource ids. onCreateHolder
 * constructs each page in code: a frame with a solid background, a bottom-aligned image and a
 * rounded 180x40dp button. onBindView then sets the picture and button text, and ties the button's
 * visibility to whether the page is the last one. Taps on the button are passed to the listener
 * given to the constructor, so the caller decides what happens after the last page.
 */
package com.video.edit.skt.launch

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.coorchice.library.SuperTextView
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getColor
import com.weldarel.mylibrary.ext.setNoDouble
import com.weldarel.mylibrary.ext.showGONE
import com.video.edit.skt.R
import com.youth.banner.adapter.BannerAdapter

class MyBannerAdapter(datas: MutableList<Int>, private val click: View.OnClickListener) :
    BannerAdapter<Int, BannerGuideHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerGuideHolder {
        val context = parent.context
        val layout = FrameLayout(context)
        layout.setBackgroundColor(Color.parseColor("#FFEEDC"))
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The image keeps WRAP_CONTENT size and sits at the bottom of the frame, so any area it
        // does not cover shows the frame's background colour.
        layout.addView(
            imageView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            })
        val textView = SuperTextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(getColor(R.color.white))
            setCorner(dp2px(6f).toFloat())
            setSolid(getColor(R.color.theme_color))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        // The button is added after the image, so it is drawn on top of it, centred horizontally
        // 45dp above the bottom edge.
        layout.addView(
            textView,
            FrameLayout.LayoutParams(dp2px(180f), dp2px(40f)).apply {
                setMargins(0, 0, 0, dp2px(45f))
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            })
        // MATCH_PARENT in both dimensions, so each page fills the banner.
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerGuideHolder(layout)
    }

    override fun onBindView(
        holder: BannerGuideHolder,
        data: Int,
        position: Int,
        size: Int
    ) {
        holder.imageView.setImageResource(data)
        // The argument is true only on the final page; for example, with size 3 only position 2
        // passes true.
        holder.textView.showGONE(position == size - 1)
        holder.textView.text = "下一步"
        // The registration repeats on every bind, so a recycled holder always forwards to this
        // adapter's click listener.
        holder.textView.setNoDouble { click.onClick(it) }
    }
}
