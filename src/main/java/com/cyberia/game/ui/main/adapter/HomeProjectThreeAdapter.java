/*
 * Draws games as grid cells with an icon and a name, from a list that only grows.
 * SearchRecommendGameAdapter reuses it unchanged, and cell taps are handled outside the adapter.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Game grid of a "hot recommend" home project; the caller opens the game on a cell tap.
 */
public class HomeProjectThreeAdapter extends BaseAdapter {
    private List<GameInfo.GameListBean> list = new ArrayList<>();

    public HomeProjectThreeAdapter(Context context) {
        super(context);
    }

    /**
     * The wildcard lets a list of any subtype of the game bean be passed. Items are appended, not
     * replaced.
     */
    public void addAllData(List<? extends GameInfo.GameListBean> list) {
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
            // Uses the cell layout, not the row layout, because only the icon and name are shown.
            view = layoutInflater.inflate(R.layout.item_game_cell, parent, false);
        }
        GameInfo.GameListBean game = list.get(position);
        ImageLoaderUtils.displayCorners(mContext, (ImageView) view.findViewById(R.id.row_icon), game.getGame_image().getThumb(), R.mipmap.game_icon);
        ((TextView) view.findViewById(R.id.row_name)).setText(game.getGame_name());
        return view;
    }
}
