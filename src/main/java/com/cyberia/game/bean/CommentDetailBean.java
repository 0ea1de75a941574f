package com.cyberia.game.bean;

import java.io.Serializable;

/** One comment; comment_id is set ("0" otherwise) when it is a reply, id is its own id. */
public class CommentDetailBean implements Serializable {
    private String comment_id;
    private String id;
    private String content;
    private String user_nickname;
    private GameInfo.GameListBean game_info;

    public String getComment_id() {
        return comment_id;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public GameInfo.GameListBean getGame_info() {
        return game_info;
    }
}
