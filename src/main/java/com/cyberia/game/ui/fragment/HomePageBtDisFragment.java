/*
 * Shows one home game list for a species type. Page 1 is built from four requests that may answer
 * in any order, while later pages come from game/list alone. Each request reports to its own Part,
 * and partDone counts them down through pending. Only when the count reaches zero does the list
 * stop refreshing and get filled. Page-1 adverts are copied into the static list that bannerList
 * picks, so every instance of the same type shares it.
 */
package com.cyberia.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home game list of BT (1) or discount (2) games, chosen by newInstance. Page 1 brings the
 * in-list adverts (home/banner, read by HomeHotGameAdapter from the static lists below), the
 * trade row (trade/list) and the project rows (home/projects) together with the games.
 */
public class HomePageBtDisFragment extends Fragment {
    /**
     * These lists are static, so they outlive the fragment and are shared by all instances of a
     * type. Only page-1 answers replace their content.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();

    SmartRefreshLayout refreshLayout;
    HomeHotGameAdapter adapter;
    /**
     * Shared by the game/list request of every page. speciesParams reads it while building params,
     * so the page must be set before the request.
     */
    final Pagination pagination = new Pagination(1, 10);
    GameInfo lastGames;
    /** Answers of the requests in flight; the list is updated once all have come back. */
    Part<GameBannerInfo> banner;
    Part<TradeInfo> trade;
    Part<ProjectInfo> projects;
    Part<GameInfo> games;
    /**
     * Number of requests still to answer: 4 for page 1 and 1 for a later page.
     */
    int pending;

    public static HomePageBtDisFragment newInstance(int gameSpeciesType) {
        HomePageBtDisFragment fragment = new HomePageBtDisFragment();
        Bundle args = new Bundle();
        args.putInt("game_species_type", gameSpeciesType);
        fragment.setArguments(args);
        return fragment;
    }

    protected int gameSpeciesType() {
        // With no arguments, or no game_species_type key, the type defaults to 1.
        return getArguments() == null ? 1 : getArguments().getInt("game_species_type", 1);
    }

    /** The advert list HomeHotGameAdapter reads for this species type. */
    List<GameBannerInfo.AdListBean> bannerList() {
        int type = gameSpeciesType();
        // Type 2 gives gameDisBannerInfoList. Any type other than 1 or 2, such as the 3 of
        // HomePageNewH5Fragment, gives that class's list.
        return type == 1 ? gameBannerInfoList : type == 2 ? gameDisBannerInfoList : HomePageNewH5Fragment.gameBannerInfoList;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        adapter = new HomeHotGameAdapter(getActivity(), true, gameSpeciesType());
        // The download states must be loaded before rows are bound.
        adapter.updateData(HomeHotGameAdapter.TYPE_ALL);
        adapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean game) {
                GameDetailActivity.startAction(getActivity(), game.getGame_id(), game.getGame_name());
            }
        });
        ((ListView) view.findViewById(R.id.home_list)).setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadFirstPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (lastGames != null && lastGames.getPaginated().getMore() == 1) {
                    // The page is raised before speciesParams runs, so the request asks for the
                    // next page. games is replaced so that partDone reads this answer.
                    pagination.page++;
                    pending = 1;
                    request("game/list", speciesParams(), GameInfo.class, games = new Part<>());
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        loadFirstPage();
        return view;
    }

    private void loadFirstPage() {
        pagination.page = 1;
        // All four requests share pending, so partDone acts only after the fourth answer, whether
        // it succeeded or failed.
        pending = 4;
        request("home/banner", speciesParams(), GameBannerInfo.class, banner = new Part<>());
        Map<String, String> tradeParams = new HashMap<>();
        // The trade row always asks for page 1 of 10, independent of the game paging.
        DataRequestUtil.paging(tradeParams, new Pagination(1, 10));
        request("trade/list", tradeParams, TradeInfo.class, trade = new Part<>());
        request("home/projects", speciesParams(), ProjectInfo.class, projects = new Part<>());
        request("game/list", speciesParams(), GameInfo.class, games = new Part<>());
    }

    private Map<String, String> speciesParams() {
        Map<String, String> params = new HashMap<>();
        params.put("game_species_type", String.valueOf(gameSpeciesType()));
        DataRequestUtil.paging(params, pagination);
        return params;
    }

    private <T> void request(String path, Map<String, String> params, Class<T> type, Part<T> part) {
        // The Part passed in is also the request's callback, so its answer lands in that Part.
        DataRequestUtil.getInstance(getActivity()).request(path, params, type, part);
    }

    private void partDone() {
        // Trace for page 1: banner, trade, projects and games each decrement pending from 4 down
        // to 0. Only the last answer reaches the code below, even if some requests failed.
        if (--pending > 0) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (games.data == null) {
            // A failed later page steps the page back, so the next load-more asks for it again.
            if (pagination.page > 1) pagination.page--;
            return;
        }
        lastGames = games.data;
        if (pagination.page == 1) {
            // Only games must succeed. A failed banner leaves the advert list empty, and a failed
            // trade or projects request is passed on as null.
            bannerList().clear();
            if (banner.data != null && banner.data.getAd_list() != null) {
                bannerList().addAll(banner.data.getAd_list());
            }
            // Page 1 clears the adapter first, so a refresh replaces the rows rather than
            // appending to them.
            adapter.clearData();
            adapter.addData(games.data.getGame_list(), gameSpeciesType(), trade.data, projects.data);
        } else {
            adapter.addData(games.data.getGame_list(), gameSpeciesType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is created only in onCreateView, hence the null check.
        if (adapter != null) adapter.unRegister();
    }

    /** Keeps one answer (null on failure) and reports back. */
    class Part<T> implements ResultCallBack<T> {
        /**
         * Null until onSuccess. A failed request leaves it null, which partDone treats as failure.
         */
        T data;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            partDone();
        }

        @Override
        public void onFail(String msg) {
            partDone();
        }
    }
}
