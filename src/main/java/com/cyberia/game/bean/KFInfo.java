package com.cyberia.game.bean;

import java.util.List;

/** A page of server openings and the dates that have openings. */
public class KFInfo {
    private List<KaifuListBean> kaifu_list;
    private List<String> kaifu_date_list;
    private Paginated paginated;

    public List<KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public List<String> getKaifu_date_list() {
        return kaifu_date_list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One server opening: the game plus the server's name and time. */
    public static class KaifuListBean extends GameInfo.GameListBean {
        private String kaifu_name;
        private String kaifu_time;

        public String getKaifu_name() {
            return kaifu_name;
        }

        public String getKaifu_time() {
            return kaifu_time;
        }
    }
}
