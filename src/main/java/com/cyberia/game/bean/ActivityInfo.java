/*
 * Holds one page of articles with its paging data, read through getters only. Only the item class
 * is Serializable, so a single item can go through SPUtils.setSharedObjectData while a whole page
 * cannot.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/** A page of a game's articles (activities or guides). */
public class ActivityInfo {
    /**
     * Null until filled, since nothing here assigns it.
     */
    private List<TopNewsListBeans> list;
    private Paginated paginated;

    public List<TopNewsListBeans> getList() {
        return list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One article or news item. */
    public static class TopNewsListBeans implements Serializable {
        private String news_id;
        private String news_title;
        private String new_content;

        public String getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNew_content() {
            return new_content;
        }
    }
}
