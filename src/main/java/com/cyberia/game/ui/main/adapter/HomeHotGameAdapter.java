/*
 * Feeds a home-page list with game rows, mixed with at most one account-trade row and with project
 * rows in three layouts, each extra row sitting at a 1-based slot given by the server data.
 * addData appends games and, through setCurrentProjectInfo, fills projectMap and moves
 * tradeLocation. getCount, getCurrentViewType and getCurrentItemGameRealPosition then read that
 * shared state to turn a list position into a row kind and, for game rows, an index into
 * modelList. getView binds each kind through its holder, and a game row ties its download button
 * to an OkDownload task from taskList, which updateData must load first. ListDownloadListener and
 * Holder.refresh keep the button text and progress in step with the task, and call updateData
 * again when a download finishes or its file is gone.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.HorizontalView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @desc: app游戏展示adapter
 */

public class HomeHotGameAdapter extends BaseAdapter {

    /**
     * Values for updateData's cat_id, choosing which stored downloads are restored into taskList:
     * all of them, finished ones, or ones still in progress.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Gates the ad banner inside game rows; even when an ad matches the row, it stays hidden
     * unless this is true.
     */
    boolean bannerEnabled = false;
    /**
     * When true, game rows show the game's label text and the divider view; otherwise both are
     * hidden.
     */
    boolean showLabel = false;
    /**
     * When true, game rows at positions below 50 show a rank tag numbered position + 4.
     */
    boolean showRank = false;
    /**
     * Last cat_id passed to updateData, reused when Holder.refresh or a finished download reloads
     * taskList.
     */
    private int type;
    /**
     * Projects from the latest addData that carried project info; setCurrentProjectInfo copies
     * those whose slot falls inside the game list into projectMap.
     */
    List<ProjectInfo.ProjectListBean> projectList = new ArrayList<>();
    /**
     * Placed projects keyed by 1-based row slot. Its size adds rows in getCount, and each key at
     * or before a row shifts that row's game index down by one.
     */
    HashMap<Integer, ProjectInfo.ProjectListBean> projectMap = new HashMap<>();
    /**
     * Static, so every new adapter reconfigures the one shared percent formatter to at least two
     * fraction digits.
     */
    private static NumberFormat numberFormat;
    /**
     * Download tasks restored by updateData; getView searches it by game id to find the task for a
     * row.
     */
    private List<DownloadTask> taskList;
    /**
     * Games in display order; game rows reach it only through getCurrentItemGameRealPosition.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * 1 and 2 choose which fragment's static banner list game rows read, and 2 also selects the
     * discount row layout; any other value uses the H5 fragment's banners.
     */
    private int gameSpeciesType = 1;//当前类型

    /**
     * 1-based slot of the trade row, 8 until project data supplies one; setCurrentProjectInfo
     * moves it one slot later for each placed project whose slot equals it.
     */
    private int tradeLocation = 8;
    /**
     * Set only when addData gets more than four accounts with cat_id 1 on a non-simulator device;
     * while it is null no trade row exists.
     */
    TradeInfo tradeInfo;
    /**
     * Kind of the row getView is binding; overwritten at the start of every getView call.
     */
    ViewType viewType = ViewType.GAMEITEM;

    /**
     * Receives the game when a game row's top area is tapped; while null, those taps do nothing.
     */
    GameInfoCallBack callBack;

    /**
     * taskList stays null until updateData runs, and game rows need it to bind their download
     * buttons.
     */
    public HomeHotGameAdapter(Context context, boolean bannerEnabled, int gameSpeciesType) {
        super(context);
        this.bannerEnabled = bannerEnabled;
        this.gameSpeciesType = gameSpeciesType;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        modelList = new ArrayList<>();
    }

    /**
     * Appends games, then re-runs placement against the stored projectList, so projects whose slot
     * lay beyond the previous list length can now be placed.
     */
    public void addData(List<GameInfo.GameListBean> list, int cat_id) {
        modelList.addAll(list);
        setCurrentProjectInfo();
        notifyDataSetChanged();
    }

