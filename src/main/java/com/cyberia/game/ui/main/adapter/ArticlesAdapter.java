package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Article rows of a game: activities (type 1) or guides (type 2); the caller opens them.
 */
public class ArticlesAdapter extends BaseAdapter {
    private List<ActivityInfo.TopNewsListBeans> list = new ArrayList<>();
    private int type;

    public ArticlesAdapter(Context context) {
        super(context);
    }

    public void addData(List<ActivityInfo.TopNewsListBeans> list, int type) {
        this.type = type;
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
        ActivityInfo.TopNewsListBeans item = list.get(position);
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getNews_title());
        ((TextView) view.findViewById(R.id.row_text)).setText(type == 1 ? R.string.adapters_activity : R.string.adapters_raiders);
        return view;
    }
}
