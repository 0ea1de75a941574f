/*
 * Shows accounts on sale as text rows with the game name and price. Each row opens
 * TradeDetailActivity for its own trade. The list only grows through addAllData.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts on sale in the home trade strip; a tap opens the trade.
 */
public class HomeTradeGameAdapter extends BaseAdapter {
    private List<TradeInfo.AccountListBean> list = new ArrayList<>();

    public HomeTradeGameAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the accounts already shown. Nothing in this class removes them.
     */
    public void addAllData(List<TradeInfo.AccountListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_text_row, parent, false);
        }
        // Final so the click listener below can capture this row's account.
        final TradeInfo.AccountListBean item = list.get(position);
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getGame_name());
        ((TextView) view.findViewById(R.id.row_text)).setText(item.getPrice());
        // Replaced on every bind, so a recycled row opens the trade it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trade is identified by its trade id, and the game name is passed along with
                // it.
                TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
            }
        });
        return view;
    }
}
