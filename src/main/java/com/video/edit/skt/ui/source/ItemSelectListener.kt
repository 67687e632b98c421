/*
 * Contract for reading the selected index and handling a category click.
 */
package com.video.edit.skt.ui.source

import com.video.edit.skt.http.entity.CategoryBean

interface ItemSelectListener {
    fun getSelectIndex(): Int
    fun click(index: Int, data: CategoryBean)
}
