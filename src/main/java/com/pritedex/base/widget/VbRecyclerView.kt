/*
 * Wraps a MyRecyclerView around a VbAdapter that it creates and installs itself. Its data and
 * item-type calls forward straight to that adapter. The bind listener is kept here and pushed to
 * the adapter whenever it is set.
 */
package com.pritedex.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.pritedex.base.vb.list.OnBindItemListener
import com.pritedex.base.vb.list.VbAdapter

class VbRecyclerView : MyRecyclerView {

    /**
     * Every constructor calls init, so this is assigned before any other member runs.
     */
    lateinit var vbAdapter: VbAdapter

    /**
     * The adapter gets the value first, so assigning here rebinds later rows.
     */
    var onBindItemListener: OnBindItemListener? = null
        set(value) {
            vbAdapter.onBindItemListener = value
            field = value
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        vbAdapter = VbAdapter()
        // At construction this copies the still-null listener.
        vbAdapter.onBindItemListener = onBindItemListener
        adapter = vbAdapter
    }

    fun clear() {
        vbAdapter.clear()
    }

    fun addData(index: Int, data: Any?) {
        // A null item throws here instead of reaching the adapter.
        vbAdapter.addData(index, data!!)
    }

    fun addData(data: Any?) {
        vbAdapter.addData(data!!)
    }

    fun addDataList(list: List<Any>) {
        vbAdapter.addDataList(list)
    }

    fun setDataList(list: List<Any>) {
        vbAdapter.setDataList(list)
    }

    fun onDataChange() {
        vbAdapter.onDataChange()
    }

    /**
     * Reified types record the binding class for this type and map the data class D to it, in the
     * adapter's two maps.
     */
    inline fun <reified D : Any, reified VB : ViewBinding> addItemType(itemType: Int) {
        vbAdapter.getItemTypeViewBindingMap()[itemType] = VB::class.java
        vbAdapter.getItemDataTypeItemTypeMap()[D::class.java] = itemType
    }

}
