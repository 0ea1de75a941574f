package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

/**
 * Game rows of the BT / discount / H5 lists, drawn as the search rows. A row tap opens the game.
 */
public class GameSAdapter extends GameSearchAdapter {
    private boolean rank;

    public GameSAdapter(Context context) {
        super(context);
    }

    public void setRank(boolean rank) {
        this.rank = rank;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        final GameInfo.GameListBean game = (GameInfo.GameListBean) getItem(position);
        // With ranks shown the name carries its place in the list.
        if (rank) {
            ((TextView) view.findViewById(R.id.row_name)).setText((position + 1) + ". " + game.getGame_name());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
            }
        });
        return view;
    }
}
