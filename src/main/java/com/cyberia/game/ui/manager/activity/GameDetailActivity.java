/*
 * Loads a game through game/detail and fills the page from the response. show() sets the header,
 * welfare tags, texts, gifts, openings, comments and similar games. It then fires article/list and
 * trade/list for the activity titles and the accounts on sale, and reconnects to any OkDownload
 * task already keyed by this game id. The download button drives that task, or for species type 3
 * opens the web player. detailInfo stays null until the first response, and download and most
 * click handlers return early until then. onDestroy releases the player and unregisters this
 * screen's listener tag from the task.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.activity.ComplaintFeedbackActivity;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.ExpandableTextView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import de.greenrobot.event.EventBus;
import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A game's detail page (game/detail): header, video, welfare/feature/intro texts, gifts, server
 * openings, activities, trades, comments, VIP table and similar games, plus the apk download.
 * The top tabs switch between the details and the game's articles (activities / guides); the
 * second tab row switches the detail sections.
 */
public class GameDetailActivity extends BaseActivity {
    @BindView(R.id.rl_backs)
    RelativeLayout rl_backs;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rl_searchs)
    RelativeLayout rl_searchs;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.down_img)
    ImageView down_img;
    @BindView(R.id.full_parent_view)
    RelativeLayout fullParentView;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.welfare_parent)
    LinearLayout welfareParent;
    @BindView(R.id.feature_parent)
    LinearLayout featureParent;
    @BindView(R.id.game_info_parent)
    RelativeLayout gameInfoParent;
    @BindView(R.id.rl_leixing)
    RelativeLayout rl_leixing;
    @BindView(R.id.choose_kf)
    View chooseKf;
    @BindView(R.id.kf_parent)
    RelativeLayout kfParent;
    @BindView(R.id.choose_gift)
    View chooseGift;
    @BindView(R.id.gift_parent)
    RelativeLayout giftParent;
    @BindView(R.id.choose_activity)
    ImageView chooseActivity;
    @BindView(R.id.game_service_qq)
    TextView gameServiceQq;
    @BindView(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    @BindView(R.id.grpup_qq)
    TextView grpupQq;
    @BindView(R.id.grounp_qq_btn)
    Button grounpQqBtn;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.recommend_title)
    RelativeLayout recommendTitle;
    @BindView(R.id.recommend_parent)
    RelativeLayout recommendParent;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.fanli_parent)
    LinearLayout fanliParent;
    @BindView(R.id.feature_text)
    ExpandableTextView featureText;
    @BindView(R.id.game_inro_text)
    TextView gameInroText;
    @BindView(R.id.kf_text)
    TextView kfText;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.gift_text)
    TextView giftText;
    @BindView(R.id.activity_text)
    TextView activityText;
    @BindView(R.id.game_intro_content_text)
    ExpandableTextView gameIntroContentText;
    @BindView(R.id.game_intro_content_parent)
    LinearLayout gameIntroContentParent;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.trade_list_content_parent)
    ListView tradeListContentParent;
    @BindView(R.id.trade_num_text)
    TextView tradeNumText;
    @BindView(R.id.libao_nums_text)
    TextView libao_nums_text;
    @BindView(R.id.tv_libaots)
    TextView tv_libaots;
    @BindView(R.id.ll_gift_title)
    LinearLayout ll_gift_title;
    @BindView(R.id.comment_list_content_parent)
    ExpandableListView commentListContentParent;
    @BindView(R.id.comment_list_parent)
    LinearLayout commentListParent;
    @BindView(R.id.add_comment_img)
    LinearLayout addCommentImage;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.no_comment_data_view)
    LinearLayout noCommentDataView;
    @BindView(R.id.a_parent)
    LinearLayout aParent;
    @BindView(R.id.fanli_content_text)
    ExpandableTextView fanliContentText;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    @BindView(R.id.apply_fanli_btn)
    TextView applyFanliBtn;
    @BindView(R.id.game_activity_listview)
    ListView gameActListView;
    @BindView(R.id.picsListView)
    HorizontalView picsListView;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.tv_yytime)
    TextView tv_yytime;
    @BindView(R.id.dis_dis_tag)
    TextView disDisTag;
    @BindView(R.id.dis_tag)
    TextView disTag;
    @BindView(R.id.choose_game_info)
    View chooseGameInfo;
    @BindView(R.id.choose_game_libao)
    View choose_game_libao;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tsjs_parent)
    LinearLayout tsjsParent;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.gold_hint_parent)
    LinearLayout goldHintParent;
    @BindView(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @BindView(R.id.gold_hint_img)
    ImageView goldHintImg;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.activity_name)
    TextView activity_name;
    @BindView(R.id.ll_fankui)
    LinearLayout ll_fankui;
    @BindView(R.id.kaifu_info_parent)
    RelativeLayout kaifuInfoParent;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.choose_kaifu)
    View chooseKaifu;
    @BindView(R.id.kaifu_text)
    TextView kaifuText;
    @BindView(R.id.game_libao_text)
    TextView game_libao_text;
    @BindView(R.id.ll_viptable)
    LinearLayout ll_viptable;
    @BindView(R.id.rl_mylibao)
    RelativeLayout rl_mylibao;
    @BindView(R.id.tv_rewshu)
    TextView tv_rewshu;
    @BindView(R.id.tv_tongji)
    TextView tv_tongji;
    @BindView(R.id.tv_huida)
    TextView tv_huida;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    @BindView(R.id.game_new_text)
    TextView game_new_text;
    @BindView(R.id.game_type_view)
    View game_type_view;
    @BindView(R.id.game_rank_view)
    View game_rank_view;
    @BindView(R.id.game_new_view)
    View game_new_view;
    @BindView(R.id.vvvvv)
    View vvvvv;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;
    @BindView(R.id.ll_libai_list)
    LinearLayout ll_libai_list;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.bt_qingjiao)
    TextView bt_qingjiao;
    @BindView(R.id.tv_huanyihuan)
    TextView tv_huanyihuan;
    @BindView(R.id.tv_sdfl)
    TextView tv_sdfl;
    @BindView(R.id.gridview1)
    GridView gridview1;
    @BindView(R.id.ll_djj)
    RelativeLayout ll_djj;
    @BindView(R.id.ll_you)
    LinearLayout ll_you;
    @BindView(R.id.ll_zdfl)
    LinearLayout ll_zdfl;
    @BindView(R.id.ll_sdfl)
    LinearLayout ll_sdfl;
    @BindView(R.id.iv_you)
    ImageView iv_you;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * The single tag under which this screen registers its download listener. onDestroy removes it
     * by this name and leaves listeners with other tags on the same task alone.
     */
    private static final String LISTENER_TAG = "GameDetailActivity";
    /**
     * Taken from the intent. It is both the request key for game/detail, article/list and
     * trade/list and the OkDownload tag.
     */
    private String gameId;
    /**
     * Null until game/detail succeeds. download, onViewClicked beyond back and search, and
     * showTab's fragment all read it.
     */
    private GameDetailInfo detailInfo;
    /**
     * Similar games from the response. 换一换 shuffles this list in place and the grid's click
     * listener reads it by position, so grid rows map to this list's current order.
     */
    private final List<GameInfo.GameListBean> recommends = new ArrayList<>();
    /**
     * The download for this game. It is found in show or created on the first tap of the download
     * button, and stays null until then.
     */
    private DownloadTask task;

    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /** The maiyou id and the source tag are not needed by this screen. */
    public static void startAction(Context context, String gameId, String maiyouGameId, String gameName, String source) {
        // Delegates to the two-argument form, dropping the two extra values.
        startAction(context, gameId, gameName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_detail;
    }

    @Override
    public void initView() {
        gameId = getIntent().getStringExtra("gameId");
        // The passed name fills the title at once, and show replaces it with the server's name.
        titleText.setText(getIntent().getStringExtra("gameName"));
        // Shown when game/detail fails, since the failure path calls showEmpty.
        loading.setEmptyText("游戏不存在");
        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail arrives this click does nothing, as download checks detailInfo
                // first.
                download();
            }
        });
        ll_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback opens only for a logged-in user; otherwise loginFirst sends the user to
                // login.
                if (loginFirst()) ComplaintFeedbackActivity.startAction(mContext);
            }
        });
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_video.setVisibility(View.GONE);
                // The video url is made absolute at tap time and playback starts at once. The
                // cover image is hidden so the player shows through.
                mVideoView.setUrl(WebViewActivity.absUrl(detailInfo.getGame_info().getVideo_url()));
                mVideoView.start();
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        // On success the loading layout switches to its content before show fills it, so the views
        // are visible as they are populated.
        DataRequestUtil.getInstance(mContext).request("game/detail", params, GameDetailInfo.class, new ResultCallBack<GameDetailInfo>() {
            @Override
            public void onSuccess(GameDetailInfo data) {
                loading.showContent();
                show(data);
            }

            @Override
            public void onFail(String msg) {
                showShortToast(msg);
                // The server's message appears as a toast, and the page falls back to the empty
                // text set above.
                loading.showEmpty();
            }
        });
    }

    private void show(GameDetailInfo info) {
        detailInfo = info;
        final GameInfo.GameListBean game = info.getGame_info();
        titleText.setText(game.getGame_name());
        gameName.setText(game.getGame_name());
        gameIntro.setText(game.getIntroduction());
        ImageLoaderUtils.displayCorners(mContext, gameIcon, game.getGame_image().getThumb(), R.mipmap.game_icon);
        // A discount below 1 is shown in tenths; for example, 0.5 gives "5.0折". A value of 1 or
        // more shows nothing.
        disTag.setText(game.getDiscount() < 1f ? game.getDiscount() * 10 + "折" : "");
        disDisTag.setText(game.getGame_classify_type());
        // The size block may be missing, so a null gives an empty size text instead of a crash.
        tv_size.setText(game.getGama_size() == null ? "" : game.getGama_size().getAndroid_size());
        // A game without a video url has its whole video block hidden.
        if (StringUtil.isEmpty(game.getVideo_url())) {
            findViewById(R.id.video_parent).setVisibility(View.GONE);
        }
        // game_desc holds the welfare tags joined by "+".
        String desc = game.getGame_desc() == null ? "" : game.getGame_desc();
        // split takes a regex, hence the escaped plus. For example, "a+b" gives two tag views,
        // while an empty desc still gives one empty tag view.
        for (String tag : desc.split("\\+")) {
            TextView tv = new TextView(mContext);
            tv.setText(tag);
            // The 12 px right padding spaces the tag views apart in their row.
            tv.setPadding(0, 0, 12, 0);
            welfareParent.addView(tv);
        }
        // The same tags, one per line, for the rebate text.
        fanliContentText.setText(desc.replace("+", "\n"));
        featureText.setText(game.getGame_feature());
        gameIntroContentText.setText(game.getGame_intro());
        tv_vip_name.setText(game.getVip_table());
        gameServiceQq.setText("客服QQ：" + game.getQq());
        // Species type 3 plays in the web player rather than downloading (see download), so the
        // button reads 开始玩.
        if (game.getGame_species_type() == 3) {
            downText.setText("开始玩");
        }

        List<String> gifts = new ArrayList<>();
        for (GameDetailInfo.GiftBean gift : info.getGift_list()) {
            gifts.add(gift.getName() + "：" + gift.getContent());
        }
        // Gifts become "name：content" rows, and the count and the empty view are set from the same
        // list.
        giftListContentParent.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, gifts));
        libao_nums_text.setText(String.valueOf(gifts.size()));
        noDataView.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);

        List<String> openings = new ArrayList<>();
        for (KFInfo.KaifuListBean kf : info.getKaifu_list()) {
            openings.add(kf.getKaifu_time() + "  " + kf.getKaifu_name());
        }
        // Openings read "time  name", one row each, with the list stretched to show every row.
        setList(gameKFListView, openings);

        CommentExpandAdapter commentAdapter = new CommentExpandAdapter(mContext, false, false, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean comment) {
                // As in MyDianpinFragment: an empty or "0" comment_id falls back to the comment's own id.
                GameCommentDetailActivity.startAction(mContext, StringUtil.isEmpty(comment.getComment_id())
                        || "0".equals(comment.getComment_id()) ? comment.getId() : comment.getComment_id(), game.getGame_name());
            }
        });
        // The comments come from this response only; nothing else is paged in here.
        commentAdapter.addData(info.getComment_list());
        commentListContentParent.setAdapter(commentAdapter);
        // The count is the number of comments in this response, not a server total.
        commentNumText.setText(info.getComment_list().size() + "条点评");
        noCommentDataView.setVisibility(info.getComment_list().isEmpty() ? View.VISIBLE : View.GONE);

        // addAll appends to the field, and show runs once per screen from the single game/detail
        // success.
        recommends.addAll(info.getRecommend_list());
        showRecommends();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens another detail screen for the tapped game. The position indexes recommends
                // directly, which matches because showRecommends takes the first four entries in
                // list order.
                startAction(mContext, recommends.get(position).getGame_id(), recommends.get(position).getGame_name());
            }
        });

        // These two requests start after the page is filled and can finish in either order. Each
        // failure is ignored and leaves its list as it was.
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("article_type", "activity");
        DataRequestUtil.getInstance(mContext).request("article/list", params, ActivityInfo.class, new ResultCallBack<ActivityInfo>() {
            @Override
            public void onSuccess(ActivityInfo data) {
                List<String> titles = new ArrayList<>();
                for (ActivityInfo.TopNewsListBeans news : data.getList()) {
                    titles.add(news.getNews_title());
                }
                // Only the article titles are listed, and the list is stretched to fit them.
                setList(gameActListView, titles);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // A new map is built so the trade request carries only game_id and not article_type.
        params = new HashMap<>();
        params.put("game_id", gameId);
        DataRequestUtil.getInstance(mContext).request("trade/list", params, TradeInfo.class, new ResultCallBack<TradeInfo>() {
            @Override
            public void onSuccess(TradeInfo data) {
                List<String> trades = new ArrayList<>();
                for (TradeInfo.AccountListBean trade : data.getAccount_list()) {
                    trades.add(trade.getTitle() + "  ￥" + trade.getPrice());
                }
                // The header uses the server's total, which can exceed the rows listed from this
                // one response.
                tradeNumText.setText("在售小号 " + data.getPaginated().getTotal());
                setList(tradeListContentParent, trades);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // A download of this game made earlier shows its state at once.
        task = OkDownload.getInstance().getTaskMap().get(gameId);
        if (task != null) {
            task.register(new DetailDownloadListener());
            // refresh shows the task's current state at once, without waiting for the next
            // progress callback.
            refresh(task.progress);
        }
    }

    /** Text rows in a list inside the scroll view, sized to show them all. */
    private void setList(ListView listView, List<String> rows) {
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
        StringUtil.setListViewHeightBasedOnChildren(listView);
    }

    /** Shows the first four similar games. */
    private void showRecommends() {
        List<String> names = new ArrayList<>();
        // Takes at most four entries and no more than the list holds. After a shuffle, a different
        // four may appear.
        for (int i = 0; i < recommends.size() && i < 4; i++) {
            names.add(recommends.get(i).getGame_name());
        }
        gridview.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    /**
     * Apk games download through OkDownload (tag = game id): start or resume, pause while loading,
     * install when finished. H5 games open in the web player after a login.
     */
    private void download() {
        // Does nothing until the detail has loaded.
        if (detailInfo == null) return;
        GameInfo.GameListBean game = detailInfo.getGame_info();
        if (game.getGame_species_type() == 3) {
            if (DataUtil.isLogin(mContext)) {
                // A logged-in user gets the web player with the Android url, the game id and the
                // screen orientation. Otherwise login opens, and no download is made for this
                // type.
                H5GameWebActivity.startAction(mContext, game.getGama_url().getAndroid_url(), gameId, game.getScreen_orientation());
            } else {
                startActivity(LoginActivity.class);
            }
            return;
        }
        // As the list rows: a new download is refused while 3 or more are running.
        if (DownloadManager.getInstance().get(gameId) == null && DownloadManager.getInstance().getDownloading().size() >= 3) {
            // The message comes from a string resource.
            showShortToast(getString(R.string.gyzuidzc));
            return;
        }
        if (task == null) {
            // Built once per screen, keyed by the game id, with the game name as extra1 and
            // "<name>.apk" as the file name, and with this screen's listener registered.
            task = OkDownload.request(gameId, OkGo.<File>post(WebViewActivity.absUrl(game.getGama_url().getAndroid_url())))
                    .extra1(game.getGame_name())
                    .save()
                    .fileName(game.getGame_name() + ".apk")
                    .register(new DetailDownloadListener());
        }
        // One action per state: loading pauses, finished installs from the saved file path, and
        // any other state starts or resumes the task.
        switch (task.progress.status) {
            case Progress.LOADING:
                task.pause();
                break;
            case Progress.FINISH:
                ApkUtils.installApk(mContext, new File(task.progress.filePath));
                break;
            default:
                task.start();
                break;
        }
        // Runs right after the action so the label changes without waiting for a callback.
        refresh(task.progress);
    }

    private void refresh(Progress progress) {
        switch (progress.status) {
            case Progress.LOADING:
                // fraction from 0 to 1 is shown as a whole percentage; for example, 0.375 gives
                // 37%.
                downText.setText((int) (progress.fraction * 100) + "%");
                break;
            case Progress.WAITING:
                downText.setText("等待");
                break;
            case Progress.PAUSE:
            case Progress.ERROR:
                // A paused or failed download both offer to continue, since a tap on either starts
                // the task again.
                downText.setText("继续");
                break;
            case Progress.FINISH:
                downText.setText("安装");
                break;
            default:
                downText.setText("下载");
                break;
        }
        // The bar gets fraction scaled to 0 to 10000; for example, 0.375 sets 3750.
        downProgress.setProgress((int) (progress.fraction * 10000));
    }

    /** Registered under its own tag, so the list rows' listener (tag = game id) stays in place. */
    private class DetailDownloadListener extends DownloadListener {
        DetailDownloadListener() {
            // Every instance shares LISTENER_TAG, which is the name unRegister uses in onDestroy.
            super(LISTENER_TAG);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            refresh(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            refresh(progress);
            // The install starts as soon as the file is finished, provided this screen is still
            // registered.
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /** Shows one detail section and marks its tab. */
    private void showSection(View section, View underline) {
        // The two arrays pair by index, a section with its tab underline. For example,
        // showSection(ll_libai_list, chooseGift) shows only the gift list and makes only the gift
        // underline visible. Unmarked underlines are INVISIBLE rather than GONE, so the tab row
        // keeps its height.
        View[] sections = {aParent, commentListParent, ll_libai_list, gameKFListView};
        View[] underlines = {chooseGameInfo, chooseKf, chooseGift, chooseKaifu};
        for (int i = 0; i < sections.length; i++) {
            sections[i].setVisibility(sections[i] == section ? View.VISIBLE : View.GONE);
            underlines[i].setVisibility(underlines[i] == underline ? View.VISIBLE : View.INVISIBLE);
        }
        // The opening hint follows the opening list's visibility, so it shows only on that
        // section.
        tv_kfts.setVisibility(gameKFListView.getVisibility());
    }

    /** Top tabs: 0 the details, 1 the game's activities, 2 its guides (articlesFragment). */
    private void showTab(int tab) {
        View[] views = {game_type_view, game_rank_view, game_new_view};
        for (int i = 0; i < views.length; i++) {
            // The selected tab gets an opaque orange background, and the others get 0, which is
            // fully transparent.
            views[i].setBackgroundColor(i == tab ? 0xFFFF7A00 : 0);
        }
        findViewById(R.id.detail_body).setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.article_container).setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
        if (tab != 0) {
            // Every switch to tab 1 or 2 replaces the container's content with a new fragment,
            // passing it the tab number and the loaded detail.
            articlesFragment fragment = new articlesFragment();
            fragment.setArticleType(tab, detailInfo);
            getSupportFragmentManager().beginTransaction().replace(R.id.article_container, fragment).commit();
        }
    }

    /**
     * Returns true when logged in. Otherwise it starts login and returns false, so callers can
     * write if (loginFirst()) action.
     */
    private boolean loginFirst() {
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @OnClick({R.id.rl_backs, R.id.rl_search, R.id.rl_searchs, R.id.rl_back, R.id.game_info_parent, R.id.kf_parent, R.id.gift_parent, R.id.game_service_btn, R.id.grounp_qq_btn, R.id.add_comment_img, R.id.comment_more, R.id.ll_yy, R.id.apply_fanli_btn, R.id.gold_hint_img, R.id.kaifu_info_parent, R.id.rl_mylibao, R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text, R.id.ll_gm, R.id.ll_activity, R.id.tv_huanyihuan, R.id.ll_zdfl, R.id.game_libao_parent})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back and search work even before the detail loads, which is why they come before the
        // detailInfo check.
        if (id == R.id.rl_back || id == R.id.rl_backs) {
            finish();
            return;
        }
        if (id == R.id.rl_search || id == R.id.rl_searchs) {
            SearchGameActivity.startAction(mContext, 1);
            return;
        }
        // Everything else needs the loaded game.
        if (detailInfo == null) return;
        GameInfo.GameListBean game = detailInfo.getGame_info();
        switch (id) {
            case R.id.game_info_parent:
                showSection(aParent, chooseGameInfo);
                break;
            case R.id.kf_parent:
                // kf_parent shows the comment section; the opening list belongs to
                // kaifu_info_parent.
                showSection(commentListParent, chooseKf);
                break;
            case R.id.gift_parent:
            case R.id.game_libao_parent:
                showSection(ll_libai_list, chooseGift);
                break;
            case R.id.kaifu_info_parent:
                showSection(gameKFListView, chooseKaifu);
                break;
            case R.id.game_type_text:
                showTab(0);
                break;
            case R.id.game_rank_text:
            case R.id.ll_activity:
                showTab(1);
                break;
            case R.id.game_new_text:
                showTab(2);
                break;
            case R.id.game_service_btn:
                if (DeviceUtil.isQQClientAvailable(mContext)) {
                    // Opens the chat app's conversation with the game's service number through its
                    // url scheme. Without the app, a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + game.getQq())));
                } else {
                    showShortToast("本机未安装QQ");
                }
                break;
            case R.id.grounp_qq_btn:
                // DeviceUtil's group join returns false when it could not open the group, and that
                // is reported with the same no-app toast.
                if (!DeviceUtil.joinQQGroup(mContext, game.getQq_group_key())) {
                    showShortToast("本机未安装QQ");
                }
                break;
            case R.id.add_comment_img:
            case R.id.comment_more:
                // The game's comment topic id is passed in the comment id slot.
                GameCommentDetailActivity.startAction(mContext, game.getComment_topic_id(), game.getGame_name());
                break;
            case R.id.ll_yy:
                // The reservation is kept on this screen; the week's new-game list reloads.
                if (loginFirst()) {
                    tv_yy.setText("已预约");
                    // The event is the bare string "GameDetailActivity", so a subscriber has to
                    // match that exact text to react.
                    EventBus.getDefault().post("GameDetailActivity");
                }
                break;
            case R.id.apply_fanli_btn:
            case R.id.ll_zdfl:
                if (loginFirst()) startActivity(FlsqAlreadyActivity.class);
                break;
            case R.id.rl_mylibao:
                if (loginFirst()) startActivity(MyGiftActivity.class);
                break;
            case R.id.gold_hint_img:
                goldHintParent.setVisibility(View.GONE);
                break;
            case R.id.ll_gm:
                WebViewActivity.startAction(mContext, 3);
                break;
            case R.id.tv_huanyihuan:
                // The list is shuffled in place, which also changes what each grid position opens,
                // and then the first four are redrawn.
                Collections.shuffle(recommends);
                showRecommends();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released and this screen's listener removed before super.onDestroy.
        // unRegister by LISTENER_TAG leaves any other listener on the same task in place, so the
        // download carries on.
        mVideoView.release();
        if (task != null) task.unRegister(LISTENER_TAG);
        super.onDestroy();
    }
}
