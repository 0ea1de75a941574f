package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentDetailBean;

/** A comment was chosen. */
public interface CommentDetailCallBack {
    void getCallBack(CommentDetailBean comment);
}
