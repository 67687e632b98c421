/*
 * Pairs a LanSongFilter with a display name and one of two thumbnail forms, a string or an int
 * drawable id, chosen by which constructor is used.
 */
package com.video.edit.skt.ui.ae.bean;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class MyFilterData {
    private LanSongFilter filter;
    private String filterThumb;
    private String filterName;
    private int filterDrawId;

    public MyFilterData(LanSongFilter filter, String filterThumb, String filterName) {
        this.filter = filter;
        this.filterThumb = filterThumb;
        this.filterName = filterName;
    }

    /**
     * The string thumbnail stays null here, and filterDrawId stays 0 after the other constructor,
     * so readers must check which form was set.
     */
    public MyFilterData(LanSongFilter filter, int filterDrawId, String filterName) {
        this.filter = filter;
        this.filterDrawId = filterDrawId;
        this.filterName = filterName;
    }

    public int getFilterDrawId() {
        return filterDrawId;
    }

    public void setFilterDrawId(int filterDrawId) {
        this.filterDrawId = filterDrawId;
    }

    public LanSongFilter getFilter() {
        return filter;
    }

    public void setFilter(LanSongFilter filter) {
        this.filter = filter;
    }

    public String getFilterThumb() {
        return filterThumb;
    }

    public void setFilterThumb(String filterThumb) {
        this.filterThumb = filterThumb;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
