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
 * Collected-game rows (the ctor flag marks the collect list and changes nothing in a row); the
 * caller opens the game on a row tap.
 */
public class GameAdapter extends BaseAdapter {
    private List<GameInfo.GameListBean> list = new ArrayList<>();

    public GameAdapter(Context context, boolean collect) {
        super(context);
    }

    public void addData(List<GameInfo.GameListBean> list, int type) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The rows carry no download button, so a refresh of the download state only rebinds them.
     */
    public void updateData(int type) {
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
            view = layoutInflater.inflate(R.layout.item_game_row, parent, false);
        }
        final GameInfo.GameListBean game = list.get(position);
        ImageLoaderUtils.displayCorners(mContext, (ImageView) view.findViewById(R.id.row_icon), game.getGame_image().getThumb(), R.mipmap.game_icon);
        ((TextView) view.findViewById(R.id.row_name)).setText(game.getGame_name());
        ((TextView) view.findViewById(R.id.row_intro)).setText(game.getGame_classify_type());
        return view;
    }
}
