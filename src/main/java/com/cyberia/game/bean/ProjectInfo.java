/*
 * Holds the home topic blocks placed between game rows; each entry gives its position, which
 * layout draws it, its texts and banner, and its own games. Entries and their games implement
 * Serializable so a whole topic can be serialized, though the outer ProjectInfo does not.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/** Home topics (projects) placed between the game rows. */
public class ProjectInfo {
    private List<ProjectListBean> project_list;

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    /** project_type "1"/"2"/"3" = layout; project_location = 1-based row; trade_location = row of the trade block. */
    public static class ProjectListBean implements Serializable {
        /**
         * Both positions are ints, so an absent one reads as 0, which is not a valid 1-based row;
         * note AdListBean's project_location is 0-based text instead.
         */
        private int trade_location;
        private int project_location;
        /**
         * A string, so match layouts with equals("1") and so on rather than ==.
         */
        private String project_type;
        private String project_icon;
        private String project_title;
        private String project_label;
        private String project_desc;
        private String project_banner;
        /**
         * The topic's own games, the same shared record used by game lists.
         */
        private List<GameInfo.GameListBean> game_list;

        public int getTrade_location() {
            return trade_location;
        }

        public int getProject_location() {
            return project_location;
        }

        public String getProject_type() {
            return project_type;
        }

        public String getProject_icon() {
            return project_icon;
        }

        public String getProject_title() {
            return project_title;
        }

        public String getProject_label() {
            return project_label;
        }

        public String getProject_desc() {
            return project_desc;
        }

        public String getProject_banner() {
            return project_banner;
        }

        public List<GameInfo.GameListBean> getGame_list() {
            return game_list;
        }
    }
}
