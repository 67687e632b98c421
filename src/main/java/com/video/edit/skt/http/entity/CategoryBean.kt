/*
 * Nestable category whose selection is kept as the string "1" or "0".
 */
package com.video.edit.skt.http.entity

data class CategoryBean(
    val id: String,
    val name: String,
    var children: MutableList<CategoryBean>?,
    var selected: String?
) {
    /**
     * The shorter constructors start unselected.
     */
    constructor(id: String, name: String) : this(id, name, null, "0")
    constructor(id: String, name: String, children: MutableList<CategoryBean>) : this(id, name, children, "0")

    fun isSelected(): Boolean {
        // Null or any value other than "1" reads as unselected.
        return selected == "1" // 1：选中 0：未选中
    }

    fun setSelected(select: Boolean) {
        selected = if (select) "1" else "0"
    }
}
