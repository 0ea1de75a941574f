package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

/** A page of games has arrived. */
public interface GameListCallBack {
    void getCallBack(GameInfo info);
}
