/*
 * Carries one page of comments as parsed from a list answer, with the Paginated whose more flag
 * drives load-more.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of comments. */
public class CommentInfo {
    private List<CommentDetailBean> comment_list;
    private Paginated paginated;

    public List<CommentDetailBean> getComment_list() {
        return comment_list;
    }

    public Paginated getPaginated() {
        return paginated;
    }
}
