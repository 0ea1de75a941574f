/*
 * Models a two-level category tree. Each top category has a name and a list of rows, and each row
 * is a list of sub-categories with an id and a name.
 */
package com.cyberia.game.bean;

import java.util.List;

/** Game categories: each top category holds rows of sub-categories. */
public class ClassifyInfo {
    private List<GameClassifyListBean> game_classify_list;

    public List<GameClassifyListBean> getGame_classify_list() {
        return game_classify_list;
    }

    public static class GameClassifyListBean {
        private String game_classify_name;
        /**
         * In these nested lists the outer index picks a row and the inner index a sub-category
         * within it, so sub_classify_list.get(1).get(0) is the first entry of the second row.
         */
        private List<List<SubClassifyListBean>> sub_classify_list;

        public String getGame_classify_name() {
            return game_classify_name;
        }

        public List<List<SubClassifyListBean>> getSub_classify_list() {
            return sub_classify_list;
        }

        public static class SubClassifyListBean {
            private String game_classify_id;
            private String game_classify_name;

            public String getGame_classify_id() {
                return game_classify_id;
            }

            /**
             * Sub-categories, unlike the outer classes, can have their id and name set after
             * creation.
             */
            public void setGame_classify_id(String game_classify_id) {
                this.game_classify_id = game_classify_id;
            }

            public String getGame_classify_name() {
                return game_classify_name;
            }

            public void setGame_classify_name(String game_classify_name) {
                this.game_classify_name = game_classify_name;
            }
        }
    }
}
