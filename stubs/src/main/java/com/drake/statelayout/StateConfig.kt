/*
 * Stand-in for the StateLayout library: app-wide defaults for every StateLayout, the layouts of
 * its loading, error and empty states and the ids in them that retry.
 */
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    @JvmStatic
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var loadingLayout: Int = View.NO_ID

    @IdRes
    @JvmStatic
    var retryIds: IntArray? = null
}
