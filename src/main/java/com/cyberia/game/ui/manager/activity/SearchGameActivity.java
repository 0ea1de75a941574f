/*
 * Runs a game search screen: initView reads the search mode from the intent, fills the
 * recommended-game, sub-category and local-history grids, asks the presenter for recommendations
 * and categories, and wires every way a search can start. Each text edit, the keyboard search
 * action and the search button all end in searchEvent. It trims the input, falls back to the
 * default hint title, moves the term to the end of a comma-joined history string in
 * SharedPreferences, resets to page 1 and calls loadData. The presenter's callbacks swap between
 * the recommendation panel and the result list. Pull-to-refresh and load-more share pagination and
 * the last response in gameInfo, so initView must run before any of them.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.adapter.GameClassifyAdapter;
import com.cyberia.game.ui.main.adapter.GameSearchAdapter;
import com.cyberia.game.ui.main.adapter.SearchHistoryAdapter;
import com.cyberia.game.ui.main.adapter.SearchRecommendGameAdapter;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.ui.manager.presenter.SearchGamePresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/********************************************
 *
 * 对该文件的说明：
 * 搜索游戏页面
 * ******************************************
 */
public class SearchGameActivity extends BaseActivity<SearchGamePresenter> implements TextWatcher,
        SearchGameContract.View, AdapterView.OnItemClickListener {
    /**
     * Shortest time in ms between two accepted taps on the search button.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Passed as the first argument of every getGameList call; nothing in this class changes it
     * from 0.
     */
    private int gameClassifyType = 0;   // 游戏分类类型
    /**
     * Set by searchEvent or by a history tap, then read by loadData for the query and by
     * getGameListSuccess for the analytics event.
     */
    private String searchContent = "";  //  搜索内容
    @BindView(R.id.search_game_back)
    TextView tvBack;  // 返回
    @BindView(R.id.search_text)
    TextView searchText; // 搜索内容
    @BindView(R.id.home_search_edit)
    ClearableEditText homeSearchEdit;  // 搜索输入框
    @BindView(R.id.search_parent)
    RelativeLayout searchParent;
    @BindView(R.id.game_full_list_view)
    ExpandListView gameFullListView;
    @BindView(R.id.recommend_grid_view)
    GridView recommend_grid_view;
    @BindView(R.id.history_grid_view)
    GridView history_grid_view;
    @BindView(R.id.classify_grid_view)
    GridView classify_grid_view;
    @BindView(R.id.recommend_parent)
    LinearLayout recommendParent;
    @BindView(R.id.history_hint)
    LinearLayout historyHint;
    @BindView(R.id.basket_parent)
    LinearLayout basketParent;
    @BindView(R.id.recommend_hint)
    TextView recommendHint;
    @BindView(R.id.classify_hint)
    TextView classifyHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Shared page cursor: new searches and refreshes set page back to 1, and load-more increments
     * it before calling loadData.
     */
    Pagination pagination; // 分页参数

    SearchRecommendGameAdapter recommendGameAdapter;
    GameSearchAdapter gameSearchAdapter;
    SearchHistoryAdapter searchHistoryAdapter;
    GameClassifyAdapter gameClassifyAdapter;

    /**
     * Last successful response; load-more reads its getPaginated().getMore() flag. It stays null
     * until the first success, so a load-more before then throws inside the try and ends with
     * finishLoadMore(false).
     */
    GameInfo gameInfo;

    /**
     * Also picks the history key: 1 uses "sp_key_search_game_contents", any other value uses
     * "sp_key_search_kaifucontents". gameSearchAdapter is created only when this is 1 or 2.
     */
    int searchType = 1;  // 搜索类型 1代表游戏、2代表Kf

    /**
     * 最后一次点击时间
     */
    private long lastClickTime = 0;

    /**
     * Layout inflated for this screen; SearchGameActivity_ViewBinding looks up its views by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_search_game;
    }

    /**
     * Order matters: searchType must be read before getLocalSearchData picks its preferences key
     * and before the result adapter is created. Pagination must also exist before the text and
     * editor listeners can start a search.
     */
    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //先判断手机系统的版本号是不是8.0或8.0以上
            mContext.getPackageManager().canRequestPackageInstalls();
        }
        // A missing extra gives 0, which replaces the field's initial 1, so the history key falls
        // to "sp_key_search_kaifucontents" and gameSearchAdapter is never created.
        searchType = getIntent().getIntExtra("searchType", 0);

        setFitsSystemWindows(false);
        homeSearchEdit.setHint(DataUtil.getApp_home_search_default_title(mContext));
        recommendGameAdapter = new SearchRecommendGameAdapter(mContext);

        recommend_grid_view.setAdapter(recommendGameAdapter);
        // A recommended-game tap logs "ClickHotSeachGame" with the game name and the Constants
        // profile values, then opens that game's detail page.
        recommend_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SearchGameInfo.GameListBean gameInfoFull = (SearchGameInfo.GameListBean) recommendGameAdapter.getItem(i);
                Map<String, Object> value = new HashMap<>();
                value.put("text", gameInfoFull.getGame_name());
                value.put("age1", String.valueOf(Constants.age));
                value.put("sex", Constants.sex);
                value.put("level", Constants.level);
                value.put("username", Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickHotSeachGame", value);
                GameDetailActivity.startAction(mContext, gameInfoFull.getGame_id(), gameInfoFull.getGame_name());
            }
        });

        // Text and image shown whenever loading.showEmpty() runs, after an empty first page or a
        // failed search.
        loading.setEmptyText("换个关键词试试吧");
        loading.setEmptyImage(R.mipmap.empty_sousuo);

        gameClassifyAdapter = new GameClassifyAdapter(mContext);
        classify_grid_view.setAdapter(gameClassifyAdapter);
        // A category tap finishes this screen first, then starts GameCenterActivity with the
        // tapped sub-category's id, using mContext.
        classify_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                finish();
                ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) gameClassifyAdapter.getItem(i);
                GameCenterActivity.startAction(mContext, subClassifyListBean.getGame_classify_id());
            }
        });
        // The result adapter exists only in modes 1 and 2. getGameListSuccess, onItemClick,
        // refresh and searchEvent use it, and onResume checks it for null.
        if (searchType == 1 || searchType == 2){
            gameSearchAdapter = new GameSearchAdapter(mContext);
            gameSearchAdapter.updateData(0);
            gameFullListView.setAdapter(gameSearchAdapter);
        }
        searchHistoryAdapter = new SearchHistoryAdapter(mContext);
        history_grid_view.setAdapter(searchHistoryAdapter);
        // Runs after searchHistoryAdapter is attached, because it fills that adapter.
        getLocalSearchData();
        pagination = new Pagination(1, 10);

        gameFullListView.setOnItemClickListener(this);

        // afterTextChanged calls searchEvent, so every keystroke runs a search and records the
        // partial text in history.
        homeSearchEdit.addTextChangedListener(this);
        homeSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key; other actions fall through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEvent();
                    return true;
                }
                return false;
            }
        });


        // setText also fires afterTextChanged, so searchEvent runs (recording the term and
        // loading) before the explicit loadData here sends its own request.
        history_grid_view.setOnItemClickListener(new OnNoDoubleItemClickListener() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> adapterView, View view, int i, long l) {
                searchContent = (String) searchHistoryAdapter.getItem(i);
                homeSearchEdit.setText(searchContent);
                // Puts the cursor after the inserted text.
                homeSearchEdit.setSelection(searchContent.length());
                loadData();
            }
        });

        // Results arrive in getRecommendGameListSuccess and getClassifyGameListSuccess, which fill
        // the recommended and category grids.
        mPresenter.getRecommendGameList();

        mPresenter.getClassifyGameList();

        Map<String, Object> value = new HashMap<>();
        value.put("age1", String.valueOf(Constants.age));
        value.put("sex", Constants.sex);
        value.put("level", Constants.level);
        value.put("username", Constants.username);
        // Logs the screen-appear event with the same profile fields the other events use.
        MobclickAgent.onEventObject(this, "SearchViewAppear", value);
        // Installs the refresh and load-more handlers after pagination exists, because they read
        // and change it.
        ToRefresh();
    }

    /**
     * Shows saved searches newest first. searchEvent appends each term at the end, so stored
     * "a,b,c" is reversed to [c, b, a]. An empty string hides both the grid and its hint.
     */
    @SuppressLint("NewApi")
    public void getLocalSearchData(){
        String string = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(string)) {
            String[] s = string.split(",");
            List<String> stringList = new ArrayList<>();
            for (String a : s) {
                stringList.add(a);
            }
            Collections.reverse(stringList);
            history_grid_view.setVisibility(View.VISIBLE);
            historyHint.setVisibility(View.VISIBLE);
            searchHistoryAdapter.addAllData(stringList);
        } else {
            history_grid_view.setVisibility(View.GONE);
            historyHint.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Modes 1 and 2 send the same request, with the type, the fixed "0" and 0 arguments, the
     * current term and the page. Any other mode sends nothing.
     */
    private void loadData() {
        switch (searchType){
            case 1:
                mPresenter.getGameList(gameClassifyType, "0", 0, searchContent, pagination);
                break;
            case 2:
                mPresenter.getGameList(gameClassifyType, "0", 0, searchContent, pagination);
                break;
        }

    }

    /**
     * 搜索触发事件
     */
    private void searchEvent() {
        // If the trimmed input is empty, the default hint title is searched instead. If that is
        // empty too, searchContent stays "".
        searchContent = homeSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            if (!TextUtils.isEmpty(DataUtil.getApp_home_search_default_title(mContext))) {
                searchContent = DataUtil.getApp_home_search_default_title(mContext);
            }
        }
        // Only game mode empties the list before the new page-1 results arrive; getGameListSuccess
        // also clears on page 1.
        if (searchType == 1) {
            gameSearchAdapter.clearData();
        }
        pagination.page = 1;

        // Keeps the term as the newest history entry. If the stored string has no substring match,
        // the term is appended. Otherwise the list is rebuilt without exact matches and the term
        // is added last: "a,b,c" searched for "a" gives "b,c,a". Because the check is on
        // substrings, "apple,b" searched for "app" gives "apple,b,app".
        String string = SPUtils.getSharedStringData(mContext, searchType ==1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(string)) {
            if (!string.contains(searchContent)) {
                string += "," + searchContent;
                SPUtils.setSharedStringData(mContext, searchType ==1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", string);
            } else {
                String[] search = string.split(",");
                List<String> stringList = new ArrayList<>();
                for (String s : search) {
                    stringList.add(s);
                }
                StringBuffer searchs = new StringBuffer();
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).equals(searchContent)) {
                        stringList.remove(i);
                        // After remove, the next entry shifts into index i, so i is stepped back
                        // to examine it.
                        i--;
                    } else {
                        searchs.append(stringList.get(i) + ",");
                    }
                }
                searchs.append(searchContent);
                SPUtils.setSharedStringData(mContext, searchType ==1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", searchs.toString());
            }
        } else {
            // No history yet: the term becomes the whole stored string.
            SPUtils.setSharedStringData(mContext, searchType ==1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", searchContent);
        }
        loadData();
    }

    /**
     * 跳转搜索界面
     *
     * @param context
     */
    public static void startAction(Context context,int type) {
        // type becomes searchType, read once in initView; 1 selects the game history key and
        // game-row taps.
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("searchType",type);
        context.startActivity(intent);
    }

    /**
     * The three bound ids arrive through ButterKnife's debounced listeners; the search button adds
     * its own one-second check on top.
     */
    @OnClick({R.id.search_game_back,   R.id.search_text, R.id.basket_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_game_back:
                finish();
                break;
            case R.id.search_text:
                // Only an accepted tap updates lastClickTime. Any tap within MIN_CLICK_DELAY_TIME of
                // it shows the toast instead of searching.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // lastClickTime starts at 0, so the first tap always searches. With an accepted
                // tap at 5000 ms, a tap at 5800 (800 ms later) shows the toast. A tap at 6100
                // (1100 ms later) searches and becomes the new reference.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    searchEvent();
                } else {
                    Toast.makeText(mContext, getString(R.string.yysxstkl), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.basket_parent:
                // Stores "" so getLocalSearchData hides the history section on the next launch;
                // here only the hint is hidden and the grid is left empty.
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", "");
                searchHistoryAdapter.clearData();
                historyHint.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit, including the setText from a history tap, runs a full searchEvent.
        searchEvent();
    }

    /**
     * Page 1 replaces the list and picks the content or empty state from the game list size; later
     * pages only append. Either way the recommendation panel is hidden and the response is kept in
     * gameInfo for load-more.
     */
    @Override
    public void getGameListSuccess(int totalCount, GameInfo gameInfo) {
        if (pagination.page == 1) {
            gameSearchAdapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        recommendParent.setVisibility(View.GONE);
        gameFullListView.setVisibility(View.VISIBLE);
        Map<String, Object> value = new HashMap<>();
        value.put("text", searchContent);
        value.put("age1", String.valueOf(Constants.age));
        value.put("sex", Constants.sex);
        value.put("level", Constants.level);
        value.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SearchDataSuccess", value);
        gameSearchAdapter.addData(gameInfo.getGame_list());
        this.gameInfo = gameInfo;
    }

    @Override
    public void getGameListFail() {
        // On failure the recommendation panel comes back, the result list is hidden and the empty
        // state is shown.
        recommendParent.setVisibility(View.VISIBLE);
        gameFullListView.setVisibility(View.GONE);
        loading.showEmpty();
    }

    @Override
    public void getKFListSuccess(int totalCount, KFInfo info) {

    }

    @Override
    public void getKFListFail() {

    }

    /**
     * Each category's sub_classify_list is a list of lists, and only its first inner list is used.
     * Three categories with four entries each in their first inner list give twelve tiles.
     * classifyHint is hidden only when at least one category arrives.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {
        if ( info != null && info.getGame_classify_list()!=null&&info.getGame_classify_list().size() > 0){
            classifyHint.setVisibility(View.GONE);
            int size =info.getGame_classify_list().size();
            List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyListBeanList = new ArrayList<>();
            for (int i = 0; i <size ; i++) {
                List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyListBeans = info.getGame_classify_list().get(i).getSub_classify_list().get(0);
                subClassifyListBeanList.addAll(subClassifyListBeans);
            }
            gameClassifyAdapter.addAllData(subClassifyListBeanList);
        }
    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows open game details only in game mode.
        if (searchType == 1){
            GameInfo.GameListBean gameInfoFull = (GameInfo.GameListBean) gameSearchAdapter.getItem(position);
            GameDetailActivity.startAction(mContext, gameInfoFull.getGame_id(), gameInfoFull.getGame_name());
        }
    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getRecommendGameListSuccess(SearchGameInfo gameInfo) {
        if (gameInfo != null && gameInfo.getRecommend_game_list() != null && gameInfo.getRecommend_game_list().size() > 0) {
            List<SearchGameInfo.GameListBean> games;
            // At most ten recommendations are shown: fifteen results keep indexes 0 to 9, while
            // seven are all kept. subList is a view over the response's list, not a copy.
            if (gameInfo.getRecommend_game_list().size() >= 10) {
                games = gameInfo.getRecommend_game_list().subList(0, 10);
            } else {
                games = gameInfo.getRecommend_game_list();
            }
            recommendGameAdapter.addAllData(games);
            recommendHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the statistics SDK; the adapter refresh runs only in game mode and
        // only if the adapter was created.
        StatService.onResume(this);
        if (searchType == 1) {
            if (gameSearchAdapter != null) {
                gameSearchAdapter.updateData(0);
            }
        }
    }

    /**
     * Installs the pull-to-refresh and load-more handlers; both drive the shared pagination and
     * end in loadData.
     */
    public void ToRefresh(){
        //设置 Material风格Header
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        //开启自动加载功能（非必须）
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and finishRefresh is called right after loadData
                // is issued, without waiting for getGameListSuccess.
                if (searchType == 1) {
                    gameSearchAdapter.clearData();
                }
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 moves to the next page, whose results getGameListSuccess
                    // appends because page is no longer 1. Any other value ends paging. Any
                    // exception, such as a null gameInfo before the first success, reports a
                    // failed load.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    //传入false表示加载失败
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

}
