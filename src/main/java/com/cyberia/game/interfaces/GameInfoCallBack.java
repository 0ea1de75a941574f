package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

/** A game row was tapped. */
public interface GameInfoCallBack {
    void getCallBack(GameInfo.GameListBean game);
}
