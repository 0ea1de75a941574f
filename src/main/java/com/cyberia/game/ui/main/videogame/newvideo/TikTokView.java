/*
 * Overlay drawn over one feed video. onFinishInflate binds the four child views from the inflated
 * layout, and setData fills them for one game and shows the cover again. The player calls
 * onPlayStateChanged through IControlComponent, and the cover hides while the video is playing or
 * paused. likeView and commentView are public so the code that binds the pages can attach their
 * clicks.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Overlay of one feed page: the game's cover (hidden while the video plays), its name, and the
 * like and comment buttons (wired by TikTokAdapter).
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    ImageView thumb;
    TextView title;
    public TextView likeView;
    public TextView commentView;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only after inflation, so setData and setLiked must not run before
        // the layout has finished inflating.
        thumb = findViewById(R.id.thumb);
        title = findViewById(R.id.tv_title);
        likeView = findViewById(R.id.tv_like);
        commentView = findViewById(R.id.tv_comment);
    }

    public void setData(GameInfo.GameListBean game, boolean liked) {
        title.setText(game.getGame_name());
        commentView.setText("评论 " + game.getGame_comment_num());
        ImageLoaderUtils.displayFITXY(getContext(), thumb, game.getGame_image().getSource(), R.mipmap.game_icon);
        // Forced visible because a recycled overlay may still have the cover hidden from the
        // previous page's playback.
        thumb.setVisibility(VISIBLE);
        setLiked(liked);
    }

    public void setLiked(boolean liked) {
        likeView.setText(liked ? "已赞" : "点赞");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state other than playing or paused, such as before playback starts, brings the cover
        // back.
        thumb.setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ? GONE : VISIBLE);
    }
}
