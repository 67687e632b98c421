/*
 * Declares the asset font paths and a dimension resource id as static members for Java callers.
 */
@file:JvmName("ProjectUtilsKt")

package com.video.edit.skt.util

import com.video.edit.skt.R

const val TypeFacePFZH = "font/pingfanghonghei.ttf"
const val TypeFaceTGEB = "font/trump_gothic_east_bold.ttf"

@JvmField
val SimplePagerTitleViewPadding = R.dimen.dp_10
