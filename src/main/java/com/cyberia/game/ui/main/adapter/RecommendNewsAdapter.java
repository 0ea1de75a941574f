package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity rows (news type 1); a tap opens the news.
 */
public class RecommendNewsAdapter extends BaseAdapter {
    private List<ActivityInfo.TopNewsListBeans> list = new ArrayList<>();

    public RecommendNewsAdapter(Context context) {
        super(context);
    }

    public void addData(List<ActivityInfo.TopNewsListBeans> list) {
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
        final ActivityInfo.TopNewsListBeans item = list.get(position);
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getNews_title());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailActivity.startAction(mContext, item.getNews_id(), "", "", true, false);
            }
        });
        return view;
    }
}
