/*
 * Returns the same layout id for every model and position given.
 */
package com.video.edit.skt.ui.home

internal class InterfaceLayoutFactory(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
