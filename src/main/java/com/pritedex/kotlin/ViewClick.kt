/*
 * Click helpers for views: onClick sets a plain listener; onClickNoMul ignores taps that come
 * within the interval (500 ms by default) after the last accepted one, per view.
 */
package com.pritedex.kotlin

import android.view.View
import com.pritedex.base.jk.OnClickNoDoubleListener

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.onClickNoMul(interval: Long = OnClickNoDoubleListener.MIN_CLICK_DELAY_TIME.toLong(), block: (View) -> Unit) {
    setOnClickListener(object : OnClickNoDoubleListener(interval) {
        override fun onClick1(v: View) {
            block(v)
        }
    })
}

/**
 * 多个View设置同一个防重复点击
 */
fun onClickNoMul(vararg views: View, block: (View) -> Unit) {
    views.forEach { it.onClickNoMul(block = block) }
}
