/*
 * Holds one page of news whose entries reuse ActivityInfo's TopNewsListBeans type, with Paginated
 * for paging.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of news (type 1 activities, 2 announcements). */
public class NewsInfo {
    private List<ActivityInfo.TopNewsListBeans> top_news_list;
    private Paginated paginated;

    public List<ActivityInfo.TopNewsListBeans> getTop_news_list() {
        return top_news_list;
    }

    public Paginated getPaginated() {
        return paginated;
    }
}
