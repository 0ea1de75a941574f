/*
 * Shows category names in text rows. The list only grows: addAllData appends and rebinds, and no
 * method here removes entries. Each row binds just its title from the category at that position.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of game categories; the caller opens the category on a tap.
 */
public class GameClassifyAdapter extends BaseAdapter {
    /**
     * Grows through addAllData only. Nothing in this class clears it.
     */
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = new ArrayList<>();

    public GameClassifyAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the categories already shown. Passing the same list twice shows each category
     * twice.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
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
        ((TextView) view.findViewById(R.id.row_title)).setText(list.get(position).getGame_classify_name());
        return view;
    }
}
