package com.cyberia.game.ui.main.adapter;

import android.content.Context;

/**
 * Grid of the recommended (hot) games, drawn as a project's game grid; the caller opens the game
 * on a tap.
 */
public class SearchRecommendGameAdapter extends HomeProjectThreeAdapter {

    public SearchRecommendGameAdapter(Context context) {
        super(context);
    }
}
