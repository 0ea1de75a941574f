package com.cyberia.game.bean;

/** Paging request: the page asked for (1-based) and its size. */
public class Pagination {
    public int page;
    public int pageSize;

    public Pagination(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
