/*
 * A page of a paged list reply: the rows of this page and the total row count.
 */
package com.video.edit.skt.http.entity

data class PageListData<T>(
    val rows: List<T> = arrayListOf(),
    val total: Int = 0
)
