/*
 * Shows a game's articles of one of two kinds, paged from ArticlesPresenter into an
 * ArticlesAdapter, with pull-to-refresh and load-more. setArticleType supplies the kind and the
 * GameDetailInfo, and initView's first loadData reads the game id from it. Refresh restarts at
 * page 1. Load-more advances only when the last ActivityInfo reports more == 1. A tapped row opens
 * NewsDetailGameActivity with that item's id, title and content, plus the same GameDetailInfo.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ArticlesAdapter;
import com.cyberia.game.ui.main.contract.ArticlesContract;
import com.cyberia.game.ui.main.presenter.ArticlesPresenter;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class articlesFragment extends BaseNewFragment<ArticlesPresenter> implements ArticlesContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;

    ArticlesAdapter articlesAdapter;

    Pagination pagination;
    /**
     * 1 requests "activity" articles and 2 requests "raiders". The value is also handed to the
     * adapter with each page.
     */
    int type;
    /**
     * Supplies the game id for every request and is passed on when a row is opened.
     */
    GameDetailInfo gameDetailInfo;
    /**
     * The last page received. Load-more reads its more flag, and this stays null until the first
     * success.
     */
    ActivityInfo activityInfo;

    /**
     * Reads the game id from gameDetailInfo, so setArticleType must supply it before initView. Any
     * other type sends no request.
     */
    private void loadData() {
        switch (type) {
            case 1:
                mPresenter.getarticles(gameDetailInfo.getGame_info().getGame_id(), "activity", pagination);
                break;
            case 2:
                mPresenter.getarticles(gameDetailInfo.getGame_info().getGame_id(), "raiders", pagination);

                break;
        }
    }


    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Restarting at page 1 makes getarticlesSuccess clear the old rows.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Example: after page 1 arrives with more == 1, page 2 is requested; any other
                    // value ends loading. Before any success activityInfo is null, so the call
                    // throws and the footer closes as failed.
                    if (activityInfo.getPaginated().getMore() == 1) {
                        pagination.page += 1;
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
    public void getarticlesFail() {
        // A failed later page keeps the rows shown and steps the page back, so the next load-more
        // asks for it again. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getarticlesSuccess(ActivityInfo activityInfo) {
        // Only page 1 clears the adapter and chooses between the content and empty views; later
        // pages just append.
        if (pagination.page == 1) {
            articlesAdapter.clearData();
            if(activityInfo.getList()!=null&&activityInfo.getList().size()>0){
                loading.showContent();
            }else {
                loading.showEmpty();
            }
        }
        articlesAdapter.addData(activityInfo.getList(), type);
        // Resizes the list view to its rows after each append.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        // Stored after the append so that the next load-more reads this page's more flag.
        this.activityInfo = activityInfo;
    }

    @Override
    protected void initView() {
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");
        pagination = new Pagination(1, 10);
        loadData();
        // Row taps go to onItemClick below, which reads the item back from the adapter.
        tradeListView.setOnItemClickListener(this);
        articlesAdapter = new ArticlesAdapter(mContext);
        tradeListView.setAdapter(articlesAdapter);
        ToRefresh();
    }

    /**
     * Only stores the two values and sends no request, so it must run before initView to affect
     * the first load.
     */
    public void setArticleType(int type, GameDetailInfo gameDetailInfo) {
        this.type = type;
        this.gameDetailInfo = gameDetailInfo;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foreshowc;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used directly as the adapter index, and the cast expects every
        // item to be a TopNewsListBeans.
        ActivityInfo.TopNewsListBeans topNewsListBeans = (ActivityInfo.TopNewsListBeans) articlesAdapter.getItem(position);
        NewsDetailGameActivity.startAction(mContext, topNewsListBeans.getNews_id(), topNewsListBeans.getNews_title(), topNewsListBeans.getNew_content(), false, false, gameDetailInfo);
    }
}
