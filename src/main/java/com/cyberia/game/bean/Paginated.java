package com.cyberia.game.bean;

/** Paging part of every list answer: total rows, more = 1 while a further page exists. */
public class Paginated {
    private int total;
    private int more;

    public int getTotal() {
        return total;
    }

    public int getMore() {
        return more;
    }
}
