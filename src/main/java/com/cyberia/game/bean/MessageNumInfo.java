package com.cyberia.game.bean;

/** The member's unread message count. */
public class MessageNumInfo {
    private String num;

    public String getNum() {
        return num;
    }
}
