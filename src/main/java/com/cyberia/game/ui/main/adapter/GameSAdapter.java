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

import java.util.ArrayList;
import java.util.List;

/**
 * Game rows of the BT / discount / H5 lists. A row tap opens the game.
 */
public class GameSAdapter extends BaseAdapter {
    private List<GameInfo.GameListBean> list = new ArrayList<>();
    private boolean rank;

    public GameSAdapter(Context context) {
        super(context);
    }

    public void addData(List<GameInfo.GameListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setRank(boolean rank) {
        this.rank = rank;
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
        // With ranks shown the name carries its place in the list.
        ((TextView) view.findViewById(R.id.row_name)).setText(rank ? (position + 1) + ". " + game.getGame_name() : game.getGame_name());
        ((TextView) view.findViewById(R.id.row_intro)).setText(game.getGame_classify_type());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
            }
        });
        return view;
    }
}
