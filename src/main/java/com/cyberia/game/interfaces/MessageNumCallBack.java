package com.cyberia.game.interfaces;

/** The unread message count has arrived. */
public interface MessageNumCallBack {
    void getCallBack(String num);
}
