package com.cyberia.game.bean;

import java.util.List;

/** A page of home-feed rows. */
public class HomeListBean {
    private List<ListBeanX> list;
    private Paginated paginated;

    public List<ListBeanX> getList() {
        return list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One feed row: a title and its game videos. */
    public static class ListBeanX {
        private String title;
        private List<VideoListlistBean> video_list;

        public String getTitle() {
            return title;
        }

        public List<VideoListlistBean> getVideo_list() {
            return video_list;
        }

        /** A game with a video. */
        public static class VideoListlistBean extends GameInfo.GameListBean {
        }
    }
}
