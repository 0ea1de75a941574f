/*
 * Shows entries for a chosen date. A horizontal RecyclerView holds the dates, above a vertical
 * list filled by KFWillAdapter, and both are fed by MenuTwoPresenter.getKFList1. initView builds
 * both lists and sends a first request with empty date and classification filters. A tap on a
 * date, or a call to setgameClassifyType, sends a new request with a fresh Pagination(1, 100).
 * getKFListSuccess1 replaces the entries on page 1, refills the date strip and keeps the returned
 * dates so taps can look them up by position. The other contract callbacks, the pull-to-refresh
 * hooks and onItemClick do nothing here.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.KFWillAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.adapter.TimeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class WillKfFragment extends com.cyberia.common.base.BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.rv_off)
    RecyclerView timeListView;
    @BindView(R.id.recyclerview)
    RecyclerView todayKFListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    KFWillAdapter kfWillAdapter;
    TimeAdapter timeAdapter;
    Pagination pagination;
    /**
     * The classification id filter sent with requests. It stays null until setgameClassifyType
     * runs, and the date-tap handler passes whatever it holds at that point.
     */
    private String game_classify_ids;
    /**
     * Never changed in this class, so every getKFList1 call passes 1 as its second argument.
     */
    private int gameClassifyType=1;

    /**
     * Date strings from the latest success, at the same positions as the date strip; a tap reads
     * dates.get(position).
     */
    List<String> dates;

    private void initTime(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeListView.setLayoutManager(layoutManager);

        timeAdapter=new TimeAdapter(mContext,false);
        timeListView.setAdapter(timeAdapter);
        // The first position is marked selected before any dates have been loaded.
        timeAdapter.setCurrentSelectPosition(0);
        timeAdapter.setOnItemClickLitener(new TimeAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks the tapped date and restarts at page 1, so getKFListSuccess1 clears the
                // old entries. The request carries that date and the current classification ids.
                timeAdapter.setCurrentSelectPosition(position);
                pagination = new Pagination(1, 100);
                mPresenter.getKFList1(false,gameClassifyType,20, "", dates.get(position),game_classify_ids, pagination);

            }
        });


    }


    private void initViewPage() {
        initTime();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        todayKFListView.setLayoutManager(layoutManager);
        kfWillAdapter = new KFWillAdapter(mContext);
        todayKFListView.setAdapter(kfWillAdapter);
        pagination = new Pagination(1, 100);
    }

    @Override
    public void getKFListFail1() {

    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListFail3() {

    }

    @Override
    public void getKFListSuccess1(int currentPosition, KFInfo kfInfo) {
        if (pagination.page == 1) {
            kfWillAdapter.clearData();
        }
        kfWillAdapter.addData(kfInfo.getKaifu_list());

        // The strip is refilled from each response, and dates is replaced with the same list, so
        // positions in the two keep matching.
        timeAdapter.addAllData(kfInfo.getKaifu_date_list());
        dates=kfInfo.getKaifu_date_list();
        loading.showContent();
    }

    @Override
    public void getKFListSuccess2(int currentPosition, KFInfo kfInfo) {

    }

    @Override
    public void getKFListSuccess3(int currentPosition, KFInfo kfInfo) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void initView() {
        initViewPage();
        mPresenter.getKFList1(false,gameClassifyType, 20, "", "", "", pagination);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_menu_two;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Stores the classification ids, leaving gameClassifyType at 1. It then reloads page 1 with
     * those ids and an empty date, so the strip's selected date is not sent.
     */
    public void setgameClassifyType(String game_classify_ids) {
        this.game_classify_ids = game_classify_ids;
        pagination = new Pagination(1, 100);
        mPresenter.getKFList1(false,gameClassifyType, 20, "", "", game_classify_ids, pagination);
    }

}
