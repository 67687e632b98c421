/*
 * Item-type callback that returns the layout given at construction for any model and position.
 */
package com.video.edit.skt.ui.home

// Resolves every item to the same fixed layout
class ItemTypeResolver2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
