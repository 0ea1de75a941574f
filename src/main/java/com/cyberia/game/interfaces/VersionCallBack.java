package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VersionInfo;

/** The newest version record has arrived. */
public interface VersionCallBack {
    void getCallBack(VersionInfo version);
}
