/*
 * Holds the member record the server returns, with every value, coins and level included, kept as
 * text. It implements Serializable, so all its fields, token and identity data included, go with
 * it whenever it is serialized; MemberInfoCallBack hands the loaded record on.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/** The logged-in member; token only in the login answer. */
public class MemberInfo implements Serializable {
    private String user_id;
    /**
     * Null in any record not built from the login answer, since no setter or other code here fills
     * it.
     */
    private String token;
    private String member_name;
    private String nick_name;
    private String icon_link;
    private String mobile;
    private String is_sign;
    /**
     * Both coin balances are strings; parse them before any sum or comparison.
     */
    private String platform_coins;
    private String gold_coins;
    private String vip_level;
    private String identity_card;
    private String real_name;
    private String available_voucher;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getPlatform_coins() {
        return platform_coins;
    }

    public String getGold_coins() {
        return gold_coins;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAvailable_voucher() {
        return available_voucher;
    }
}
