package com.cyberia.game.bean;

/** Customer-service contact: the key of the QQ group to join. */
public class ServiceInfo {
    private String game_group_key;

    public String getGame_group_key() {
        return game_group_key;
    }
}