    /**
     * Appends games and, on a real device only, takes the trade block and a new project set. The
     * trade row needs more than four accounts and cat_id 1; a tradeInfo that fails these checks
     * leaves any earlier one in place.
     */
    public void addData(List<GameInfo.GameListBean> list, int cat_id, TradeInfo tradeInfo, ProjectInfo projectInfo) {
        modelList.addAll(list);
        if (!DeviceUtil.isSimulator(mContext)) {//非模拟器
            if (tradeInfo != null && tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 4 && cat_id == 1)
                this.tradeInfo = tradeInfo;

            if (projectInfo != null) {
                // A non-null projectInfo drops all placed projects first; when its list is empty,
                // projectMap stays empty while projectList keeps the earlier list.
                projectMap.clear();
                if (projectInfo.getProject_list() != null && projectInfo.getProject_list().size() > 0) {
                    // The first project's trade_location resets the trade slot before placement,
                    // undoing any shift an earlier placement made.
                    tradeLocation = projectInfo.getProject_list().get(0).getTrade_location();

                    projectList = projectInfo.getProject_list();
                    setCurrentProjectInfo();
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Places each project whose slot is at most modelList.size(). Example: tradeLocation 8, ten
     * games, projects at 3 and 8: both are placed and the trade slot becomes 9, so the trade row
     * follows the project at 8. Each project is compared with the slot as it was on entry, so two
     * projects at 8 push it to 10 while only the first enters the map.
     */
    private void setCurrentProjectInfo() {
        int tempTradeLocation = tradeLocation;
        for (int i = 0; i < projectList.size(); i++) {
            int clientPosition = projectList.get(i).getProject_location();

            // A project whose slot exceeds the current game count is skipped for now; a later
            // addData with more games may place it.
            if (clientPosition <= modelList.size()) {
                if (clientPosition == tradeLocation) {
                    tempTradeLocation++;
                }
                // The first project seen for a slot keeps it. The two-argument addData does not
                // clear the map, so entries placed earlier survive it.
                if (!projectMap.containsKey(clientPosition))
                    projectMap.put(clientPosition, projectList.get(i));
            }
        }
        tradeLocation = tempTradeLocation;
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);

        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Total rows are the games, plus one row for each placed project, plus a single trade row when
     * tradeInfo is set and the rows before its slot exist. Projects that setCurrentProjectInfo has
     * not placed yet add nothing, and neither does a trade slot past the end.
     */
    @Override
    public int getCount() {
        // Example: 10 games, projects at 3 and 8 and trade slot 9 give 10 + 2 = 12, and since 9 <=
        // 13 the trade row makes 13.
        int count = modelList.size();
        //如果集合不为空,需要加上
        if (projectMap != null && projectMap.size() > 0) {
            count = count + projectMap.size();
        }
        //如果前几个显示必须显示交易信息
        if (tradeInfo != null && tradeLocation <= count + 1) {
            count += 1;//只增加一个
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Indexes modelList directly with i; the row-to-game mapping used for drawing lives only
        // in getView.
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position itself serves as the id, so ids shift whenever rows are added or
        // removed before it.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // One kind per ViewType, so the list keeps a separate recycle pool for each, and the
        // ordinals from getItemViewType stay within range.
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getCurrentViewType(position).ordinal();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A one-element array, so the download button's listener can create a task and store it
        // back into the same slot the binding code read.
        final DownloadTask[] task = {null};
        // The kind comes from the 1-based slot position + 1; see getCurrentViewType.
        viewType = getCurrentViewType(position);
        Log.e("getView ", position + "---" + viewType);
        Holder holder = null;
        TradeHolder tradeHolder = null;
        ProjectOneHolder projectOneHolder = null;
        ProjectTwoHolder projectTwoHolder = null;
        ProjectThreeHolder projectThreeHolder = null;
        // Each holder type is stored under its own tag key. The list hands back only a view of the
        // same row type (getItemViewType), read back with that type's key.
        if (convertView == null) {
            // Views are inflated without a parent, so the list supplies the layout params when it
            // adds them.
            switch (viewType) {
                case GAMEITEM:
                    holder = new Holder();
                    // Species 2 lists use a separate game row layout; both layouts are bound
                    // through the same Holder fields.
                    if (this.gameSpeciesType == 2) {
                        convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
                    } else {
                        convertView = layoutInflater.inflate(R.layout.item_game, null);
                    }
                    holder.bindViews(convertView);
                    convertView.setTag(R.id.tag_game, holder);
                    break;
                case TRADEITEM:
                    tradeHolder = new TradeHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_trade, null);
                    tradeHolder.bindViews(convertView);
                    convertView.setTag(R.id.tag_trade, tradeHolder);
                    break;
                case PROJECTITEMONE:

                    projectOneHolder = new ProjectOneHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_one, null);

                    projectOneHolder.bindViews(convertView);
                    convertView.setTag(R.id.tag_projectone, projectOneHolder);
                    break;
                case PROJECTITEMTWO:

                    projectTwoHolder = new ProjectTwoHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_two, null);
                    projectTwoHolder.bindViews(convertView);
                    convertView.setTag(R.id.tag_projecttwo, projectTwoHolder);
                    break;
                case PROJECTITEMTHREE:
                    projectThreeHolder = new ProjectThreeHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_three, null);
                    projectThreeHolder.bindViews(convertView);
                    convertView.setTag(R.id.tag_projectthree, projectThreeHolder);
                    break;
            }
        } else {
            switch (viewType) {
                case GAMEITEM:
                    holder = (Holder) convertView.getTag(R.id.tag_game);
                    break;
                case TRADEITEM:
                    tradeHolder = (TradeHolder) convertView.getTag(R.id.tag_trade);
                    break;
                case PROJECTITEMONE:
                    projectOneHolder = (ProjectOneHolder) convertView.getTag(R.id.tag_projectone);
                    break;
                case PROJECTITEMTWO:
                    projectTwoHolder = (ProjectTwoHolder) convertView.getTag(R.id.tag_projecttwo);
                    break;
                case PROJECTITEMTHREE:
                    projectThreeHolder = (ProjectThreeHolder) convertView.getTag(R.id.tag_projectthree);
                    break;
            }
        }

        switch (viewType) {
            case GAMEITEM:
                // Game rows reach modelList only through this mapping, which must agree with the
                // slot rules in getCurrentViewType.
                int gamePosition = getCurrentItemGameRealPosition(position);
                // An empty modelList leaves the fresh or recycled view unbound.
                if (modelList != null && modelList.size() > 0) {
                    final Holder finalHolder = holder;
                    final GameInfo.GameListBean game = modelList.get(gamePosition);
                    finalHolder.game_top_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callBack != null)
                                callBack.getCallBack(game);
                        }
                    });

