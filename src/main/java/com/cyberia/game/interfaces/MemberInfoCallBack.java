package com.cyberia.game.interfaces;

import com.cyberia.game.bean.MemberInfo;

/** The member has been loaded (and stored). */
public interface MemberInfoCallBack {
    void getCallBack(MemberInfo info);
}
