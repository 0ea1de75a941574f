/*
 * Shows the user's collected games as a paged list with pull-to-refresh and load-more, and opens a
 * game's detail screen on tap. initView sets up the empty view, starts paging at page 1 with size
 * 10, requests data from the presenter, attaches the adapter and installs the refresh listeners.
 * The presenter answers through getcollectedGamesSuccess or getcollectedGamesFail. Success clears
 * the list on page 1 and appends otherwise, while failure steps the page back. The listeners, the
 * callbacks and the EventBus handler all read and change the shared pagination and gameInfo
 * fields.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.ui.manager.presenter.CollectPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * 收藏的游戏列表
 */


public class GameCollectFragment extends BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    /**
     * Null until initView creates it, which is why onResume checks it.
     */
    GameAdapter gameAdapter;

    /**
     * Refresh and the EventBus handler reset the page to 1, load-more increments it, and a failed
     * later page decrements it.
     */
    Pagination pagination;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    private void loadData() {
        mPresenter.getcollectedGames(pagination);
    }

    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        // The spinner is closed right after the request is sent, not when the presenter's result
        // arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // gameInfo is the last successful response, so whether to ask for more depends
                    // on it. If no response has arrived yet, the null access is caught below and
                    // load-more ends as failed. Example: when page 1 reports more == 1, the page
                    // becomes 2 and the next result is appended.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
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


    @Override
    public void initView() {
        try {
            // Any exception from registering is swallowed so that the rest of the view setup still
            // runs.
            EventBus.getDefault().register(this);
        }catch (Exception e){

        }
        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        pagination = new Pagination(1, 10);
        loadData();
        fullListView.setOnItemClickListener(this);
        gameAdapter = new GameAdapter(mContext, true);
        gameAdapter.updateData(0);
        fullListView.setAdapter(gameAdapter);
        ToRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on every adapter item being a GameListBean.
        GameInfo.GameListBean item = (GameInfo.GameListBean) gameAdapter.getItem(position);
        GameDetailActivity.startAction(mContext, item.getGame_id(), item.getMaiyou_gameid(), item.getGame_name(), "11");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, not only the first.
        if (gameAdapter != null)
            gameAdapter.updateData(0);
    }

    // EventBus callback: reloads the list from the first page on a refresh message
    public void onEventMainThread(String msg) {
        // Any other message is ignored.
        if ("收藏刷新".equals(msg)) {
            // A fresh Pagination puts the page back at 1, so the success callback clears the old
            // rows before adding the new ones.
            pagination = new Pagination(1, 10);
            loadData();
        }
    }

    /**
     * The trade callbacks of the contract do nothing here, because this fragment only lists games.
     */
    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {
    }

    @Override
    public void getcollectedTradesFail() {
    }

    /**
     * Only replaced on success, so after a failure load-more still checks the last good page.
     */
    GameInfo gameInfo;

    @Override
    public void getcollectedGamesFail() {
        // A failed later page keeps the rows shown and steps the page back, so the next load-more
        // asks for it again. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo1) {
        // Only a first-page result decides between the content view and the empty view. Later
        // pages leave the view state as it is and just append.
        if (pagination.page == 1) {
            gameAdapter.clearData();
            if (gameInfo1.getGame_list() != null && gameInfo1.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        gameInfo = gameInfo1;
        // On page 1 the rows are added after the clear above. On later pages they are added after
        // the existing rows.
        gameAdapter.addData(gameInfo.getGame_list(), 1);
    }
}
