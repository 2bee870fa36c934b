/*
 * Serializable paging block of a list result: the current page, the page size and the total count.
 */
package com.jalrirex.pjadmin.model;

import java.io.Serializable;

/**
 * Paging of a list result.
 */
public class PagingInfo implements Serializable {

    private int page;
    /**
     * The underscore name is kept in the field, the getter and the setter alike.
     */
    private int page_size;
    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    /**
     * All three values are primitives, so a missing one reads as 0; a caller that divides total by
     * page_size must guard against a page_size of 0.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PagingInfo{page=" + page +
                ", page_size=" + page_size +
                ", total=" + total +
                '}';
    }
}
