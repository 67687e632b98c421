/*
 * Caches a banner page's image and text views. The image must be child 0 and the text child 1, or
 * the casts fail when the holder is built.
 */
package com.video.edit.skt.launch

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class BannerGuideHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.getChildAt(0) as ImageView
    val textView: TextView = view.getChildAt(1) as TextView
}
