/*
 * Tab title that grows to 17 dp with the selected colour when its tab is chosen and drops to 15 dp
 * with the normal colour when it is not; both colours are resource ids resolved at each change.
 */
package com.video.edit.skt.ui.custom

import android.content.Context
import android.util.TypedValue
import com.weldarel.mylibrary.ext.dp2px
import com.weldarel.mylibrary.ext.getColor
import com.video.edit.skt.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MiPagerTitleView(
    context: Context,
    leftPadding: Float,
    rightPadding: Float,
    private val selected: Int = R.color.main_tab_text_p,
    private val normal: Int = R.color.main_tab_text_n
) : SimplePagerTitleView(context) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        // Only a positive side triggers padding, so 0 and 0 keep the default; the values are dp
        // converted to pixels.
        if (leftPadding > 0 || rightPadding > 0)
            setPadding(leftPadding.dp2px(), 0, rightPadding.dp2px(), 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        setTextColor(getColor(selected))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        setTextColor(getColor(normal))
    }
}
