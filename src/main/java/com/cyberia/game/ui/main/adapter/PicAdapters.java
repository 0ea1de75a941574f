/*
 * Draws a home project's games as cells with an icon and a name. Each cell opens the game's detail
 * page on a tap. It reads the list given to its constructor, not a copy.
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
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.List;

/**
 * Horizontal strip of the games of a home project; a cell tap opens the game.
 */
public class PicAdapters extends BaseAdapter {
    /**
     * The caller's own list, so changes the caller makes show up after a notify.
     */
    private List<GameInfo.GameListBean> list;

    /**
     * The list must not be null, because getCount calls size() on it.
     */
    public PicAdapters(Context context, List<GameInfo.GameListBean> list) {
        super(context);
        this.list = list;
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
            view = layoutInflater.inflate(R.layout.item_game_cell, parent, false);
        }
        final GameInfo.GameListBean game = list.get(position);
        ImageLoaderUtils.displayCorners(mContext, (ImageView) view.findViewById(R.id.row_icon), game.getGame_image().getThumb(), R.mipmap.game_icon);
        ((TextView) view.findViewById(R.id.row_name)).setText(game.getGame_name());
        // Set on every bind, so a recycled cell opens the game it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
            }
        });
        return view;
    }
}
