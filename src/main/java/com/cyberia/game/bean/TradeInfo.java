/*
 * Holds one page of accounts offered for trade, each with its own trade id, game name, title and
 * price, plus the Paginated for load-more.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of account trades. */
public class TradeInfo {
    private List<AccountListBean> account_list;
    private Paginated paginated;

    public List<AccountListBean> getAccount_list() {
        return account_list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One account on sale: its title and price. */
    public static class AccountListBean {
        private String trade_id;
        private String game_name;
        private String title;
        /**
         * The price arrives as text; parse it before sorting or summing.
         */
        private String price;

        public String getTrade_id() {
            return trade_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