                    finalHolder.game_name.setText(game.getGame_name());
                    finalHolder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

                    String game_classify_type = game.getGame_classify_type();//游戏标签
                    if (!StringUtil.isEmpty(game.getLabel()) && showLabel) {
                        finalHolder.label_text.setText(game.getLabel());
                        finalHolder.label_text.setVisibility(View.VISIBLE);
                    } else {
                        finalHolder.label_text.setVisibility(View.GONE);
                    }

                    // use_type "direct" and "deduct" each reveal their own badge; any other value
                    // hides both.
                    if ("direct".equals(game.getUse_type())) {
                        finalHolder.tv_ssc.setVisibility(View.VISIBLE);
                    } else {
                        finalHolder.tv_ssc.setVisibility(View.GONE);
                    }
                    if ("deduct".equals(game.getUse_type())) {
                        finalHolder.tv_djj.setVisibility(View.VISIBLE);
                    } else {
                        finalHolder.tv_djj.setVisibility(View.GONE);
                    }

                    // Any exception while building the comment and intro text is dropped, leaving
                    // those views as they were.
                    try {
                        //评论
                        String game_comment_num = game.getGame_comment_num();//游戏评论人数
                        // With no comments (empty or "0"), the comment block is hidden and the
                        // intro is the download count plus a suffix string, then the classify
                        // type. Otherwise the comment count is shown and the intro is "·" plus the
                        // classify type, or empty.
                        if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                            finalHolder.game_comment_num_parent.setVisibility(View.GONE);
                            String header_text = StringUtil.isEmpty(game.getGame_download_num()) ? "" : game.getGame_download_num() + mContext.getString(R.string.yycxzd);

                            finalHolder.game_intro.setText(header_text + game_classify_type);
                        } else {
                            finalHolder.game_comment_num.setText(game_comment_num + mContext.getString(R.string.yytdp));
                            finalHolder.game_comment_num_parent.setVisibility(View.VISIBLE);
                            finalHolder.game_intro.setText(StringUtil.isEmpty(game_classify_type) ? "" : "·" + game_classify_type);
                        }
                    } catch (Exception e) {
                    }

                    //任务关联活动的内容
                    String intros = game.getIntroduction();
                    // A non-empty introduction replaces the welfare tags, so only one of the two
                    // views is visible.
                    if (!StringUtil.isEmpty(intros)) {
                        finalHolder.intro_text.setText(intros);
                        finalHolder.intro_text.setVisibility(View.VISIBLE);
                        finalHolder.welfare_parent.setVisibility(View.GONE);
                    } else {
                        finalHolder.welfare_parent.setVisibility(View.VISIBLE);
                        finalHolder.intro_text.setVisibility(View.GONE);
                        String gameFuli = game.getGame_desc();//游戏标签福利
                        // Game_desc (if any) is split on a literal "+". If there are two or more
                        // parts, each one becomes its own tag: the first three get distinct colours
                        // and the rest share color_10.
                        String[] gameFulis = gameFuli == null ? null : gameFuli.split("\\+");
                        // Example: "A+B+C+D" gives four tags coloured color_ff5, color_ffa,
                        // color_00a and color_10 in that order, replacing the tags the container
                        // held before.
                        if (gameFulis != null && gameFulis.length > 1) {
                            finalHolder.welfare_parent.removeAllViews();

                            int length = gameFulis.length;
                            for (int k = 0; k < length; k++) {
                                String welfareTag = gameFulis[k];
                                TextView tvBt = new TextView(mContext);
                                LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                // Sizes are dp converted to pixels, and the text size is set in px
                                // from a dp value, so it does not follow the user's font scale.
                                tvBt.setPadding(DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f));
                                tvlp.setMargins(0, 0, DisplayUtil.dip2px(2f), 0);
                                tvBt.setLayoutParams(tvlp);
                                tvBt.setSingleLine(true);
                                tvBt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                                tvBt.setText(welfareTag);

                                if (k == 0) {
                                    tvBt.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                                } else if (k == 1) {
                                    tvBt.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                                } else if (k == 2) {
                                    tvBt.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                                } else {
                                    tvBt.setTextColor(mContext.getResources().getColor(R.color.color_10));
                                }
                                finalHolder.welfare_parent.addView(tvBt);

                            }

                        } else if (!StringUtil.isEmpty(gameFuli)) {
                            // A single part with no "+" becomes one tag on the rounded background.
                            TextView tvBt = new TextView(mContext);
                            LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            tvBt.setPadding(DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f));
                            tvBt.setLayoutParams(tvlp);
                            tvBt.setSingleLine(true);
                            tvBt.setBackgroundResource(R.drawable.text_yuan_lv);
                            tvBt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                            tvBt.setText(gameFuli);
                            tvBt.setBackgroundResource(R.drawable.text_yuan_lv);
                            // Alpha 40 of 255 tints that background faintly; it acts on the
                            // drawable set just above.
                            tvBt.getBackground().setAlpha(40);
                            finalHolder.welfare_parent.removeAllViews();
                            finalHolder.welfare_parent.addView(tvBt);
                        }
                    }

                    ImageLoaderUtils.displayCorners(mContext, finalHolder.game_icon, game.getGame_image().getThumb(), R.mipmap.game_icon);

                    int game_type = game.getGame_species_type();//游戏类型
                    // A reused row drops the download it showed; a matching task is tied again below.
                    finalHolder.setTag(null);
                    finalHolder.setTask(null);
                    // Species 3 games open in the in-app H5 page instead of downloading, so no
                    // task lookup is done for them.
                    if (game_type != 3) {
                        try {
                            // taskList must have been loaded by updateData; otherwise this throws
                            // and the catch below skips the whole download binding, the button
                            // listener included.
                            if (taskList.size() > 0) {
                                // Stops at the first task whose progress tag equals this game's
                                // id; if none matches, task[0] ends as null.
                                for (int i = 0; i < taskList.size(); i++) {
                                    task[0] = taskList.get(i);
                                    String tag = createTag(task[0]);
                                    //1.找出需要更新的项的tag
                                    if (tag.equals(modelList.get(gamePosition).getGame_id())) {
                                        break;
                                    } else {
                                        task[0] = null;
                                    }
                                }
                            }

                            // A found task gets a listener bound to this holder, and the holder
                            // records tag and task so later progress reaches this row. Otherwise
                            // the button is reset to its download label with zero progress.
                            String tag = task[0] != null ? task[0].progress.tag : "";
                            if (tag.equals(modelList.get(gamePosition).getGame_id())) {
                                task[0].register(new ListDownloadListener(tag, finalHolder)).register(new LogDownloadListener());
                                finalHolder.setTag(tag);
                                finalHolder.setTask(task[0]);
                                finalHolder.refresh(task[0].progress);

                            } else {
                                finalHolder.down_text.setText("下载");
                                finalHolder.down_progress.setProgress(0);
                            }
                            // The handler reads and may fill task[0], so a task created by one
                            // click is reused by the next click on the same binding.
                            finalHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {

                                    // A game with no stored record may start only when fewer than
                                    // three downloads are in progress; a game that already has a
                                    // record is let through at any count.
                                    List<Progress> downloading = DownloadManager.getInstance().getDownloading();

                                    if (DownloadManager.getInstance().get(game.getGame_id()) == null && downloading.size() >= 3) {
                                        Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Map<String, Object> gameMaps = new HashMap<>();

                                        gameMaps.put("gameName", game.getGame_name());
                                        gameMaps.put("game_species_type1", String.valueOf(game.getGame_species_type()));
                                        gameMaps.put("game_classify_name", game.getGame_classify_type());
                                        MobclickAgent.onEventObject(mContext, "GameListDownload", gameMaps);

                                        // With no task yet, one is created with the game id as
                                        // tag, the name and thumbnail as extras and the game name
                                        // plus ".apk" as file name, saved to the download
                                        // database, and then started by the status switch below.
                                        if (task[0] == null) {
                                            PostRequest<File> request = OkGo.<File>post(game.getGama_url().getAndroid_url())
                                                    .headers("1", "1")
                                                    .params("1", "1");
                                            finalHolder.setTag(game.getGame_id());
                                            task[0] = OkDownload.request(game.getGame_id(), request)
                                                    .extra1(game.getGame_name())
                                                    .extra2(game.getGame_image().getThumb())
                                                    .save()
                                                    .fileName(game.getGame_name() + ".apk")
                                                    .register(new ListDownloadListener(game.getGame_id(), finalHolder))
                                                    .register(new LogDownloadListener());
                                        }

                                        // Paused, new and failed tasks start, a running one
                                        // pauses, and a finished one is opened, installed or
                                        // fetched again depending on what is on disk. A waiting
                                        // task gets no action.
                                        switch (task[0].progress.status) {
                                            case Progress.PAUSE:
                                                task[0].start();
                                                break;
                                            case Progress.NONE:
                                            case Progress.ERROR:
                                                task[0].start();
                                                break;
                                            case Progress.LOADING:
                                                task[0].pause();
                                                break;
                                            case Progress.FINISH:
                                                // An app that ApkUtils.isAvailable reports is
                                                // launched; else an apk still in the install folder
                                                // is installed; else the file is gone and the task
                                                // starts over.
                                                if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                                } else {
                                                    String fileName = task[0].progress.fileName;
                                                    String path = Configuration.getInstallGamePath();
                                                    String whole_path = path + fileName;
                                                    if (FileUtil.fileIsExists(whole_path)) {
                                                        File file1 = new File(task[0].progress.filePath);
                                                        ApkUtils.installApk(mContext, file1);
                                                    } else {
                                                        task[0].start();
                                                    }
                                                }
                                                break;
                                        }
                                        // Updates the label at once instead of waiting for the
                                        // first listener callback.
                                        finalHolder.refresh(task[0].progress);

                                    }
                                }
                            });

                        } catch (Exception e) {
                        }
                    } else {
                        finalHolder.down_text.setText(mContext.getString(R.string.yybegin));
                        finalHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // Launching an H5 game needs a login; without one the login screen
                                // opens instead.
                                if (DataUtil.isLogin(mContext)) {
                                    H5GameWebActivity.startAction(mContext, game.getGama_url().getAndroid_url(), game.getGame_id(), game.getScreen_orientation());
                                } else {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            }
                        });
                    }


                    // A failed parse of a project_location lands in the catch and is only logged,
                    // leaving banner_view as it was.
                    try {
                        GameBannerInfo.AdListBean needShowGameBanner = null;
                        if (showLabel) {
                            holder.divider_view.setVisibility(View.VISIBLE);
                        } else {
                            holder.divider_view.setVisibility(View.GONE);
                        }
                        if (gameSpeciesType == 1) {
                            // Compares the raw 0-based position, not the 1-based slot used for
                            // projects and trade. When several ads match, the last one with
                            // show_type "1" wins.
                            for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                                GameBannerInfo.AdListBean temp = HomePageBtDisFragment.gameBannerInfoList.get(i);

                                if (!StringUtil.isEmpty(temp.getProject_location()) && (position == Integer.parseInt(temp.getProject_location()) && (!StringUtil.isEmpty(temp.getShow_type()) && "1".equals(temp.getShow_type())))) {
                                    needShowGameBanner = temp;
                                }
                            }
                        } else if (gameSpeciesType == 2) {
                            for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                                GameBannerInfo.AdListBean temp = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                                if (!StringUtil.isEmpty(temp.getProject_location()) && (position == Integer.parseInt(temp.getProject_location()) && (!StringUtil.isEmpty(temp.getShow_type()) && "1".equals(temp.getShow_type())))) {
                                    needShowGameBanner = temp;
                                }
                            }
                        } else {
                            for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                                GameBannerInfo.AdListBean temp = HomePageNewH5Fragment.gameBannerInfoList.get(i);

                                if (!StringUtil.isEmpty(temp.getProject_location()) && (position == Integer.parseInt(temp.getProject_location()) && (!StringUtil.isEmpty(temp.getShow_type()) && "1".equals(temp.getShow_type())))) {
                                    needShowGameBanner = temp;
                                }
                            }
                        }
                        // Ads are matched even when bannerEnabled is false, but shown only when it
                        // is true.
                        if (bannerEnabled && needShowGameBanner != null) {
                            finalHolder.banner_view.setVisibility(View.VISIBLE);
                            finalHolder.banner_game_content.setText(needShowGameBanner.getAd_name());
                            ImageLoaderUtils.displayFITXY(mContext, finalHolder.banner_game_icon, needShowGameBanner.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115f));
                            final GameBannerInfo.AdListBean finalNeedShowGameBanner = needShowGameBanner;
                            finalHolder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // Routes not listed do nothing; outer_web hands the link to
                                    // any app that can view it through ACTION_VIEW.
                                    switch (finalNeedShowGameBanner.getLink_info().getLink_route()) {
                                        case "outer_web"://外部网页
                                            Intent intent;
                                            intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(finalNeedShowGameBanner.getLink_info().getLink_value());
                                            intent.setData(content_url);
                                            mContext.startActivity(intent);
                                            break;
                                        case "inner_web"://内部网页
                                            AdWebViewActivity.startAction(mContext, finalNeedShowGameBanner.getLink_info().getLink_value());
                                            break;
                                        case "game_info"://游戏详情
                                            GameDetailActivity.startAction(mContext, finalNeedShowGameBanner.getLink_info().getLink_value(), finalNeedShowGameBanner.getAd_name());
                                            break;
                                        case "news_info": //新闻详情
                                            NewsDetailActivity.startAction(mContext, finalNeedShowGameBanner.getLink_info().getLink_value() + "", "", "", true, false);
                                            break;
                                    }
                                }
                            });
                        } else {
                            finalHolder.banner_view.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("SelectGameAdapter excep", e.toString());
                    }

                    // Example: position 0 reads "NO.4"; the span from index 2 colours ".4" grey,
                    // leaving "NO" in the view's own colour.
                    if (showRank && position < 50) {
                        String text1 = "NO." + (position + 4);
                        SpannableString spannableString = new SpannableString(text1);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        finalHolder.rank_tag_text.setVisibility(View.VISIBLE);
                        finalHolder.rank_tag_text.setText(spannableString);
                    } else {
                        finalHolder.rank_tag_text.setVisibility(View.GONE);
                    }

                    // Species 2 and 3 show the discount in tenths unless it is exactly 1; for 0.8
                    // the string "8.0" goes to getSingleDouble2 and is followed by a suffix
                    // string.
                    switch (game.getGame_species_type()) {
                        case 1:
                            finalHolder.dis_tag.setText("");
                            finalHolder.dis_tag.setVisibility(View.GONE);
                            break;
                        case 2:
                            if (game.getDiscount() != 1f) {
                                finalHolder.dis_tag.setText(StringUtil.getSingleDouble2(10 * game.getDiscount() + "") + mContext.getString(R.string.yyzhe));
                                finalHolder.dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                finalHolder.dis_tag.setText("");
                                finalHolder.dis_tag.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (game.getDiscount() != 1f) {
                                finalHolder.dis_tag.setText(StringUtil.getSingleDouble2(10 * game.getDiscount() + "") + mContext.getString(R.string.yyzhe));
                                finalHolder.dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                finalHolder.dis_tag.setText("");
                                finalHolder.dis_tag.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
                break;
            case TRADEITEM://交易
                // Each bind builds a new trade adapter from the current account list and shows the
                // paginated total with a suffix string.
                if (tradeInfo != null) {
                    tradeHolder.tradeNum.setText(tradeInfo.getPaginated().getTotal() + mContext.getString(R.string.yybi));
                    tradeHolder.moreTrade.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeTradeActivity.startAction(mContext);
                        }
                    });
                    List<TradeInfo.AccountListBean> account_list = tradeInfo.getAccount_list();
                    HomeTradeGameAdapter homeTradeGameAdapter = new HomeTradeGameAdapter(mContext);
                    homeTradeGameAdapter.addAllData(account_list);
                    tradeHolder.tradeListView.setAdapter(80, homeTradeGameAdapter);
                }
                break;
            case PROJECTITEMONE:
                // Project rows are looked up by 1-based slot, the same key getCurrentViewType
                // matched.
                ProjectInfo.ProjectListBean project_one = projectMap.get(position + 1);
                if (project_one != null) {
                    if (!StringUtil.isEmpty(project_one.getProject_icon()))
                        ImageLoaderUtils.displayCorners(mContext, projectOneHolder.project_icon, project_one.getProject_icon(), R.mipmap.game_icon);
                    projectOneHolder.project_name.setText(project_one.getProject_title());
                    projectOneHolder.project_label.setText(project_one.getProject_label());
                    projectOneHolder.project_intro.setText(project_one.getProject_desc());
                    // mutate gives this view its own drawable state, so the alpha change does not
                    // spread to other views that share the same label background.
                    projectOneHolder.project_label.getBackground().mutate().setAlpha(80);

                    projectOneHolder.gameParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext, project_one);
                        }
                    });

                    projectOneHolder.project_look.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext, project_one);
                        }
                    });
                }
                break;
            case PROJECTITEMTWO:
                ProjectInfo.ProjectListBean project_two = projectMap.get(position + 1);
                if (project_two != null) {
                    projectTwoHolder.project_name.setText(project_two.getProject_title());

                    projectTwoHolder.titleParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext, project_two);
                        }
                    });

                    // A new PicAdapters is built from the project's games each time the row is
                    // bound.
                    PicAdapters picAdapters = new PicAdapters(mContext, project_two.getGame_list());
                    projectTwoHolder.gamelist.setAdapter(133, picAdapters);
                }
                break;

            case PROJECTITEMTHREE://热门推荐的项目
                ProjectInfo.ProjectListBean project_three = projectMap.get(position + 1);
                projectThreeHolder.hot_recommend_text.setText(project_three.getProject_title());

                if (project_three != null) {
                    projectThreeHolder.moreData1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext, project_three);
                        }
                    });

                    projectThreeHolder.bannerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext, project_three);
                        }
                    });

                    if (!StringUtil.isEmpty(project_three.getProject_banner()))
                        ImageLoaderUtils.displayFITXY(mContext, projectThreeHolder.bannerImg, project_three.getProject_banner(), R.mipmap.banner_photo);

                    final HomeProjectThreeAdapter homeProjectThreeAdapter = new HomeProjectThreeAdapter(mContext);
                    homeProjectThreeAdapter.addAllData(project_three.getGame_list());
                    projectThreeHolder.gamelist1.setAdapter(homeProjectThreeAdapter);

                    // The inner position is the grid cell, shadowing the row position, so it
                    // indexes the project's own game list.
                    projectThreeHolder.gamelist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            GameInfo.GameListBean item = (GameInfo.GameListBean) homeProjectThreeAdapter.getItem(position);
                            GameDetailActivity.startAction(mContext, item.getGame_id(), item.getGame_name());
                        }
                    });
                }

                break;
        }

        return convertView;
    }

    /**
     * Subtracts one for the trade row when it sits at or before this slot, and one for each placed
     * project slot at or before it. Example: projects at 3 and 8, trade at 9, position 9 (slot 10)
     * gives 9 - 1 - 2 = 6. Results below zero are clamped to 0.
     */
    private int getCurrentItemGameRealPosition(int position) {
        int gamePosition = position;

        if (tradeInfo != null) {
            if (position + 1 >= tradeLocation) {
                gamePosition -= 1;
            }
        }

        if (projectMap.size() > 0) {
            Set<Integer> p_position = projectMap.keySet();
            List<Integer> p_positions = new ArrayList<>(p_position);
            for (int k = 0; k < p_positions.size(); k++) {
                if (position + 1 >= p_positions.get(k)) {
                    gamePosition -= 1;
                }
            }
        }
        if (gamePosition < 0) gamePosition = 0;
        return gamePosition;
    }

    /**
     * The trade row wins over a project on the same slot. Project types "1" to "3" pick the
     * layout; any other type falls back to the first project layout.
     */
    private ViewType getCurrentViewType(int position) {
        int p = position + 1;
        if (p == tradeLocation && tradeInfo != null) {

            return ViewType.TRADEITEM;
        } else if (projectMap.containsKey(p)) {
            ViewType currentType = ViewType.PROJECTITEMONE;
            switch (projectMap.get(p).getProject_type()) {
                case "1":
                    currentType = ViewType.PROJECTITEMONE;
                    break;
                case "2":
                    currentType = ViewType.PROJECTITEMTWO;
                    break;
                case "3":
                    currentType = ViewType.PROJECTITEMTHREE;
                    break;
            }
            return currentType;
        } else {
            return ViewType.GAMEITEM;
        }
    }

    /**
     * Reloads download tasks from the stored records and redraws; cat_id values other than the
     * three TYPE constants leave taskList as it was.
     */
    public void updateData(int cat_id) {
        this.type = cat_id;
        //下载信息
        if (cat_id == TYPE_ALL) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (cat_id == TYPE_FINISH) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (cat_id == TYPE_ING) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    /**
     * Views of one game row plus the id and task of the download it shows; tag is what
     * ListDownloadListener checks to decide whether progress still belongs to this row.
     */
    class Holder {
        private String tag;
        private ProgressBar load_progress;
        private TextView dis_tag, rank_tag_text;
        private TextView game_name, game_intro, game_comment_num, down_text;
        private TextView intro_text, label_text;
        private ImageView game_icon, banner_game_icon;
        private LinearLayout welfare_parent, banner_view, game_top_parent, game_comment_num_parent;
        private RelativeLayout down_btn;
        private ProgressBar down_progress;
        private DownloadTask task;
        private TextView banner_game_content, tv_djj, tv_ssc;
        private View divider_view;

        void bindViews(View view) {
            tv_ssc = view.findViewById(R.id.tv_ssc);
            tv_djj = view.findViewById(R.id.tv_djj);

            game_name = view.findViewById(R.id.game_name);
            label_text = view.findViewById(R.id.label_text);
            rank_tag_text = view.findViewById(R.id.rank_tag_text);
            divider_view = view.findViewById(R.id.divider_view);
            game_intro = view.findViewById(R.id.game_intro);
            down_text = view.findViewById(R.id.down_text);//下载的按钮状态

            game_icon = view.findViewById(R.id.game_icon);//游戏图标
            welfare_parent = view.findViewById(R.id.welfare_parent);//活动的父部局
            banner_view = view.findViewById(R.id.banner_view);
            banner_game_content = view.findViewById(R.id.banner_game_content);
            banner_game_icon = view.findViewById(R.id.banner_game_icon);

            dis_tag = view.findViewById(R.id.dis_tag);
            intro_text = view.findViewById(R.id.intro_text);
            game_top_parent = view.findViewById(R.id.game_top_parent);
            game_comment_num = view.findViewById(R.id.game_comment_num);
            game_comment_num_parent = view.findViewById(R.id.game_comment_num_parent);

            down_btn = view.findViewById(R.id.down_btn);
            down_progress = view.findViewById(R.id.down_progress);
            load_progress = view.findViewById(R.id.load_progress);

        }

        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Maps a task status to the button label and sets the bar on a 0 to 10000 scale; example:
         * fraction 0.4567 gives 4567.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");

                    break;
                case Progress.FINISH:
                    // A finished download whose app is not available and whose apk is not in the
                    // install folder is removed, and taskList is reloaded so the row offers a
                    // fresh download.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        String fileName = progress.fileName;
                        String path = Configuration.getInstallGamePath();
                        String whole_path = path + fileName;
                        if (FileUtil.fileIsExists(whole_path)) {
                            down_text.setText("安装");
                        } else {
                            //需要重新下载
                            down_text.setText("下载");
                            // Relies on setTask having stored this row's task before a finished
                            // status is refreshed.
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));


        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }
    }

    //projectOne
    class ProjectOneHolder {
        /**
         * gameParent is the game_top_parent view of the single-project layout and opens the
         * project list just as project_look does.
         */
        private TextView project_name;
        private TextView project_intro;
        private ImageView project_icon;
        private TextView project_label, project_look;
        private LinearLayout gameParent;

        void bindViews(View view) {
            project_icon = view.findViewById(R.id.project_icon);
            project_name = view.findViewById(R.id.project_name);
            project_label = view.findViewById(R.id.project_label);
            project_intro = view.findViewById(R.id.project_intro);
            project_look = view.findViewById(R.id.project_look);
            gameParent = view.findViewById(R.id.game_top_parent);

        }

    }

    //projectTwo
    class ProjectTwoHolder {
        /**
         * Views of a project row with a title and a horizontal strip of game pictures.
         */
        private TextView project_name;
        private HorizontalView gamelist;
        private LinearLayout titleParent;

        void bindViews(View view) {
            project_name = view.findViewById(R.id.project_name);
            gamelist = view.findViewById(R.id.gamelist);
            titleParent = view.findViewById(R.id.title_parent);
        }

    }

    //projectThree
    class ProjectThreeHolder {

        /**
         * Views of a recommendation row: title, banner image, a more link and a grid of the
         * project's games.
         */
        private TextView hot_recommend_text;
        private LinearLayout moreData1;
        private GridView gamelist1;
        private ImageView bannerImg;

        void bindViews(View view) {
            hot_recommend_text = view.findViewById(R.id.hot_recommend_text);
            bannerImg = view.findViewById(R.id.banner_img);
            moreData1 = view.findViewById(R.id.more_data);
            gamelist1 = view.findViewById(R.id.gamelist);
        }
    }

    //trade
    class TradeHolder {
        /**
         * Views of the trade row: total trade count, a link to the trade screen and a horizontal
         * strip of accounts.
         */
        private TextView tradeNum;
        private LinearLayout moreTrade;
        private HorizontalView tradeListView;

        void bindViews(View view) {
            tradeNum = view.findViewById(R.id.traded_num);
            moreTrade = view.findViewById(R.id.more_trade);
            tradeListView = view.findViewById(R.id.tradeListView);
        }
    }

    /**
     * getItemViewType returns the ordinal, so reordering changes which recycled views the list
     * hands back for each kind.
     */
    enum ViewType {
        GAMEITEM, TRADEITEM, PROJECTITEMONE, PROJECTITEMTWO, PROJECTITEMTHREE
    }

    /**
     * Download callbacks for one game row, registered under that game's id tag.
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The == check passes only when the holder still holds the very String given to this
            // listener; once the row is rebound to another game, the holder's tag changes and
            // progress for the old game no longer redraws it.
            if (tag == holder.getTag()) {
                //仅更新可见的条目
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads tasks and redraws before starting the install of the downloaded file.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Detaches, from every task OkDownload holds, the listener registered under that task's tag,
     * which is the tag each ListDownloadListener was built with.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            String tag = createTag(task);
            task.unRegister(tag);
        }
    }


    /**
     * The progress tag, which this adapter sets to the game id when it creates a task.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    public void setGameInfoCallBack(GameInfoCallBack callBack) {
        this.callBack = callBack;
    }
}
