/*
 * ViewHolder that keeps the ViewBinding of its row; vb is a Java field for the Java adapters.
 */
package com.pritedex.base.vb.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class VbHolder<VB : ViewBinding>(@JvmField val vb: VB?) : RecyclerView.ViewHolder(vb!!.root)
