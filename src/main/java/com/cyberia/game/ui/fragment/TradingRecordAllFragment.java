/*
 * Lists the current user's trade records in pages, with pull-to-refresh, load-more and a tap that
 * opens a trade's detail screen. tradeCategory picks which presenter query loadData sends, and
 * pageInfo holds the page number shared by the listeners and the presenter callbacks.
 * getTradeListSuccess clears the adapter on page 1 and appends otherwise; lastTradeInfo keeps the
 * latest response so load-more can check whether more pages exist. settype changes the category
 * and, once the view is set up, reloads from page 1.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordAllFragment extends com.cyberia.common.base.BaseFragment<TradeSelfListPresenter> implements TradeSelfListContract.View, AdapterView.OnItemClickListener {

    TradeAdapter tradeAdapter;

    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    Pagination pageInfo;
    /**
     * Category code; only "1", "2" and "4" make loadData send a request.
     */
    String tradeCategory = "1";
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TradeInfo lastTradeInfo;

    /**
     * Maps each category to its own arguments: "1" passes 0 with the user id in both id slots; "2"
     * passes 1 with the id only in the second slot and "1" after it; "4" passes 3 with the id only
     * in the first slot and "1". Any other value sends nothing, so no callback arrives.
     */
    private void loadData(String status) {
        if ("1".equals(status)) {
            mPresenter.getTradeList(false, 0, DataUtil.getUserId(mContext), DataUtil.getUserId(mContext), "", "", pageInfo);
        }

        if ("2".equals(status)) {
            mPresenter.getTradeList(false, 1, "", DataUtil.getUserId(mContext), "", "1", pageInfo);
        }
        if ("4".equals(status)) {
            mPresenter.getTradeList(false, 3, DataUtil.getUserId(mContext), "", "", "1", pageInfo);
        }
    }

    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the response clear the adapter before its rows are added.
                pageInfo.page = 1;
                loadData(tradeCategory);
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Before the first response lastTradeInfo is null, so the catch reports a
                    // failed load.
                    if (lastTradeInfo.getPaginated().getMore() == 1) {
                        pageInfo.page++;
                        loadData(tradeCategory);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);//传入false表示加载失败
                }
            }
        });
    }

    @Override
    public void getTradeListFail() {
        // A failed later page keeps the rows shown and steps the page back, so the next load-more
        // asks for it again. A failed first page shows the empty view.
        if (pageInfo.page > 1) {
            pageInfo.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getTradeListSuccess(int page, TradeInfo tradeinfo) {
        // Only page 1 changes the loading state: a null or empty account list shows the empty
        // view, otherwise the content. Later pages just append.
        if (pageInfo.page == 1) {
            tradeAdapter.clearData();
            if (tradeinfo.getAccount_list() == null || tradeinfo.getAccount_list().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        lastTradeInfo = tradeinfo;
        tradeAdapter.addData(tradeinfo.getAccount_list());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        try {
            // A failed registration is swallowed, so setup and the first load still go ahead.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {

        }

        // The empty view gets its own text and image before any request can show it.
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);

        pageInfo = new Pagination(1, 10);
        // The first load uses the category set so far ("1" unless settype ran before the view).
        loadData(tradeCategory);
        fullListView.setOnItemClickListener(this);
        tradeAdapter = new TradeAdapter(mContext, true);
        fullListView.setAdapter(tradeAdapter);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter directly; this class adds no header views to the list.
        TradeInfo.AccountListBean tradeBean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, tradeBean.getTrade_id(), tradeBean.getGame_name());
    }

    /**
     * Before initView runs, pageInfo is null, so only the category is stored and initView's first
     * load uses it.
     */
    public void settype(String type) {
        tradeCategory = type;
        // a new category starts from the first page so the old list is cleared
        if (pageInfo != null) {
            pageInfo.page = 1;
            loadData(type);
        }
    }

}
