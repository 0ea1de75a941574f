/*
 * Shows earlier search terms as text rows, one term per row, from a list that grows through
 * addAllData and empties through clearData.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of earlier search terms; the caller searches again on a tap.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Appends, so a term already in the list appears twice if it is passed again.
     */
    public void addAllData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // The list is emptied and the view notified before the base class's clearData runs.
        list.clear();
        notifyDataSetChanged();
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
        ((TextView) view.findViewById(R.id.row_title)).setText(list.get(position));
        return view;
    }
}
