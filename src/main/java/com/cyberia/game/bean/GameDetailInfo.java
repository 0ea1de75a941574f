package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/** A game's detail page: the game, its gifts, server openings, comments and similar games. */
public class GameDetailInfo implements Serializable {
    private GameInfo.GameListBean game_info;
    private List<GiftBean> gift_list;
    private List<KFInfo.KaifuListBean> kaifu_list;
    private List<CommentDetailBean> comment_list;
    private List<GameInfo.GameListBean> recommend_list;

    public GameInfo.GameListBean getGame_info() {
        return game_info;
    }

    public List<GiftBean> getGift_list() {
        return gift_list;
    }

    public List<KFInfo.KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public List<CommentDetailBean> getComment_list() {
        return comment_list;
    }

    public List<GameInfo.GameListBean> getRecommend_list() {
        return recommend_list;
    }

    /** A gift pack: its name and what it holds. */
    public static class GiftBean implements Serializable {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
