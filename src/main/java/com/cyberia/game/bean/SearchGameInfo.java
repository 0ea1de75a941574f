package com.cyberia.game.bean;

import java.util.List;

/** The hot searches shown before the user types. */
public class SearchGameInfo {
    private List<GameListBean> recommend_game_list;

    public List<GameListBean> getRecommend_game_list() {
        return recommend_game_list;
    }

    public static class GameListBean extends GameInfo.GameListBean {
    }
}
