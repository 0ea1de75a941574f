package com.cyberia.game.ui.main.adapter;

import android.content.Context;

/**
 * Announcement rows (news type 2), drawn as the activity rows; a tap opens the news.
 */
public class ActNewsAdapter extends RecommendNewsAdapter {

    public ActNewsAdapter(Context context) {
        super(context);
    }
}
