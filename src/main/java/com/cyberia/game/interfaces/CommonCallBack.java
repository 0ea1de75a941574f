package com.cyberia.game.interfaces;

/** Something was confirmed or tapped. */
public interface CommonCallBack {
    void getCallBack();
}
