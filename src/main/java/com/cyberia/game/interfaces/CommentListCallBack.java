package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentInfo;

/** A page of comments has arrived. */
public interface CommentListCallBack {
    void getCallBack(CommentInfo info);
}
