/*
 * Builds the home featured page from three independent parts: loadHeader fills the advert banner
 * and one featured game, loadFeed pages rows into the shared feed list that feedAdapter draws, and
 * onViewClicked routes the entry tiles and search bars. initView wires the listeners and starts
 * the first header and feed loads. Pull-to-refresh repeats both loads, and load-more asks for the
 * next feed page only while the last answer said more pages exist. Answers arrive through
 * ResultCallBack and are written straight into the bound views and into fields such as featured
 * and lastFeed, which the click and load-more handlers read later.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.VoucherActivity;
import com.cyberia.game.ui.main.adapter.VideoPageAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.PayWebActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home "精选" page: advert banner (home/banner), entry tiles, the featured game (first "hot" game)
 * and the feed (home/feed) whose rows show a carousel of game videos.
 */
public class HandPickFragment extends BaseFragment<Object> {
    @BindView(R.id.ll_xinyou)
    LinearLayout ll_xinyou;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.zhjy)
    LinearLayout zhjy;
    @BindView(R.id.ll_ljzx)
    LinearLayout ll_ljzx;
    @BindView(R.id.ll_zk)
    LinearLayout ll_zk;
    @BindView(R.id.banner_main_zbtj)
    BGABanner banner_main_zbtj;
    @BindView(R.id.iv_bga_one)
    ImageView iv_bga_one;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.down_text)
    TextView down_text;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.game_top_parent)
    LinearLayout game_top_parent;
    @BindView(R.id.tv_zbname)
    TextView tv_zbname;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.rl_zbtj)
    RelativeLayout rl_zbtj;
    @BindView(R.id.sign_image)
    ImageView signImage;
    @BindView(R.id.home_search_edit)
    TextView homeSearchEdit;
    @BindView(R.id.home_search_edit1)
    TextView homeSearchEdit1;
    @BindView(R.id.share_img)
    TextView share_img;
    @BindView(R.id.share_img1)
    TextView share_img1;
    @BindView(R.id.tv_game_name)
    TextView game_name;
    @BindView(R.id.tv_game_js)
    TextView game_intro;
    @BindView(R.id.tv_game_nr)
    TextView intro_text;
    @BindView(R.id.tv_new_hd)
    TextView tv_new_hd;
    @BindView(R.id.tv_jimg)
    TextView tv_jimg;
    @BindView(R.id.welfare_parent)
    LinearLayout welfare_parent;
    @BindView(R.id.iv_game_img)
    ImageView iv_game_img;
    @BindView(R.id.recyclerview)
    MyRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Rows drawn by feedAdapter. Page 1 replaces them and later pages append, but only on success,
     * so a failed refresh leaves the old rows in place.
     */
    final List<HomeListBean.ListBeanX> feed = new ArrayList<>();
    /**
     * Current feed page and size. loadFeed sets the page before building its request, and a failed
     * later page steps it back.
     */
    final Pagination feedPagination = new Pagination(1, 10);
    /**
     * Latest feed answer, null until the first success. Load-more reads its paginated more flag to
     * decide whether another page exists.
     */
    HomeListBean lastFeed;
    /**
     * Game shown in the featured block, null until game/list answers with at least one game. The
     * featured click handler does nothing while it is null.
     */
    GameInfo.GameListBean featured;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hand_pick;
    }

    @Override
    public void initView() {
        // Each banner page shows its advert's thumbnail, with banner_photo as the placeholder.
        banner_main_zbtj.setAdapter(new BGABanner.Adapter<ImageView, GameBannerInfo.AdListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, GameBannerInfo.AdListBean ad, int position) {
                ImageLoaderUtils.displayFITXY(mContext, itemView, ad.getAd_image().getThumb(), R.mipmap.banner_photo);
            }
        });
        banner_main_zbtj.setDelegate(new BGABanner.Delegate<ImageView, GameBannerInfo.AdListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, GameBannerInfo.AdListBean ad, int position) {
                openAd(ad);
            }
        });
        // The second search bar shows once the header has scrolled away.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The offset is zero when the header is fully expanded and grows negative as it
            // collapses. With a total scroll range of 300, an offset of -300 shows the bar and
            // -150 hides it again.
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                ((View) homeSearchEdit1.getParent()).setVisibility(-offset >= layout.getTotalScrollRange() ? View.VISIBLE : View.GONE);
            }
        });
        // One handler serves the featured block, its button and its large image, so all three open
        // the same game detail.
        View.OnClickListener openFeatured = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (featured != null) {
                    GameDetailActivity.startAction(mContext, featured.getGame_id(), featured.getGame_name());
                }
            }
        };
        game_top_parent.setOnClickListener(openFeatured);
        downBtn.setOnClickListener(openFeatured);
        iv_game_img.setOnClickListener(openFeatured);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // feedAdapter is an instance field, so it is already set when initView runs, even though
        // it is declared further down.
        recyclerview.setAdapter(feedAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadHeader();
                loadFeed(1);
                // The refresh indicator is finished at once, not when the header and feed answers
                // come back.
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Before the first feed answer lastFeed is null, so load-more reports no more
                // data. With a more flag of 1 it asks for the page after the current one, for
                // example page 3 after page 2.
                if (lastFeed != null && lastFeed.getPaginated().getMore() == 1) {
                    loadFeed(feedPagination.page + 1);
                    layout.finishLoadMore(true);
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        loadHeader();
        loadFeed(1);
    }

    /** The advert banner and the featured game. */
    private void loadHeader() {
        DataRequestUtil.getInstance(mContext).request("home/banner", new HashMap<String, String>(), GameBannerInfo.class, new ResultCallBack<GameBannerInfo>() {
            @Override
            public void onSuccess(GameBannerInfo info) {
                // With no adverts, both the still image and the banner end up hidden and nothing
                // else is set.
                final List<GameBannerInfo.AdListBean> ads = info.getAd_list();
                // A single advert is shown as a still image; several rotate in the banner.
                iv_bga_one.setVisibility(ads.size() == 1 ? View.VISIBLE : View.GONE);
                banner_main_zbtj.setVisibility(ads.size() > 1 ? View.VISIBLE : View.GONE);
                if (ads.size() == 1) {
                    ImageLoaderUtils.displayFITXY(mContext, iv_bga_one, ads.get(0).getAd_image().getThumb(), R.mipmap.banner_photo);
                    // The listener is set again on every answer and captures that answer's list,
                    // so a click follows the newest single advert.
                    iv_bga_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAd(ads.get(0));
                        }
                    });
                } else if (ads.size() > 1) {
                    List<String> tips = new ArrayList<>();
                    for (GameBannerInfo.AdListBean ad : ads) {
                        tips.add(ad.getAd_name());
                    }
                    // Ad names become the banner's tips, one per advert in the same order.
                    banner_main_zbtj.setData(ads, tips);
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("list_type", "hot");
        // A page of size 1 asks only for the first hot game, which becomes the featured one.
        DataRequestUtil.paging(params, new Pagination(1, 1));
        DataRequestUtil.getInstance(mContext).request("game/list", params, GameInfo.class, new ResultCallBack<GameInfo>() {
            @Override
            public void onSuccess(GameInfo info) {
                // The featured block is hidden when the hot list is empty or the request fails,
                // and it is shown again once a later answer has a game.
                rl_zbtj.setVisibility(info.getGame_list().isEmpty() ? View.GONE : View.VISIBLE);
                if (!info.getGame_list().isEmpty()) {
                    showFeatured(info.getGame_list().get(0));
                }
            }

            @Override
            public void onFail(String msg) {
                rl_zbtj.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the game for the click handler and fills both the compact row (icon, name, classify)
     * and the larger card. For classify RPG with 1200 downloads, the card line reads "RPG ·
     * 1200人在玩".
     */
    private void showFeatured(GameInfo.GameListBean game) {
        featured = game;
        gameName.setText(game.getGame_name());
        gameIntro.setText(game.getGame_classify_type());
        game_name.setText(game.getGame_name());
        game_intro.setText(game.getGame_classify_type() + " · " + game.getGame_download_num() + "人在玩");
        intro_text.setText(game.getIntroduction());
        ImageLoaderUtils.displayCorners(mContext, gameIcon, game.getGame_image().getThumb(), R.mipmap.game_icon);
        ImageLoaderUtils.displayFITXY(mContext, iv_game_img, game.getGame_image().getSource(), R.mipmap.banner_photo);
        // Welfare tags: game_desc split on "+".
        welfare_parent.removeAllViews();
        if (!StringUtil.isEmpty(game.getGame_desc())) {
            // Old tags are removed first, so a refresh does not stack them. "a+b" gives two 12sp
            // tags, a and b, and String.split drops trailing empty pieces. An empty desc leaves
            // the strip empty.
            for (String tag : game.getGame_desc().split("\\+")) {
                TextView tv = new TextView(mContext);
                tv.setText(tag);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setPadding(0, 0, 12, 0);
                welfare_parent.addView(tv);
            }
        }
    }

    /**
     * Requests one feed page. Page 1 replaces the rows and later pages append to them, and
     * lastFeed keeps the newest answer for the load-more check.
     */
    private void loadFeed(final int page) {
        // The page is set before params are built from feedPagination, so the request asks for
        // this page.
        feedPagination.page = page;
        Map<String, String> params = new HashMap<>();
        DataRequestUtil.paging(params, feedPagination);
        DataRequestUtil.getInstance(mContext).request("home/feed", params, HomeListBean.class, new ResultCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean data) {
                if (page == 1) feed.clear();
                feed.addAll(data.getList());
                lastFeed = data;
                feedAdapter.notifyDataSetChanged();
                // Content is shown after both success and failure, so the loading view does not
                // stay up after the first answer.
                loading.showContent();
            }

            @Override
            public void onFail(String msg) {
                // A failed later page steps the page back, so the next load-more asks for it again.
                if (feedPagination.page > 1) {
                    feedPagination.page--;
                }
                loading.showContent();
            }
        });
    }

    /** Follows an advert's link: a game, a web page (shown in the app) or a news item. */
    private void openAd(GameBannerInfo.AdListBean ad) {
        String value = ad.getLink_info().getLink_value();
        // A route that matches none of the four cases below is ignored, and the click opens
        // nothing.
        switch (ad.getLink_info().getLink_route()) {
            case "game_info":
                GameDetailActivity.startAction(mContext, value, ad.getAd_name());
                break;
            case "outer_web":
            case "inner_web":
                AdWebViewActivity.startAction(mContext, value);
                break;
            case "news_info":
                NewsDetailActivity.startAction(mContext, value, "", "", true, false);
                break;
        }
    }

    /**
     * The new-game tile, the discount tile and both search bars open directly. Both search bars
     * lead to the same search page.
     */
    @OnClick({R.id.ll_xinyou, R.id.ll_vip, R.id.zhjy, R.id.ll_ljzx, R.id.ll_zk, R.id.sign_image, R.id.home_search_edit, R.id.home_search_edit1, R.id.share_img, R.id.share_img1})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xinyou://新游
                HomeRankActivity.startAction(mContext, false, 0);
                break;
            case R.id.ll_zk://折扣
                GameCenterActivity.startAction(mContext, true);
                break;
            case R.id.home_search_edit:
            case R.id.home_search_edit1:
                SearchGameActivity.startAction(mContext, 1);
                break;
            default:
                // The VIP centre, account trading, voucher centre, task centre (sign-in) and invite need a login.
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if (view.getId() == R.id.ll_vip) {
                    PayWebActivity.startAction(mContext, 4);
                } else if (view.getId() == R.id.zhjy) {//账号交易
                    HomeTradeActivity.startAction(mContext);
                } else if (view.getId() == R.id.ll_ljzx) {
                    VoucherActivity.startAction(mContext);
                } else if (view.getId() == R.id.sign_image) {
                    PayWebActivity.startAction(mContext, 2);
                } else {
                    // share_img and share_img1 both end in this branch and open the same web page.
                    WebViewActivity.startAction(mContext, 2);
                }
                break;
        }
    }

    /** Feed rows: a title and, when the row has videos, a carousel of them. */
    final RecyclerView.Adapter<RecyclerView.ViewHolder> feedAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_home_feed, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HomeListBean.ListBeanX row = feed.get(position);
            ((TextView) holder.itemView.findViewById(R.id.feed_title)).setText(row.getTitle());
            ViewPager pager = holder.itemView.findViewById(R.id.feed_pager);
            // A null or empty video list hides the pager. Its previous adapter stays in place but
            // is not shown.
            boolean hasVideos = row.getVideo_list() != null && !row.getVideo_list().isEmpty();
            pager.setVisibility(hasVideos ? View.VISIBLE : View.GONE);
            if (hasVideos) {
                // A new page adapter is made on every bind, so a recycled row never shows another
                // row's videos.
                final VideoPageAdapter pageAdapter = new VideoPageAdapter(mContext);
                // setList keeps (and later clears) the list it is given, so it gets a copy.
                pageAdapter.setList(new ArrayList<HomeListBean.ListBeanX.VideoListlistBean>(row.getVideo_list()));
                pager.setAdapter(pageAdapter);
                // Clearing first stops listeners from earlier binds of this recycled pager from
                // piling up.
                pager.clearOnPageChangeListeners();
                pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        pageAdapter.setVideoPlay(position, false);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared feed list, so the notifyDataSetChanged after each loadFeed success
            // is what makes new rows appear.
            return feed.size();
        }
    };
}
