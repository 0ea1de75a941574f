package com.cyberia.game.bean;

import java.util.List;

/** Banners and in-list adverts. */
public class GameBannerInfo {
    private List<AdListBean> ad_list;

    public List<AdListBean> getAd_list() {
        return ad_list;
    }

    /** project_location: 0-based list row; show_type "1" = shown in the list; link_info: where a tap goes. */
    public static class AdListBean {
        private String project_location;
        private String show_type;
        private String ad_name;
        private GameInfo.ImageBean ad_image;
        private LinkInfo link_info;

        public String getProject_location() {
            return project_location;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getAd_name() {
            return ad_name;
        }

        public GameInfo.ImageBean getAd_image() {
            return ad_image;
        }

        public LinkInfo getLink_info() {
            return link_info;
        }
    }

    /** link_route: outer_web | inner_web | game_info | news_info; link_value: url or id. */
    public static class LinkInfo {
        private String link_route;
        private String link_value;

        public String getLink_route() {
            return link_route;
        }

        public String getLink_value() {
            return link_value;
        }
    }
}
