/*
 * Binds games into RecyclerView rows with an icon, name and type line. Items are appended by
 * addData and removed only by clearData. The newRecommend flag changes how the type line is built.
 * A row tap hands the listener the game's id, name, type and species type.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Games of one category; a tap reports the game to the listener.
 */
public class GameFlAdapter extends RecyclerView.Adapter<GameFlAdapter.Holder> {
    /**
     * The context used both to inflate rows and to load icons.
     */
    private Context mContext;
    private List<GameInfo.GameListBean> list = new ArrayList<>();
    private boolean newRecommend;
    private setOnItemClickListener listener;

    public interface setOnItemClickListener {
        void onItemClick(String gameId, String gameName, String gameType, int type);
    }

    public GameFlAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * In the recommended list a row shows the game's label ahead of its type.
     */
    public void setNewRecommend(boolean newRecommend) {
        // No notify happens here, so rows that are already bound keep their old text until they
        // are rebound. Call this before addData.
        this.newRecommend = newRecommend;
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends games; the sort tab ("def"/"new"/"hot") only decided their order on the server.
     */
    public void addData(List<GameInfo.GameListBean> list, String tab) {
        // The tab argument is not read. Items go after any existing ones, so switching tabs needs
        // clearData first.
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
        ImageLoaderUtils.displayCorners(mContext, holder.icon, game.getGame_image().getThumb(), R.mipmap.game_icon);
        holder.name.setText(game.getGame_name());
        // With newRecommend on, a label "New" and a type "RPG", the line reads "New RPG". With the
        // flag off, or a null label, it reads just "RPG".
        holder.intro.setText(newRecommend && game.getLabel() != null ? game.getLabel() + " " + game.getGame_classify_type() : game.getGame_classify_type());
        // A fresh listener is set on each bind, so a recycled row reports the game now shown in
        // it, not the game it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener != null)
                    listener.onItemClick(game.getGame_id(), game.getGame_name(), game.getGame_classify_type(), game.getGame_species_type());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three views once per inflated row, so a bind only sets values.
     */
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
