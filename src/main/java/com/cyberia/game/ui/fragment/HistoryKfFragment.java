/*
 * Requests pages through the presenter's getKFList1. A single Pagination object is the cursor
 * shared by the first load, pull-to-refresh, load-more, filter changes and the failure rollback.
 * initView builds the adapter and pagination before the first request and before installing the
 * refresh listeners, which read both. Each success stores the response in kfInfo, and its more
 * flag decides whether load-more asks for another page.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.KFAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.lzy.okserver.OkDownload;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * Shows a paged list of KF entries from MenuTwoPresenter. Only the getKFListSuccess1 and
 * getKFListFail1 callbacks are acted on. The other contract callbacks are empty.
 */
public class HistoryKfFragment extends com.cyberia.common.base.BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View {


    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    KFAdapter adapter;

    private OkDownload okDownload;

    /**
     * Sent unchanged with every request; nothing shown changes it from 1.
     */
    private int gameClassifyType = 1;
    /**
     * Filter sent by refresh, load-more and setgameClassifyType requests; starts empty.
     */
    private String game_species_type = "";
    Pagination pagination;
    /**
     * The last successful response, which is null until the first one arrives.
     */
    KFInfo kfInfo;

    private void initViewPage() {
        rl_time.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new KFAdapter(mContext);
        adapter.updateData(0);
        recyclerview.setAdapter(adapter);

        // Page 1 with 10 items per page; getKFListSuccess1 treats page 1 as a fresh list.
        pagination = new Pagination(1, 10);

        okDownload = OkDownload.getInstance();
        // A tapped item opens the game detail screen with the game id and name reported by the
        // adapter.
        adapter.setOnItemClickLitener(new KFAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String gameId, String gameName) {
                GameDetailActivity.startAction(mContext, gameId, gameName);
            }
        });
    }



    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the old rows instead of
                // appending. The spinner is closed at once, not when the response arrives.
                pagination.page = 1;
                mPresenter.getKFList1(false,gameClassifyType, 30, "", "", game_species_type, pagination);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Before any success kfInfo is null, so this line throws and the catch ends
                    // the load as failed. A more flag of 1 advances the cursor, for example from
                    // page 2 to 3; any other value stops further loading.
                    if (kfInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getKFList1(false,gameClassifyType, 30, "", "", game_species_type, pagination);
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
    protected int getLayoutResource() {
        return R.layout.act_history_kf;
    }

    @Override
    public void initView() {
        initViewPage();
        // The first request passes an empty filter literally rather than game_species_type.
        mPresenter.getKFList1(false,gameClassifyType, 30, "", "", "", pagination);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is created in initView, so this expects initView to have run.
        adapter.unRegister();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps a resume that comes before initView from throwing.
        if (adapter != null) {
            adapter.updateData(0);
        }
    }

    @Override
    public void getKFListSuccess1(int mode, KFInfo kfList) {
        // Page 1 means a first load, refresh or filter change, so the existing rows are dropped.
        // Later pages, such as page 2 after a load-more, are appended.
        if (pagination.page == 1) {
            adapter.clearData();
        }
        kfInfo = kfList;
        adapter.addData(kfList.getKaifu_list());
        loading.showContent();
    }

    @Override
    public void getKFListSuccess2(int mode, KFInfo kfList) {

    }

    @Override
    public void getKFListSuccess3(int mode, KFInfo kfList) {

    }

    @Override
    public void getKFListFail1() {
        // A failed later page steps the page back, so the next load-more asks for it again.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListFail3() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Sets game_species_type; gameClassifyType stays as it is.
     */
    public void  setgameClassifyType(String  type) {
        game_species_type = type;
        // A fresh Pagination restarts at page 1, so the success callback replaces the list with
        // the filtered results. kfInfo keeps the previous response until that callback arrives.
        pagination = new Pagination(1, 10);
        mPresenter.getKFList1(false,gameClassifyType, 30, "", "", type, pagination);
    }
}
