package com.cyberia.game.ui.main.bannermul;

/**
 * Video addresses for the home video carousel. No caching proxy runs here, so the address is
 * played as it is.
 */
public class BannerModel {
    public static String getProxyUrl(String videoUrl) {
        return videoUrl;
    }
}
