package com.cyberia.game.ui.main.adapter;

import android.content.Context;

import com.cyberia.game.bean.GameInfo;

import java.util.List;

/**
 * Collected-game rows, drawn as the search rows (the ctor flag marks the collect list and changes
 * nothing in a row); the caller opens the game on a row tap.
 */
public class GameAdapter extends GameSearchAdapter {

    public GameAdapter(Context context, boolean collect) {
        super(context);
    }

    public void addData(List<GameInfo.GameListBean> list, int type) {
        addData(list);
    }
}
