/*
 * Shows a vertically paged feed of game videos, with one shared VideoView that moves into
 * whichever page is selected and scrolling comment overlays (danmaku) for the playing video.
 * initData restores a cached list or fetches page 1 through loadVideoList, and initRecyclerView
 * wires a ViewPagerLayoutManager whose page callbacks call startPlay. startPlay reattaches the
 * player, records mCurPos and rebuilds the danmaku context through shezhi. When the player reports
 * prepared, loadData fetches comments for the item at mCurPos and addDanmaku schedules each one.
 * Pull-to-refresh, load-more and EventBus string events reload pages, and pendingLike holds off
 * autoplay and release while a like is applied.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseAFragment;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.fragment.FootprintFragment;
import com.cyberia.game.ui.main.adapter.TikTokAdapter;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class NewVideoFragment extends BaseAFragment<VideoView> {
    /**
     * Page cursor for the feed: page is the next page to request, and loadVideoList advances it
     * after each response. Only initData creates it, so refresh, load-more and event handlers
     * depend on initData having run.
     */
    Pagination videoPagination;
    /**
     * Set to page 1 with 200 per page in initData and not advanced by this class. Each comment
     * fetch and the comment sheet receive this same object.
     */
    Pagination commentPagination;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private StandardVideoController mController;
    private TikTokAdapter mTikTokAdapter;
    /**
     * The adapter, Constants.Video_like and this field share one list object. initData may replace
     * it with the cached list before the adapter is built.
     */
    private List<GameInfo.GameListBean> mVideoList = new ArrayList<>();
    /**
     * Index in mVideoList of the page that holds the player. It starts at 0, so onInitComplete
     * plays the first item. loadData and the comment sheet read it.
     */
    private int mCurPos;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;

    @BindView(R.id.actionBtn2)
    QMUIRoundButton actionBtn2;
    /**
     * Popup labels. Index 0 toggles the danmaku overlay, and its text is swapped whenever
     * visibility changes so that it names the opposite action. Index 1 opens the footprint screen.
     */
    String[] menuItems = {"关闭弹幕", "足迹"};

    /**
     * The most recently shown popup; an item click dismisses it.
     */
    private QMUIPopup mNormalPopup;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vertical_video, viewGroup, false);
    }

    private void loadVideoList() {
        // Page 1 replaces mVideoList, later pages are appended; the next fetch asks for the next
        // page. The list is published through Constants.Video_like and handed to the adapter.
        DataRequestUtil.getInstance(getActivity()).allGameVideoList("", videoPagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                // The list is cleared only when the page-1 response arrives, so the old items stay
                // on screen until the replacement is ready.
                if (videoPagination.page == 1) mVideoList.clear();
                mVideoList.addAll(gameInfo.getGame_list());
                videoPagination.page++;
                Constants.Video_like = mVideoList;
                // initRecyclerView builds nothing for an empty list. If the first response is
                // empty, mTikTokAdapter stays null and the next response tries again.
                if (mTikTokAdapter == null) initRecyclerView(); else mTikTokAdapter.addAllData(mVideoList);
            }
        });
    }

    /**
     * Builds the adapter and paging layout only when mVideoList has items; otherwise it leaves
     * mTikTokAdapter null. The adapter holds the same list object, so later list changes appear
     * after addAllData or notifyDataSetChanged.
     */
    private void initRecyclerView() {
        if (mVideoList.size() > 0) {
            mTikTokAdapter = new TikTokAdapter(getActivity(), mVideoList, false);
            ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mTikTokAdapter);
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    //自动播放第一条
                    if (!pendingLike) {
                        startPlay(mCurPos);
                    }
                }

                @Override
                public void onPageRelease(boolean b, int position) {
                    // Only the page that holds the player releases it. Releasing it for any other
                    // page would stop the video on screen.
                    if (mCurPos == position && !pendingLike) {
                        videoView.release();
                    }
                    Log.e("adasdasdsxcs", "onPageRelease: " + mCurPos);
                }

                @Override
                public void onPageSelected(int position, boolean b) {
                    // Selecting the page that is already playing would restart its video from the
                    // beginning, so it is ignored.
                    if (mCurPos == position) return;
                    startPlay(position);
                }
            });

            mTikTokAdapter.setOnItemClickLitener(new TikTokAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick() {
                    CommentBottomSheetDialogFragment bottomSheetDialogFragment = new CommentBottomSheetDialogFragment();
                    // The topic id, game name and comment count come from the item at mCurPos,
                    // read when the click happens, along with the shared comment pagination.
                    bottomSheetDialogFragment.setCommentTopic(mVideoList.get(mCurPos).getComment_topic_id(), mVideoList.get(mCurPos).getGame_name(), mVideoList.get(mCurPos).getGame_comment_num(), commentPagination, mCurPos);
                    bottomSheetDialogFragment.show(getChildFragmentManager(), "");
                }
            });
        }
    }

    /**
     * Rebuilt by every shezhi call, so addDanmaku always uses the context prepared for the current
     * video.
     */
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;
    @BindView(R.id.mMyDanmakuView)
    DanmakuView mMyDanmakuView;

    /**
     * Fetches the comments for the topic of the item at mCurPos and turns each one into a danmaku,
     * using its list index to stagger start times. It runs from the STATE_PREPARED listener, by
     * which point startPlay has already created mDanmakuContext through shezhi.
     */
    private void loadData() {
        DataRequestUtil.getInstance(getActivity()).getCommentList(mVideoList.get(mCurPos).getComment_topic_id(), commentPagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                    String content = commentInfo.getComment_list().get(i).getContent();
                    // Comments longer than 21 characters are cut to their first 21. A 30-character
                    // comment keeps characters 0 to 20, and one of exactly 21 characters passes
                    // unchanged.
                    if (content.length() > 21) {
                        content = content.substring(0, 21);
                    }
                    addDanmaku(content, i);
                }
            }
        });
    }

    private void startPlay(int position) {
        // Takes the view holder from child 0, relying on the paging layout to show one page at a
        // time.
        TikTokAdapter.VideoHolder viewHolder = (TikTokAdapter.VideoHolder) mRecyclerView.getChildAt(0).getTag();
        //先释放之前的
        videoView.release();
        //移除之前的
        VideoUtils.removeViewFormParent(videoView);

        // The item URL is passed through PreloadManager, and its result is what the player loads.
        String playUrl = PreloadManager.getInstance(getActivity()).getPlayUrl(mVideoList.get(position).getVideo_url());
        L.i("startPlay: position: " + position + "  url: " + playUrl);
        videoView.setUrl(playUrl);
        mController.addControlComponent(viewHolder.mTikTokView, true);
        //添加到屏幕中
        viewHolder.mPlayerContainer.addView(videoView, 0);
        videoView.addOnStateChangeListener(mOnStateChangeListener);
        videoView.start();
        // mCurPos now names the playing item, which loadData and the comment sheet read.
        mCurPos = position;

        // shezhi builds a new danmaku context and prepares the overlay; its prepared callback
        // starts the overlay.
        shezhi();

        // When isVisibles() is true, an overlay that was paused resumes. When it is false, the
        // overlay pauses along with playback off screen.
        if (isVisibles()) {
            if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                mMyDanmakuView.resume();
            }
        } else {
            if (mMyDanmakuView.isPrepared()) {
                mMyDanmakuView.pause();
            }
        }
    }

    /**
     * Attached in startPlay. Apart from unmuting during preparing, it only logs play states.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_IDLE:
                    Log.e("asdasdasdad", "onPlayStateChanged: 444444");
                    break;
                case VideoView.STATE_PREPARING:
                    // Unmutes whenever the player reports STATE_PREPARING.
                    videoView.setMute(false);
                    Log.e("asdasdasdad", "onPlayStateChanged: 333333");
                    break;
                case VideoView.STATE_PREPARED:
                    Log.e("asdasdasdad", "onPlayStateChanged: 222222");
                    break;
                case VideoView.STATE_PLAYING:
                    Log.e("asdasdasdad", "onPlayStateChanged: 111111");
                    break;
                default:
            }
        }
    };

    /**
     * Wires pull-to-refresh and load-more for the feed and is called once from initData. Both
     * listeners finish their animation as soon as the request starts, not when the response
     * arrives.
     */
    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarts paging at page 1.
                videoPagination.page = 1;
                loadVideoList();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests the page held in videoPagination.page. finishLoadMore(false)
                // is reported only if starting the request throws.
                try {
                    if (videoPagination.page == 2) {
                        loadVideoList();
                        refreshlayout.finishLoadMore(true);
                    } else {
                        loadVideoList();
                        refreshlayout.finishLoadMore(true);
                    }

                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Play state 5 clears all of its pending callbacks and messages.
     */
    private Handler mHandler = new Handler();

    /**
     * Adds one right-to-left scrolling comment to the overlay. It returns without adding anything
     * when the factory yields null.
     */
    public void addDanmaku(String text, int index) {
        // Uses mDanmakuContext, which shezhi creates. startPlay must have run before any danmaku is
        // added.
        mDanmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);

        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 15;
        danmaku.priority = 0;
        // Start time is the danmaku clock plus 1500 ms per place in the list: at 2000 ms, index 0
        // starts at 3500 and index 3 at 8000.
        danmaku.setTime(mMyDanmakuView.getCurrentTime() + 1500L * (index + 1));
        // The context from shezhi also applies setScaleTextSize(1.2f) on top of this size.
        danmaku.textSize = 35 * 1f;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.TRANSPARENT;
        mMyDanmakuView.addDanmaku(danmaku);
    }

    /**
     * Restores the cached feed stored under sp_key_is_video. videoView and mController are created
     * before initRecyclerView, because its onInitComplete callback calls startPlay, which uses
     * both.
     */
    @Override
    protected void initData() {
        mVideoList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(getActivity(), "sp_key_is_video");
        // When nothing is cached, SPUtils returns null, which is replaced here with an empty list.
        if (mVideoList == null) mVideoList = new ArrayList<>();

        videoView = new VideoView(getActivity());
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // Looping keeps each video replaying until the user swipes to another page.
        videoView.setLooping(true);

        mController = new StandardVideoController(getActivity());
        // Analytics event carrying age, sex, level and username taken from Constants.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("age1", String.valueOf(Constants.age));
        paramsMap.put("sex", Constants.sex);
        paramsMap.put("level", Constants.level);
        paramsMap.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseHomeVideoPage", paramsMap);


        videoView.setVideoController(mController);
        initRecyclerView();
        commentPagination = new Pagination(1, 200);
        if (mVideoList != null) {
            if (mVideoList.size() == 0) {
                // An empty cache starts paging at page 1 with 20 items per page and fetches at
                // once.
                videoPagination = new Pagination(1, 20);
                loadVideoList();
            } else {
                Constants.Video_like = mVideoList;
                // The cached items count as page 1, so the next load-more asks for page 2. For
                // example, with 20 cached items the next request is page 2 of size 20.
                videoPagination = new Pagination(2, 20);
                // Needs mTikTokAdapter, which initRecyclerView has just built from the non-empty
                // cache.
                addData(null);
            }
            ToRefresh();
            // When the preference is unset, the overlay defaults to shown, and the popup label
            // offers to turn it off.
            if (SPUtils.getSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", true)) {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.show();
                    menuItems = new String[]{"关闭弹幕", "足迹"};
                }

            } else {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.hide();
                    menuItems = new String[]{"打开弹幕", "足迹"};
                }
            }

            // A second listener ties comments to playback. The first switch fetches comments and
            // clears the handler; the second keeps the overlay in step with the player.
            videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                                                   @Override
                                                   public void onPlayStateChanged(int playState) {
                                                       switch (playState) {
                                                           case VideoView.STATE_PREPARED:
                                                               // Comments for the current video are fetched each
                                                               // time the player reports STATE_PREPARED.
                                                               loadData();
                                                               break;
                                                           case 5:
                                                               mHandler.removeCallbacksAndMessages(null);
                                                               break;
                                                           default:
                                                       }
                                                       switch (playState) {
                                                           case VideoView.STATE_IDLE:
                                                               // STATE_IDLE releases the danmaku view; the next
                                                               // startPlay prepares it again through shezhi.
                                                               mMyDanmakuView.release();
                                                               break;
                                                           case VideoView.STATE_PREPARING:
                                                               if (mMyDanmakuView.isPrepared()) {
                                                                   mMyDanmakuView.restart();
                                                               }
                                                               break;
                                                           case VideoView.STATE_PLAYING:
                                                               // The isPrepared checks matter because the
                                                               // STATE_IDLE branch releases the overlay, which
                                                               // stays unprepared until the next shezhi.
                                                               if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                                                                   mMyDanmakuView.resume();
                                                               }
                                                               break;
                                                           case VideoView.STATE_PAUSED:
                                                               if (mMyDanmakuView.isPrepared()) {
                                                                   mMyDanmakuView.pause();
                                                               }
                                                               break;
                                                           // Play state 5 removes both the queued danmaku and
                                                           // the ones on screen.
                                                           case 5:
                                                               mMyDanmakuView.clear();
                                                               mMyDanmakuView.clearDanmakusOnScreen();
                                                               break;
                                                           default:
                                                       }
                                                   }
                                               }

            );

            // A new popup is built from the current menuItems on every click, so a label changed
            // by a toggle shows up the next time.
            actionBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> listItems = new ArrayList<>();
                    Collections.addAll(listItems, menuItems);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item, listItems);
                    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    // The flag means shown, as in initData.
                                    if (!SPUtils.getSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", true)) {
                                        // The preference is written only when the overlay view
                                        // exists, which keeps the stored flag and the visible
                                        // state in step.
                                        if (mMyDanmakuView != null) {
                                            mMyDanmakuView.show();
                                            SPUtils.setSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", true);
                                            menuItems = new String[]{"关闭弹幕", "足迹"};
                                        }

                                    } else {
                                        if (mMyDanmakuView != null) {
                                            mMyDanmakuView.hide(); //隐藏
                                            SPUtils.setSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", false);
                                            menuItems = new String[]{"打开弹幕", "足迹"};
                                        }
                                    }
                                    break;

                                // Position 1, and any other position besides 0, starts
                                // FootprintFragment through an Intent.
                                case 1:
                                    startActivity(new Intent(getActivity(), FootprintFragment.class));
                                    break;

                                default:
                                    startActivity(new Intent(getActivity(), FootprintFragment.class));
                                    break;

                            }
                            // 下拉的关闭popup
                            if (mNormalPopup != null) {
                                mNormalPopup.dismiss();
                            }
                        }
                    };
                    // The popup uses sizes of 80 dp and 200 dp. It prefers to open above the
                    // button, with a 5 dp offset, and is themed with the default QMUI skin
                    // manager.
                    mNormalPopup =
                            QMUIPopups.listPopup(getContext(),
                                    QMUIDisplayHelper.dp2px(getContext(), 80),
                                    QMUIDisplayHelper.dp2px(getContext(), 200),
                                    adapter,
                                    onItemClickListener)
                                    .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                                    .preferredDirection(QMUIPopup.DIRECTION_TOP)
                                    .shadow(true)
                                    .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 5))
                                    .skinManager(QMUISkinManager.defaultInstance(getContext()))
                                    .show(v);
                }
            });
        }
    }

    /**
     * Scrolls to the first item and redraws the restored list. The view parameter is not read, so
     * initData passes null. mTikTokAdapter must already exist.
     */
    public void addData(View view) {
        mRecyclerView.scrollToPosition(0);
        mTikTokAdapter.notifyDataSetChanged();
    }

    /**
     * Registers with EventBus so that onEventMainThread receives string events. An exception from
     * register is caught here, and onDestroy unregisters.
     */
    @Override
    public void initView() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resumes the shared player. Does nothing before initData creates videoView.
     */
    public void jixu() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Pauses the shared player. Does nothing before initData creates videoView.
     */
    public void zanting() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Read by onInitComplete and onPageRelease.
     */
    boolean pendingLike = false;

    /**
     * EventBus calls this on the main thread for String events. "DouYinController" applies a like
     * through the adapter for a logged-in user and opens login otherwise. "zujiLike" reloads the
     * feed from page 1.
     */
    public void onEventMainThread(String event) {
        if ("DouYinController".equals(event)) {
            if (DataUtil.isLogin(getActivity())) {
                // Set only while setlike runs, so page callbacks that fire during the adapter
                // update keep the player and do not autoplay.
                pendingLike = true;
                // Requires mTikTokAdapter, which exists only after a non-empty list has loaded.
                mTikTokAdapter.setlike();
                pendingLike = false;
            } else {
                Intent toLogin = new Intent(getActivity(), LoginActivity.class);
                startActivity(toLogin);
            }
        } else if ("zujiLike".equals(event)) {
            videoPagination.page = 1;
            loadVideoList();
        }
    }

    /**
     * Builds a fresh DanmakuContext for each video and prepares the overlay with it. Scrolling
     * comments are limited to 8 lines, overlap prevention is set for scrolling and top comments,
     * duplicate merging is off, and speed and text scale are 1.2. Once the view reports prepared,
     * its callback starts it, and danmaku that loadData adds later are timed from that clock.
     */
    public void shezhi() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        // The parser returns an empty Danmakus set, so the overlay starts empty and every comment
        // comes from addDanmaku.
        mParser = new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };

        mMyDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void prepared() {
                mMyDanmakuView.start();
            }
        });
        mMyDanmakuView.prepare(mParser, mDanmakuContext);
        mMyDanmakuView.enableDanmakuDrawingCache(true);
    }
}
