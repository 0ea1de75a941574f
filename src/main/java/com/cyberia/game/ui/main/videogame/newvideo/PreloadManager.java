package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

/**
 * Hands out the play address of a feed video. There is no local caching proxy, so the server's
 * address is played directly.
 */
public class PreloadManager {
    private static PreloadManager sInstance;

    public static PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager();
        }
        return sInstance;
    }

    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
