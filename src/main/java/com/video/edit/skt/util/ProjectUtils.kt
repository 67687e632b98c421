/*
 * Loads the two bundled fonts from assets and hands out tag colors in turn. Each call returns a
 * two-element array of background color and text color, chosen by a shared counter.
 */
package com.video.edit.skt.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

object ProjectUtils {


    //平方黑
    @JvmStatic
    fun getPFZHTypeface(context: Context): Typeface {
        // Creates a new Typeface on every call, using the asset path in TypeFacePFZH.
        return Typeface.createFromAsset(context.assets, TypeFacePFZH)
    }

    //特朗普字体
    @JvmStatic
    fun getTGEBTypeface(context: Context): Typeface {
        return Typeface.createFromAsset(context.assets, TypeFaceTGEB)
    }

    //错误上报
    @JvmStatic
    fun putErrorMessage(context : Context,map : Map<String, String>) {

    }

    /**
     * Index of the next color pair, shared by all callers, which is why getTagLableColor is
     * synchronized.
     */
    private var curTagLableColors: Int = 0

    //依次轮流返回标签的背景色和字体颜色
    @JvmStatic
    @Synchronized
    fun getTagLableColor(): IntArray {
        val result = IntArray(2)
        //背景颜色
        val backColors = intArrayOf(
            Color.parseColor("#E5F8F6"),
            Color.parseColor("#FBEEF1"),
            Color.parseColor("#FCF4DF"),
            Color.parseColor("#E8F5FD")
        )
        //字体颜色
        val txtColors = intArrayOf(
            Color.parseColor("#8DB5CF"),
            Color.parseColor("#B57D84"),
            Color.parseColor("#DDC874"),
            Color.parseColor("#6BACCE")
        )
        // Wraps the counter around: calls one to four return pairs 0 to 3, and the fifth call
        // starts again at pair 0.
        if (curTagLableColors >= backColors.size) {
            curTagLableColors = 0
        }

        result[0] = backColors[curTagLableColors]
        result[1] = txtColors[curTagLableColors]
        curTagLableColors++
        return result
    }
}
