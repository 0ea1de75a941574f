package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade-record rows: title, game and price (the ctor flag, own records, changes nothing in a row);
 * the caller opens them.
 */
public class TradeAdapter extends BaseAdapter {
    private List<TradeInfo.AccountListBean> list = new ArrayList<>();

    public TradeAdapter(Context context, boolean own) {
        super(context);
    }

    public void addData(List<TradeInfo.AccountListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        list.clear();
        super.clearData();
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
        TradeInfo.AccountListBean item = list.get(position);
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.row_text)).setText(item.getGame_name() + "  " + item.getPrice());
        return view;
    }
}
