/*
 * Opens VideoGetCustomerActivity after a login check passes. A false flag or a fragment with no
 * activity does nothing.
 */
package com.video.edit.skt.ui.home

import android.content.Intent

internal class VideoGetCustomerLauncher(private val fragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(isLogin: Boolean) {
        if (isLogin) {
            fragment.activity?.let { it.startActivity(Intent(it, VideoGetCustomerActivity::class.java)) }
        }
    }
}
