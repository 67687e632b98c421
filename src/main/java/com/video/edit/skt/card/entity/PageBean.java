/*
 * Paging block of the card API's list replies: the page number, the page size the server used and
 * the total number of rows.
 */
package com.video.edit.skt.card.entity;

public class PageBean {
    private int page;
    private int pageSize;
    private int dataTotal;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(int dataTotal) {
        this.dataTotal = dataTotal;
    }
}
