/*
 * Holds one page of the member's vouchers with its Paginated; every voucher value, money included,
 * is kept as a string.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of the member's vouchers. */
public class VouchersInfo {
    private List<VoucherBean> list;
    private Paginated paginated;

    public List<VoucherBean> getList() {
        return list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One voucher: its game, amount, minimum spend and end date. */
    public static class VoucherBean {
        private String game_name;
        private String amount;
        /**
         * Text like amount; parse both before checking a spend against the minimum.
         */
        private String use_cond;
        private String end_time;

        public String getGame_name() {
            return game_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getUse_cond() {
            return use_cond;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
