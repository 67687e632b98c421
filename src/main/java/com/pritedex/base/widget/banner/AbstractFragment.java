/*
 * A page fragment that can be reused for any position of an infinite pager: it is usable while it
 * is not showing a page, and refreshData rebinds it to a new position.
 */
package com.pritedex.base.widget.banner;

import androidx.fragment.app.Fragment;

public abstract class AbstractFragment extends Fragment {

    /**
     * 当前没有被页面使用，可以复用
     */
    public boolean isUsable() {
        return !isAdded() || isDetached();
    }

    public abstract void refreshData(int position);
}
