/*
 * Holds the newest version record; down_url is the only field with a setter, so it is the one
 * value code can replace after parsing.
 */
package com.cyberia.game.bean;

/** The newest app version and where to get it. */
public class VersionInfo {
    /**
     * A string; compare it as a number, since as text "10" sorts before "9".
     */
    private String version_code;
    private String update_content;
    private String down_url;

    public String getVersion_code() {
        return version_code;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
