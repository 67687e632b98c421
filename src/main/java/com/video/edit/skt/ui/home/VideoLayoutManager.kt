/*
 * LinearLayoutManager subclass built from an activity that adds no behaviour of its own.
 */
package com.video.edit.skt.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class VideoLayoutManager(activity: FragmentActivity) :
    LinearLayoutManager(activity) {
}
