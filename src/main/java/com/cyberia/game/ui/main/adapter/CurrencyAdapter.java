/*
 * Shows spending orders as two-line text rows. TextRowAdapter owns the list and the row views, and
 * this class only maps each order bean onto the title and text lines.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;

import java.util.List;

/**
 * Spending-order rows: what was bought, the amount and when.
 */
public class CurrencyAdapter extends TextRowAdapter<ChargeInfo.OrderListBean> {

    public CurrencyAdapter(Context context) {
        super(context);
    }

    /**
     * Appends after the orders already shown. Reloading from the start needs clearData first, or
     * orders appear twice.
     */
    public void addData(List<ChargeInfo.OrderListBean> list) {
        append(list);
    }

    @Override
    protected void bind(View view, ChargeInfo.OrderListBean item) {
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.row_text)).setText(item.getAmount() + "  " + item.getTime());
    }
}
