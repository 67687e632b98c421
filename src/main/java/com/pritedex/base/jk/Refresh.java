/*
 * Contract for a paged list: refresh, load more, and report the page and size.
 */
package com.pritedex.base.jk;

/**
 * 分页列表的刷新、加载更多
 */
public interface Refresh {
    void refresh();

    void loadMore();

    int getPage();

    int getSize();

    /**
     * 是否根据返回的条数判断已到底
     */
    boolean isEndFromSize();
}
