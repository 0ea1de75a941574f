/*
 * Models a page of games and the parts nested in one game. GameListBean is the shared game record:
 * the detail page, comments, topics, the week list, server openings, feed videos and hot searches
 * all use it, three of them by subclassing. It and its image, url and size parts implement
 * Serializable, because Java serialization of a game fails with NotSerializableException if any
 * non-transient field's type does not. Paged answers pair the list with a Paginated whose more
 * flag decides whether load-more fetches again.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/** A page of games. */
public class GameInfo {
    private List<GameListBean> game_list;
    private Paginated paginated;

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One game; the detail answer also fills the detail fields (feature, intro, vip table, qq). */
    public static class GameListBean implements Serializable {
        /**
         * ForeshowsFragment and FootprintFragment open a game's detail by passing game_id, with
         * game_name as the second value, to GameDetailActivity.startAction.
         */
        private String game_id;
        private String maiyou_gameid;
        private String game_name;
        private String game_classify_type;
        private String label;
        private String use_type;
        private String game_comment_num;
        private String game_download_num;
        private String introduction;
        private String game_desc;
        private ImageBean game_image;
        /**
         * An int, unlike most fields here, so an answer without it reads as 0.
         */
        private int game_species_type;
        private UrlBean gama_url;
        private SizeBean gama_size;
        private String screen_orientation;
        /**
         * Held as a float; an absent value reads as 0.
         */
        private float discount;
        private String comment_topic_id;
        private String video_url;
        /**
         * game_feature, game_intro, vip_table and qq are the detail fields the class comment
         * names; code reading them from a list entry should expect null.
         */
        private String game_feature;
        private String game_intro;
        private String vip_table;
        private String qq;
        private String qq_group_key;

        public String getGame_id() {
            return game_id;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public String getLabel() {
            return label;
        }

        public String getUse_type() {
            return use_type;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public ImageBean getGame_image() {
            return game_image;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public UrlBean getGama_url() {
            return gama_url;
        }

        public SizeBean getGama_size() {
            return gama_size;
        }

        public String getScreen_orientation() {
            return screen_orientation;
        }

        public float getDiscount() {
            return discount;
        }

        public String getComment_topic_id() {
            return comment_topic_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getGame_feature() {
            return game_feature;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public String getVip_table() {
            return vip_table;
        }

        public String getQq() {
            return qq;
        }

        public String getQq_group_key() {
            return qq_group_key;
        }
    }

    /** An image in two sizes. */
    public static class ImageBean implements Serializable {
        /**
         * ForeshowsFragment loads thumb into its row icons, falling back to a placeholder image
         * while or if it fails to load.
         */
        private String thumb;
        private String source;

        public String getThumb() {
            return thumb;
        }

        public String getSource() {
            return source;
        }
    }

    /** Where the game is got: the apk url, or the page url of an H5 game. */
    public static class UrlBean implements Serializable {
        private String android_url;

        public String getAndroid_url() {
            return android_url;
        }
    }

    /** Package size as text, e.g. "56.2M". */
    public static class SizeBean implements Serializable {
        private String android_size;

        public String getAndroid_size() {
            return android_size;
        }
    }
}
