/*
 * Pages through order records from CurrencyDetailPresenter.getList into a CurrencyAdapter inside a
 * SmartRefreshLayout. initView sets up the empty view, requests page 1 and wires refresh and
 * load-more through ToRefresh. Refresh resets to page 1; load-more advances only when the last
 * ChargeInfo reports more == 1. getListSuccess clears the adapter on page 1 and then appends,
 * while getListFail steps a failed later page back. The recharge callback is left empty.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.main.adapter.CurrencyAdapter;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.ui.manager.presenter.CurrencyDetailPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class XiaoFeiFragment extends com.cyberia.common.base.BaseFragment<CurrencyDetailPresenter> implements CurrencyDetailContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    Pagination pagination;
    CurrencyAdapter currencyAdapter;

    /**
     * The last page received. Load-more reads its paginated more flag, so this is null until the
     * first success.
     */
    ChargeInfo chargeInfo;

    /**
     * Sends whatever page pagination holds; callers set pagination.page first.
     */
    private void loadData() {
        mPresenter.getList(pagination);
    }


    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Restarting at page 1 makes getListSuccess clear the old rows before appending.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Example: with page 3 loaded and more == 1, the page becomes 4 and is
                    // requested. Before the first success chargeInfo is null, so this throws and
                    // the catch closes the footer as failed.
                    if (chargeInfo.getPaginated().getMore() == 1) {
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
    public void getRechargeListSuccess(RechargeInfo rechargeInfo) {

    }

    @Override
    public void getListSuccess(ChargeInfo chargeInfo) {
        // On page 1 the content or empty view is chosen from the size of this page; later pages
        // append without touching that view.
        if (pagination.page == 1) {
            currencyAdapter.clearData();
            if(chargeInfo.getOrder_list()!=null&&chargeInfo.getOrder_list().size()>0){
                loading.showContent();
            }else {
                loading.showEmpty();
            }
        }
        // Kept so that the next load-more reads this page's more flag.
        this.chargeInfo=chargeInfo;
        currencyAdapter.addData(chargeInfo.getOrder_list());
    }

    @Override
    public void getListFail() {
        // A failed later page keeps the rows shown and steps the page back, so the next load-more
        // asks for it again. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无消费记录");
        loading.setEmptyImage(R.mipmap.empty_huobi);
        // Created before loadData hands it to the presenter; the listeners in ToRefresh change
        // this same object.
        pagination = new Pagination(1, 20);
        loadData();

        currencyAdapter = new CurrencyAdapter(mContext);
        fullListView.setAdapter(currencyAdapter);
        ToRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
