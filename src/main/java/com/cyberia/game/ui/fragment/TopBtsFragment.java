/*
 * Shows one rank list of games, loaded ten at a time through GameCenterPresenter and drawn by
 * GameSAdapter. onViewCreated builds the list and starts page 1. Refresh reloads page 1, and
 * load-more asks for the next page while the last answer said more exist. Answers come back
 * through the GameCenterContract.View callbacks, which clear the rows on page 1, append, and
 * switch the loading view between content and empty.
 */
package com.cyberia.game.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * Rank page of GamePageActivity (page 1): the "rank" list of one classify type (1 BT, 2 discount,
 * 3 H5, 4 GM), 10 games a page.
 */
public class TopBtsFragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {
    SmartRefreshLayout refreshLayout;
    LoadingLayout loading;
    GameSAdapter adapter;
    /**
     * load sets the page before each request, and it is stepped back when a later page fails.
     */
    Pagination pagination = new Pagination(1, 10);
    GameInfo lastGameInfo;
    /**
     * These defaults are used by the first load unless setgameClassifyType runs before it.
     */
    private int gameClassifyType = 1;
    private int listMode = 2;
    /** Category of the list ("" or "0" = all), set by GameRankFragment's classify strip. */
    String classifyId = "";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TopBtsFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_top_bts;
    }

    @Override
    protected void initView() {
        // The views are looked up in onViewCreated, once the inflated view is attached.
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        loading = view.findViewById(R.id.loading);
        ListView listView = view.findViewById(R.id.rank_list);
        adapter = new GameSAdapter(mContext);
        adapter.updateData(0);
        adapter.setRank(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                GameInfo.GameListBean game = (GameInfo.GameListBean) adapter.getItem(position);
                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1);
                // The refresh indicator is finished at once, not when the answer arrives.
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // lastGameInfo is null before the first answer, which ends load-more with no more
                // data.
                if (lastGameInfo != null && lastGameInfo.getPaginated().getMore() == 1) {
                    load(pagination.page + 1);
                    layout.finishLoadMore(true);
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        loading.setEmptyText("暂无此类游戏~");
        load(1);
    }

    private void load(int page) {
        pagination.page = page;
        // classifyId, gameClassifyType and listMode are read at request time, so changes made by
        // setgameClassifyType apply to the next load.
        mPresenter.getGameList(gameClassifyType, classifyId, listMode, "", "rank", pagination);
    }

    /**
     * Called by GamePageActivity when the rank page or the classify type changes; reloads page 1
     * once the list exists, otherwise the values are used by the first load.
     */
    public void setgameClassifyType(int gameClassifyType, int type, String tab) {
        this.gameClassifyType = gameClassifyType;
        this.listMode = type;
        // adapter is set in onViewCreated, so before that the new values just wait for the first
        // load. resetNoMoreData lets load-more work again after an earlier list ran out.
        if (adapter != null) {
            refreshLayout.resetNoMoreData();
            load(1);
        }
    }

    @Override
    public void getGameListSuccess(int gameClassify, GameInfo info) {
        // pagination.page still holds the requested page here, so page 1 replaces the rows and
        // later pages append to them.
        if (pagination.page == 1) {
            adapter.clearData();
        }
        // A null game list adds nothing. If the adapter is then empty, the empty text set in
        // onViewCreated is shown.
        if (info.getGame_list() != null) {
            adapter.addData(info.getGame_list());
        }
        lastGameInfo = info;
        if (adapter.getCount() == 0) {
            loading.showEmpty();
        } else {
            loading.showContent();
        }
    }

    @Override
    public void getGameListFail() {
        // A failed later page steps the page back, so the next load-more asks for it again.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }

    /**
     * Required by GameCenterContract.View. This page asks only for rank lists, so classify answers
     * are ignored.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {
    }

    @Override
    public void getClassifyGameListFail() {
    }
}
