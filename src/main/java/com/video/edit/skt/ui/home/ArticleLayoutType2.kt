/*
 * Returns the same fixed layout for every model and position.
 */
package com.video.edit.skt.ui.home

class ArticleLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
