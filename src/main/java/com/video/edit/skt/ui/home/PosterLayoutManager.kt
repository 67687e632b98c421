/*
 * Layout manager that keeps LinearLayoutManager's default list behaviour without adding anything.
 */
package com.video.edit.skt.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class PosterLayoutManager(activity: FragmentActivity) :
    LinearLayoutManager(activity) {
}
