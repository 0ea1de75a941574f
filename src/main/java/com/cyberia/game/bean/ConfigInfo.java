/*
 * Holds server-sent switches and two display texts; it has no setters, so its values come only
 * from the parsed answer. Being primitive booleans, switches the answer leaves unset read as
 * false. GameRankFragment reads the stored discount, H5 and GM switches back through DataUtil to
 * decide which rank tabs to show.
 */
package com.cyberia.game.bean;

/** App switches and texts from the server; DataRequestUtil.getConfigData stores them through DataUtil. */
public class ConfigInfo {
    private boolean is_activity;
    private boolean is_open_dis;
    private boolean is_open_h5;
    private boolean is_open_gm;
    private boolean monthcard;
    private boolean is_get_ptjs;
    private String app_my_tips;
    private String app_home_search_default_title;

    public boolean isIs_activity() {
        return is_activity;
    }

    public boolean isIs_open_dis() {
        return is_open_dis;
    }

    public boolean isIs_open_h5() {
        return is_open_h5;
    }

    public boolean isIs_open_gm() {
        return is_open_gm;
    }

    public boolean isMonthcard() {
        return monthcard;
    }

    public boolean isIs_get_ptjs() {
        return is_get_ptjs;
    }

    public String getApp_my_tips() {
        return app_my_tips;
    }

    public String getApp_home_search_default_title() {
        return app_home_search_default_title;
    }
}
