/*
 * Shorter forms of createTitle used by the pages: a title with a background colour, a back icon,
 * a right and a centre view, and a click handler for the right view. They build the same
 * include_base_title bar through createTitle.
 */
package com.weldarel.mylibrary.ext

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.weldarel.mylibrary.R
import com.weldarel.mylibrary.databinding.IncludeBaseTitleBinding
import com.weldarel.mylibrary.ui.BaseActivity

/**
 * @param bgColorInt 背景颜色
 * @param backRes 返回按钮图片，0为默认
 * @param right 右侧View
 * @param center 中间View
 * @param rightClick 右侧View点击
 */
fun BaseActivity.createTitle(
    title: String?, @ColorRes bgColorInt: Int = R.color.white, @DrawableRes backRes: Int = 0,
    right: View? = null, center: View? = null, rightClick: ((View) -> Unit)? = null
): IncludeBaseTitleBinding = createTitle(
    title, bgBg = bgColorInt, leftImg = backRes, rightView = right, centerView = center,
    onRightListener = rightClick?.let { View.OnClickListener(it) }
)

fun BaseActivity.createTitle(title: String?, rightLay: View, rightClick: (View) -> Unit): IncludeBaseTitleBinding =
    createTitle(title, right = rightLay, rightClick = rightClick)

fun BaseActivity.createTitle(titleName: String?, vbRight: View, @ColorRes bgColorInt: Int = R.color.white, rightClick: (View) -> Unit): IncludeBaseTitleBinding =
    createTitle(titleName, bgColorInt, right = vbRight, rightClick = rightClick)
