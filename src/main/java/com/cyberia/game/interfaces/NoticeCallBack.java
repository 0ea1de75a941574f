package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NoticeInfo;

/** The start-up notices have arrived. */
public interface NoticeCallBack {
    void getCallBack(NoticeInfo info);
}
