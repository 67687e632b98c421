/*
 * Supplies what a tab indicator needs to build and style each title by index, and receives taps on
 * a tab.
 */
package com.video.edit.skt.ui.custom

interface INavigator {

    /**
     * index 对应的标题
     * */
    fun titleName(index:Int):  String

    fun countSize(): Int

    fun paddingSizeLeft(): Float

    fun paddingSizeRight(): Float

    fun isAdjustMode(): Boolean

    fun normalColor(): Int

    fun selectedColor(): Int

    fun showIndicator(): Boolean

    fun onClick(index: Int)
}
