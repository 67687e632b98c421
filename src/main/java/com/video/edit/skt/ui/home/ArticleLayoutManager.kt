/*
 * A vertical, non-reversed LinearLayoutManager built from an activity, adding no behaviour of its
 * own.
 */
package com.video.edit.skt.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ArticleLayoutManager(activity: FragmentActivity) :
    LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
}
