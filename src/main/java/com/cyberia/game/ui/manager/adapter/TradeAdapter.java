package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.adapter.TextRowAdapter;

import java.util.List;

/**
 * Trade-record rows: title, game and price (the ctor flag, own records, changes nothing in a row);
 * the caller opens them.
 */
public class TradeAdapter extends TextRowAdapter<TradeInfo.AccountListBean> {

    public TradeAdapter(Context context, boolean own) {
        super(context);
    }

    public void addData(List<TradeInfo.AccountListBean> list) {
        append(list);
    }

    @Override
    protected void bind(View view, TradeInfo.AccountListBean item) {
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.row_text)).setText(item.getGame_name() + "  " + item.getPrice());
    }
}
