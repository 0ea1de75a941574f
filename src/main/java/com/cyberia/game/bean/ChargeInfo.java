package com.cyberia.game.bean;

import java.util.List;

/** A page of the member's spending orders. */
public class ChargeInfo {
    private List<OrderListBean> order_list;
    private Paginated paginated;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One order: what was bought, the amount and when. */
    public static class OrderListBean {
        private String title;
        private String amount;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}
