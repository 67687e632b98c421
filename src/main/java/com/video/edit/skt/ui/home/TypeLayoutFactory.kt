/*
 * Returns its one layout id whatever model or position it receives.
 */
package com.video.edit.skt.ui.home

internal class TypeLayoutFactory(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
