/*
 * Holds one page of the week's games, reusing the shared game record, with its Paginated.
 */
package com.cyberia.game.bean;

import java.util.List;

/** The week's new games. */
public class WeekTopBean {
    private List<GameInfo.GameListBean> list;
    private Paginated paginated;

    public List<GameInfo.GameListBean> getList() {
        return list;
    }

    public Paginated getPaginated() {
        return paginated;
    }
}
