/*
 * Shows game rows in a RecyclerView. Callers clear the list and append GameListBean items. Each
 * item is bound to an item_game_row view showing its rounded thumbnail, name and classify type. A
 * tap on a row opens GameDetailActivity with that game's id and name. The adapter owns its own
 * list: addData copies the given entries into it instead of keeping the caller's list, and both
 * mutators redraw the whole list with notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The week's new games; a tap opens the game.
 */
public class WeekTopGameAdapter extends RecyclerView.Adapter<WeekTopGameAdapter.Holder> {
    Context mContext;
    /**
     * Final and owned here. getItemCount and onBindViewHolder read it directly, so change it only
     * through clearData and addData, which notify the view.
     */
    final List<GameInfo.GameListBean> list = new ArrayList<>();

    public WeekTopGameAdapter(Context context) {
        mContext = context;
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addData(List<? extends GameInfo.GameListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_game_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GameInfo.GameListBean game = list.get(position);
        // The thumbnail is loaded with rounded corners, and game_icon is the fallback image handed
        // to the loader.
        ImageLoaderUtils.displayCorners(mContext, holder.icon, game.getGame_image().getThumb(), R.mipmap.game_icon);
        holder.name.setText(game.getGame_name());
        holder.intro.setText(game.getGame_classify_type());
        // The listener is set again on every bind because row views are recycled. The game it
        // captures is the one at this position, not the one the view first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, intro;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.row_icon);
            name = view.findViewById(R.id.row_name);
            intro = view.findViewById(R.id.row_intro);
        }
    }
}
