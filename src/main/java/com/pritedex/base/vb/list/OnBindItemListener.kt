/*
 * VbAdapter calls this for each bound row, passing the holder, binding and data.
 */
package com.pritedex.base.vb.list

import androidx.viewbinding.ViewBinding

interface OnBindItemListener {

    fun bindItem(h:VbHolder<*>,vb:ViewBinding,d:Any?)

}
