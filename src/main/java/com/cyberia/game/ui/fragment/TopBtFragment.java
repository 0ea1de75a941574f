/*
 * Shows a paged, filterable game list: a side list of categories and three sort tabs set the
 * classId and tab sent to GameCenterPresenter.getGameList, and the presenter answers through the
 * GameCenterContract.View callbacks below. All list requests share the mutable pagination object.
 * Filter changes replace it with a fresh one, pull-to-refresh sets page back to 1, and load-more
 * raises it, while getGameListSuccess clears the list only when page is 1. initView builds the
 * adapters, listeners and pagination that the other methods rely on. Constants.ClassId carries a
 * preselected category in from outside and is cleared once the category list arrives.
 */
package com.cyberia.game.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ClassifyListAdapter;
import com.cyberia.game.ui.main.adapter.GameFlAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopBtFragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    GameFlAdapter gameAdapter;
    /**
     * Starts at "0", the same id given to the leading entry that getClassifyGameListSuccess puts
     * at the top of the category list.
     */
    String classId = "0";
    /**
     * Sent with every list request; the value 2 makes getGameListSuccess move the first three
     * results into championView.
     */
    int classifyType = 0;
    /**
     * Last successful list response; load-more reads its paging flag to decide whether to ask for
     * another page.
     */
    GameInfo gameInfo;
    Pagination pagination;
    ClassifyListAdapter classifyAdapter;
    @BindView(R.id.lv_fl)
    ListView lv_fl;


    /**
     * Registers the pull-to-refresh and load-more listeners; initViews calls it once after the
     * adapters exist.
     */
    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page must be 1 before the request so that getGameListSuccess clears the old rows
                // instead of appending.
                pagination.page = 1;

                mPresenter.getGameList(gameClassifyType, classId, classifyType, "", tab, pagination);
                // The header is closed as soon as the request is sent, without waiting for the
                // response.
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Until the first success arrives gameInfo is null, so the exception path ends the
                // load-more as failed instead of crashing.
                try {
                    // Only a more flag of 1 requests the next page; any other value stops
                    // load-more in the no-more-data state.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        mPresenter.getGameList(gameClassifyType, classId, classifyType, "", tab, pagination);
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Applies a category preselected through Constants.ClassId, resetting paging and reloading; an
     * empty value leaves the current filter alone, and Constants.ClassId is not cleared here.
     */
    public void fenlei() {
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            classifyAdapter.setleixing(Constants.ClassId);
            classId = Constants.ClassId;
            pagination = new Pagination(1, 10);
            mPresenter.getGameList(gameClassifyType, classId, classifyType, "", tab, pagination);
        }
    }

    /**
     * Receives the first three games when classifyType is 2.
     */
    ChampionView championView;

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {
        if (info != null && info.getGame_classify_list() != null && info.getGame_classify_list().size() > 0) {
            int num = info.getGame_classify_list().size();
            // The list is rebuilt from scratch on every response, so repeated calls do not
            // duplicate rows.
            subClassifyList.clear();
            ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
            subClassifyListBean.setGame_classify_id("0");
            subClassifyListBean.setGame_classify_name(getString(R.string.gpall));
            subClassifyList.add(subClassifyListBean);
            for (int i = 0; i < num; i++) {
                // Each top-level category's sub_classify_list holds lists, and only the first
                // inner list is used: two categories whose first inner lists hold 3 and 4 entries
                // give 1 + 3 + 4 = 8 rows.
                List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> mSubClassifyListBean = info.getGame_classify_list().get(i).getSub_classify_list().get(0);
                subClassifyList.addAll(mSubClassifyListBean);
            }
            // The adapter receives the preselected id before Constants.ClassId is cleared, so that
            // preselection is applied only once.
            classifyAdapter.addData(subClassifyList, Constants.ClassId);
            Constants.ClassId = "";
        }
    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void getGameListFail() {
        // A failed later page steps the page back, so the next load-more asks for it again.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }

    @Override
    public void getGameListSuccess(int gameClassify, GameInfo list) {
        // Page 1 replaces the content and picks the loading state; later pages only append.
        if (pagination.page == 1) {
            gameAdapter.clearData();
            if (list.getGame_list() != null && list.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
            // With 10 results, 3 go to championView and the other 7 to the list; with 2 results,
            // both go to championView and the list stays empty after clearData.
            if (classifyType == 2) {
                List<GameInfo.GameListBean> mJingXuanList = list.getGame_list();
                if (mJingXuanList == null || mJingXuanList.size() == 0) {
                    championView.setVisibility(View.GONE);
                } else {
                    if (mJingXuanList != null) {
                        if (mJingXuanList.size() >= 3) {
                            championView.setVisibility(View.VISIBLE);
                            championView.setData(mJingXuanList.subList(0, 3));
                            gameAdapter.addData(mJingXuanList.subList(3, mJingXuanList.size()), tab);
                        } else {
                            championView.setData(mJingXuanList.subList(0, mJingXuanList.size()));
                            championView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                gameAdapter.addData(list.getGame_list(), tab);
            }
        } else {
            gameAdapter.addData(list.getGame_list(), tab);
        }
        // Stored after the adapter update so the next load-more sees this response's paging flag.
        gameInfo = list;
    }

    /**
     * First argument of every list request; setgameClassifyType changes it.
     */
    private int gameClassifyType = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbt;
    }

    /**
     * initViews runs first so the adapters and listeners exist before either request can answer.
     */
    @Override
    public void initView() {
        initViews();
        pagination = new Pagination(1, 10);
        // A preselected category shapes the very first list request.
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            classId = Constants.ClassId;
        }

        loading.setEmptyText("暂无此类游戏~");
        loading.setEmptyImage(R.mipmap.empty_game);
        mPresenter.getGameList(gameClassifyType, classId, classifyType, "", tab, pagination);
        mPresenter.getClassifyGameList();

        // Reports the page view to analytics with the user attributes held in Constants.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheGameCategoryListPage", map);
    }

    public void initViews() {
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(getActivity());
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(orderLayoutManager);
        gameAdapter = new GameFlAdapter(mContext);
        // classifyType starts at 0, so the adapter gets new-recommend mode unless the field
        // changed before this runs.
        if (classifyType == 0) {
            gameAdapter.setNewRecommend(true);
        }
        recyclerview.setAdapter(gameAdapter);

        classifyAdapter = new ClassifyListAdapter(mContext);
        lv_fl.setAdapter(classifyAdapter);

        classifyAdapter.setOnItemClickLitener(new ClassifyListAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String classifyId, String nameString) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("title ", nameString);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickGameCategory", map);

                // Storing classId keeps the chosen category for later refreshes, load-more and tab
                // changes.
                classId = classifyId;
                pagination = new Pagination(1, 10);
                mPresenter.getGameList(gameClassifyType, classifyId, classifyType, "", tab, pagination);
            }
        });

        gameAdapter.setOnItemClickLitener(new GameFlAdapter.setOnItemClickListener() {

            @Override
            public void onItemClick(String gameId, String gameName, String gameType, int type) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("game_species_type1", String.valueOf(type));
                map.put("game_classify_name", gameType);
                map.put("gameName",gameName);
                MobclickAgent.onEventObject(getActivity(), "ClickGameInTheList", map);

                GameDetailActivity.startAction(mContext, gameId, gameName);
            }
        });

        ToRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sort key sent with each list request; onViewClicked switches it among "def", "new" and
     * "hot".
     */
    public String tab = "def";

    /**
     * Each tab resets paging, reloads with the chosen sort key, then colours the chosen label with
     * color_25 and the other two with color_99.
     */
    @OnClick({R.id.tv_new, R.id.tv_hot, R.id.tv_moren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moren://默认
                tab = "def";
                pagination = new Pagination(1, 10);
                mPresenter.getGameList(gameClassifyType, classId, classifyType, "", tab, pagination);
                tvMoren.setTextColor(getResources().getColor(R.color.color_25));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
            case R.id.tv_new:
                tab = "new";
                pagination = new Pagination(1, 10);
                mPresenter.getGameList(gameClassifyType, classId, classifyType, "", tab, pagination);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_25));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
            case R.id.tv_hot:
                tab = "hot";
                pagination = new Pagination(1, 10);
                mPresenter.getGameList(gameClassifyType, classId, classifyType, "", tab, pagination);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_25));
                break;
        }
    }

    public String getTab() {
        return tab;
    }

    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;

    /**
     * subType is passed only to this request; the classifyType field keeps its value, so later
     * refresh, load-more and tab requests still send the stored one.
     */
    public void setgameClassifyType(int type, int subType) {
        gameClassifyType = type;
        pagination = new Pagination(1, 10);
        mPresenter.getGameList(type, classId, subType, "", tab, pagination);
    }

    /**
     * Rows shown in the category list, refilled by getClassifyGameListSuccess.
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyList = new ArrayList<>();

    /**
     * The null check covers calls made before initViews has created the adapter.
     */
    public void showGuideView1() {
        if (classifyAdapter != null)
            classifyAdapter.setydy(true);
    }
}
