/*
 * Shows a list of weekly top games in a vertical RecyclerView, fetched through
 * WeekNewGamePresenter with a Pagination(1, 10). initView logs an analytics event, registers with
 * EventBus, builds the list and sends the first request. onDestroy undoes the registration. A
 * posted String equal to "GameDetailActivity" reloads the current page. Success clears the adapter
 * on page 1 before appending, and both success and failure show the content view.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.main.adapter.WeekTopGameAdapter;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;
import com.cyberia.game.ui.manager.presenter.WeekNewGamePresenter;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class WeekNewGame10Fragment extends com.cyberia.common.base.BaseFragment<WeekNewGamePresenter> implements WeekNewGameContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    WeekTopGameAdapter weekTopGameAdapter;

    Pagination pagination;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Reuses the current pagination. Nothing in this class changes the page, so it stays at 1.
     */
    private void loadData() {
        mPresenter.getoneWeekGameTopGame(pagination);
    }


    @Override
    public void getoneWeekGameTopFail() {
        // A failure shows the content view, not an empty view, leaving whatever rows the adapter
        // already holds.
        loading.showContent();
    }

    @Override
    public void getoneWeekGameTopSuccess(WeekTopBean weekTopBean) {
        // Clearing on page 1 keeps a reload triggered from EventBus from adding the same rows
        // twice.
        if(pagination.page==1){
            weekTopGameAdapter.clearData();
        }
        weekTopGameAdapter.addData(weekTopBean.getList());
        loading.showContent();
    }


    @Override
    public void initView() {
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameReservationPage", map);
        // Paired with the unregister call in onDestroy. The handler below is called only while the
        // fragment is registered.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(layoutManager);
        weekTopGameAdapter = new WeekTopGameAdapter(mContext);
        tradeListView.setAdapter(weekTopGameAdapter);
        pagination = new Pagination(1, 10);
        ll_bottom.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_week_top_game;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this handler by its onEventMainThread name and calls it on the main thread
     * for every posted String. Only "GameDetailActivity" triggers a reload.
     */
    public void onEventMainThread(String s) {
        if ("GameDetailActivity".equals(s)) {
            loadData();
        }

    }
}
