package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.videogame.newvideo.TikTokView;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One full-page video per item (the home video feed). The shared player is put into a page's
 * mPlayerContainer by NewVideoFragment; mTikTokView is the page's overlay.
 */
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {
    private final Context mContext;
    private List<GameInfo.GameListBean> mVideos;
    private setOnItemClickListener mListener;
    /** Ids of the games liked in this session. */
    private final Set<String> likedIds = new HashSet<>();
    /** The page whose like button was tapped last; setlike() applies to it. */
    private VideoHolder likeHolder;

    /** The third argument is not used by the feed (it passes false). */
    public TikTokAdapter(Context context, List<GameInfo.GameListBean> videos, boolean unused) {
        mContext = context;
        mVideos = videos;
    }

    /** Shows the given list; callers pass their whole, already extended list. */
    public void addAllData(List<GameInfo.GameListBean> videos) {
        mVideos = videos;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Toggles the like of the page whose like button was tapped (called by NewVideoFragment once
     * the user is known to be logged in).
     */
    public void setlike() {
        if (likeHolder == null) return;
        String gameId = mVideos.get(likeHolder.getAdapterPosition()).getGame_id();
        if (!likedIds.remove(gameId)) {
            likedIds.add(gameId);
        }
        likeHolder.mTikTokView.setLiked(likedIds.contains(gameId));
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tik_tok, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, int position) {
        GameInfo.GameListBean game = mVideos.get(position);
        holder.mTikTokView.setData(game, likedIds.contains(game.getGame_id()));
        holder.mTikTokView.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeHolder = holder;
                // NewVideoFragment checks the login, then calls setlike().
                EventBus.getDefault().post("DouYinController");
            }
        });
        holder.mTikTokView.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideos.size();
    }

    public interface setOnItemClickListener {
        /** The comment button of a page was tapped. */
        void onItemClick();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // NewVideoFragment finds the holder of the page on screen through this tag.
            itemView.setTag(this);
        }
    }
}
