/*
 * Load-more row of the card lists (view_load_more): a spinner while loading, a retry hint after a
 * failure and an end hint when there is no more data.
 */
package com.video.edit.skt.card.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.video.edit.skt.R;

public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
