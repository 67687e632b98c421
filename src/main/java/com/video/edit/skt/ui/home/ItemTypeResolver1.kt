/*
 * Item-type callback whose result depends on neither the model nor its position.
 */
package com.video.edit.skt.ui.home

// Resolves every item to the same fixed layout
class ItemTypeResolver1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
