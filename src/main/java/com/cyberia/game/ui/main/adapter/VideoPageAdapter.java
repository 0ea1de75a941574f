/*
 * Pager adapter that shows one page per video entry with the game's icon, name and type text, a
 * link to its detail screen, and the video of the current page. Each page's Holder is stored in
 * holders by position. setVideoPlay records the visible position and the paused flag, and
 * startVideo looks up that position's Holder and plays its video through a proxy URL. Because
 * pages are built lazily, instantiateItem also tries the current position when not paused, so
 * playback begins as soon as that page exists.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.bannermul.BannerModel;
import com.cyberia.game.ui.main.bannermul.MVideoView;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoPageAdapter extends PagerAdapter {

    Context context;

    /**
     * While true, neither instantiateItem nor setVideoPlay starts playback.
     */
    boolean videoPaused = false;

    int currentPosition = 0;

    private List<HomeListBean.ListBeanX.VideoListlistBean> list;

    Holder currentHolder;

    /**
     * Holders keyed by page position, so startVideo can find the player for a given page.
     */
    SparseArray<Holder> holders = new SparseArray<>();

    public VideoPageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final HomeListBean.ListBeanX.VideoListlistBean bean = list.get(position);
        // currentHolder points to the new page here, and startVideo then resets it to the holder
        // at currentPosition.
        currentHolder = new Holder();
        holders.put(position, currentHolder);
        View view = LayoutInflater.from(context).inflate(R.layout.item_the_video, null);
        currentHolder.initViews(view);
        ImageLoaderUtils.displayCorners(context, currentHolder.game_icon, bean.getGame_image().getSource(), R.mipmap.game_icon);
        currentHolder.tv_gamename.setText(bean.getGame_name());
        currentHolder.tv_gametype.setText(bean.getGama_size() == null ? bean.getGame_classify_type() : bean.getGame_classify_type() + " · " + bean.getGama_size().getAndroid_size());
        currentHolder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(context, bean.getGame_id(), bean.getGame_name());
            }
        });
        if (!videoPaused) {
            startVideo(currentPosition);
        }
        container.addView(view);
        return view;
    }


    /**
     * Takes the caller's list instance rather than copying it; the previous list is cleared first.
     */
    public void setList(List<HomeListBean.ListBeanX.VideoListlistBean> newList) {
        list.clear();
        list = newList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing if the page at pos has not been instantiated. Otherwise it sets the source,
     * starts playback and seeks to 0, so each call plays from the beginning.
     */
    private void startVideo(int pos) {
        currentHolder = holders.get(pos);
        if (currentHolder != null) {
            final HomeListBean.ListBeanX.VideoListlistBean model = list.get(pos);
            currentHolder.player.setVideoURI(Uri.parse(BannerModel.getProxyUrl(model.getVideo_url())));
            currentHolder.player.start();
            currentHolder.player.seekTo(0);

        }
    }

    /**
     * Stores position and paused state for later instantiateItem calls, then starts the video at
     * pos unless paused.
     */
    public void setVideoPlay(int pos, boolean paused) {
        currentPosition = pos;
        videoPaused = paused;
        if (!videoPaused) {
            startVideo(pos);
        }
    }

    class Holder {

        private TextView tv_gamename, tv_gametype;
        private ImageView game_icon, mThumb;
        private MVideoView player;
        private LinearLayout news_look;

        void initViews(View view) {
            tv_gamename = view.findViewById(R.id.tv_gamename);
            tv_gametype = view.findViewById(R.id.tv_gametype);
            player = view.findViewById(R.id.player);
            news_look = view.findViewById(R.id.news_look);
            game_icon = view.findViewById(R.id.game_icon);
            mThumb = view.findViewById(R.id.thumb);
        }
    }
}
