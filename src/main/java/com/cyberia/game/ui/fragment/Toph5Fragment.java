/*
 * Loads paged game lists through the presenter and draws them into one of three list views, each
 * with its own adapter, picked by gameClassifyType. initView builds the adapters, wires
 * pull-to-refresh and load-more, and sends the first request; setgameClassifyType later changes
 * type, style and filter and starts again from page 1. The refresh listeners and the presenter
 * callbacks share pageInfo: the listeners move the page number, and getGameListSuccess reads it to
 * decide whether to clear and refill the list or append to it. lastGameInfo keeps the latest
 * response so load-more can check whether another page exists.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one of three game lists, chosen by gameClassifyType: 1 uses the bt views, 2 the zk views
 * and 3 or 4 the h5 views. After each successful load, only the list for the current type is visible.
 */
public class Toph5Fragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.bt_ListView)
    ListView bt_ListView;
    @BindView(R.id.zk_ListView)
    ListView zk_ListView;
    @BindView(R.id.h5_ListView)
    ListView h5_ListView;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    GameSAdapter btListAdapter;
    GameSAdapter zkListAdapter;
    GameSAdapter h5ListAdapter;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;

    /**
     * Shared page cursor: the listeners raise or reset page, and the success and fail callbacks
     * read it. It is null until initView or setgameClassifyType creates it at page 1 with size 10.
     */
    Pagination pageInfo;
    String sortOrder = "0";
    /**
     * Style sent with each request; 2 makes getGameListSuccess put the first three games of page 1
     * into the champion header, and any other value lists every row.
     */
    int listMode = 3;
    /**
     * Sent with each request and read again when the response arrives, so a response is drawn into
     * the views of whatever type is current at arrival time.
     */
    private int gameClassifyType = 1;
    ChampionView btChampionView;
    ChampionView zkChampionView;
    ChampionView h5ChampionView;
    String gameFilter;
    /**
     * Latest successful response; load-more reads its paginated more flag. It stays null until the
     * first success.
     */
    GameInfo lastGameInfo;

    /**
     * Must run after the views are bound. The listeners read pageInfo, gameClassifyType,
     * sortOrder, listMode and gameFilter when they fire, so they always use the current values.
     */
    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes getGameListSuccess clear the adapter before adding
                // the new rows.
                pageInfo.page = 1;
                mPresenter.getGameList(gameClassifyType, sortOrder, listMode, "", gameFilter, pageInfo);
                if (gameClassifyType == 1)
                    btListAdapter.updateData(0);
                else if (gameClassifyType == 2)
                    zkListAdapter.updateData(0);
                else if (gameClassifyType == 3)
                    h5ListAdapter.updateData(0);
                // Ends the refresh animation straight after the request is issued, without waiting
                // for its callback.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // A more flag of 1 means another page exists. If no response has arrived yet,
                    // lastGameInfo is null and the catch reports a failed load.
                    if (lastGameInfo.getPaginated().getMore() == 1) {
                        // The page is raised before asking; if the request fails, getGameListFail
                        // lowers it again, so page 3 failing returns the cursor to 2.
                        pageInfo.page++;
                        mPresenter.getGameList(gameClassifyType, sortOrder, listMode, "", gameFilter, pageInfo);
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
    public void getGameListFail() {
        // A failed request only removes the loading overlay, so rows from earlier pages stay on
        // screen. A failed later page steps the page back, so the next load-more asks for it again.
        if (pageInfo.page > 1) {
            pageInfo.page--;
        }
        loading.showContent();
    }

    @Override
    public void getGameListSuccess(int page, GameInfo gameinfo) {
        // Each branch first shows only its own list, then on page 1 clears and refills the
        // adapter; on later pages it appends.
        if (gameClassifyType == 1) {
            bt_ListView.setVisibility(View.VISIBLE);
            zk_ListView.setVisibility(View.GONE);
            h5_ListView.setVisibility(View.GONE);
            if (pageInfo.page == 1) {
                btListAdapter.clearData();
                // A null or empty game list shows the no-data view and hides the list; otherwise
                // the reverse.
                noDataView.setVisibility((gameinfo.getGame_list() == null || gameinfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                bt_ListView.setVisibility((gameinfo.getGame_list() == null || gameinfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);

                // The first three games go to the champion header and the rest to the list: 10
                // games give 3 in the header and 7 rows, while 2 games all go to the header and
                // the list stays empty.
                if (listMode == 2) {
                    List<GameInfo.GameListBean> gameListBeanList = gameinfo.getGame_list();
                    if (gameListBeanList == null || gameListBeanList.size() == 0) {
                        btChampionView.setVisibility(View.GONE);
                    } else if (gameListBeanList != null && gameListBeanList.size() >= 3) {
                        btChampionView.setVisibility(View.VISIBLE);
                        btChampionView.setData(gameListBeanList.subList(0, 3));
                        btListAdapter.addData(gameListBeanList.subList(3, gameListBeanList.size()));
                        StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                    } else {
                        btChampionView.setData(gameListBeanList.subList(0, gameListBeanList.size()));
                        btChampionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    btListAdapter.addData(gameinfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                }
            } else {
                // Later pages append every game to the list and leave the champion header as it
                // was.
                btListAdapter.addData(gameinfo.getGame_list());
                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
            }
        } else if (gameClassifyType == 2) {
            bt_ListView.setVisibility(View.GONE);
            zk_ListView.setVisibility(View.VISIBLE);
            h5_ListView.setVisibility(View.GONE);
            if (pageInfo.page == 1) {
                zkListAdapter.clearData();
                noDataView.setVisibility((gameinfo.getGame_list() == null || gameinfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                zk_ListView.setVisibility((gameinfo.getGame_list() == null || gameinfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);

                if (listMode == 2) {
                    List<GameInfo.GameListBean> gameListBeanList = gameinfo.getGame_list();
                    if (gameListBeanList == null || gameListBeanList.size() == 0) {
                        zkChampionView.setVisibility(View.GONE);
                    } else if (gameListBeanList != null && gameListBeanList.size() >= 3) {
                        zkChampionView.setVisibility(View.VISIBLE);
                        zkChampionView.setData(gameListBeanList.subList(0, 3));
                        zkListAdapter.addData(gameListBeanList.subList(3, gameListBeanList.size()));
                        StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                    } else {
                        zkChampionView.setData(gameListBeanList.subList(0, gameListBeanList.size()));
                        zkChampionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    zkListAdapter.addData(gameinfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                }
            } else {
                zkListAdapter.addData(gameinfo.getGame_list());
                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
            }
        } else {
            // H5 (3) and GM (4) share the h5 views.
            bt_ListView.setVisibility(View.GONE);
            zk_ListView.setVisibility(View.GONE);
            h5_ListView.setVisibility(View.VISIBLE);
            if (pageInfo.page == 1) {
                h5ListAdapter.clearData();
                noDataView.setVisibility((gameinfo.getGame_list() == null || gameinfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                h5_ListView.setVisibility((gameinfo.getGame_list() == null || gameinfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);

                if (listMode == 2) {
                    List<GameInfo.GameListBean> gameListBeanList = gameinfo.getGame_list();
                    if (gameListBeanList == null || gameListBeanList.size() == 0) {
                        h5ChampionView.setVisibility(View.GONE);
                    } else if (gameListBeanList != null && gameListBeanList.size() >= 3) {
                        h5ChampionView.setVisibility(View.VISIBLE);
                        h5ChampionView.setData(gameListBeanList.subList(0, 3));
                        h5ListAdapter.addData(gameListBeanList.subList(3, gameListBeanList.size()));
                        StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                    } else {
                        h5ChampionView.setData(gameListBeanList.subList(0, gameListBeanList.size()));
                        h5ChampionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    h5ListAdapter.addData(gameinfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                }
            } else {
                h5ListAdapter.addData(gameinfo.getGame_list());
                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
            }
        }
        // Stored after drawing, so the next load-more checks this response's more flag.
        lastGameInfo = gameinfo;
        // The loading overlay is removed on every success, including an empty first page.
        loading.showContent();
    }

    @Override
    public void getClassifyGameListFail() {
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyinfo) {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbts;
    }

    /**
     * Builds the adapters and listeners, then creates pageInfo and sends the first request with an
     * empty filter and the current type and style.
     */
    @Override
    public void initView() {
        initViews();
        pageInfo = new Pagination(1, 10);
        mPresenter.getGameList(gameClassifyType, sortOrder, listMode, "", "", pageInfo);
    }

    /**
     * Gives each of the three lists its own adapter, so rows loaded for one type stay in that
     * adapter while another type is shown; then it wires the refresh listeners.
     */
    public void initViews() {
        btListAdapter = new GameSAdapter(mContext);
        btListAdapter.updateData(0);
        btListAdapter.setRank(false);
        bt_ListView.setAdapter(btListAdapter);

        zkListAdapter = new GameSAdapter(mContext);
        zkListAdapter.updateData(0);
        zkListAdapter.setRank(false);
        zk_ListView.setAdapter(zkListAdapter);

        h5ListAdapter = new GameSAdapter(mContext);
        h5ListAdapter.updateData(0);
        h5ListAdapter.setRank(false);
        h5_ListView.setAdapter(h5ListAdapter);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The adapters are null until initViews runs, hence the checks; only the adapter of the
     * current type is updated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gameClassifyType == 1) {
            if (btListAdapter != null) {
                btListAdapter.updateData(0);
            }
        } else if (gameClassifyType == 2) {
            if (zkListAdapter != null) {
                zkListAdapter.updateData(0);
            }
        } else if (gameClassifyType == 3) {
            if (h5ListAdapter != null) {
                h5ListAdapter.updateData(0);
            }
        }
    }

    /**
     * Needs the views and presenter to be ready, since it calls the presenter and, for style 2,
     * reads bt_ListView. A fresh Pagination at page 1 makes the response replace the current list.
     */
    public void setgameClassifyType(final int gameClassifyType, final int style, final String gameFilter) {
        this.gameClassifyType = gameClassifyType;
        this.gameFilter = gameFilter;
        this.listMode = style;
        // Style 2 shows the top three games in a champion view at the head of each list; the views
        // are made on the first switch to it with this view.
        if (style == 2 && bt_ListView.getHeaderViewsCount() == 0) {
            // Only bt_ListView's header count is checked, because all three lists get their header
            // in this same block.
            btChampionView = new ChampionView(mContext);
            zkChampionView = new ChampionView(mContext);
            h5ChampionView = new ChampionView(mContext);
            bt_ListView.addHeaderView(btChampionView, null, false);
            zk_ListView.addHeaderView(zkChampionView, null, false);
            h5_ListView.addHeaderView(h5ChampionView, null, false);
        }
        pageInfo = new Pagination(1, 10);
        // Passes style, which listMode now holds as well.
        mPresenter.getGameList(gameClassifyType, sortOrder, style, "", gameFilter, pageInfo);
        if (gameClassifyType == 1) {
            if (btListAdapter != null) {
                btListAdapter.updateData(0);
            }
        } else if (gameClassifyType == 2) {
            if (zkListAdapter != null) {
                zkListAdapter.updateData(0);
            }
            // Type 2 sends a browse event carrying age, sex, level and username from Constants;
            // type 3 sends the same fields under another event name, and types 1 and 4 send none.
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "BrowseTheHotGameListPage", map);
        } else if (gameClassifyType == 3) {
            if (h5ListAdapter != null) {
                h5ListAdapter.updateData(0);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameListPage", map);
        }
    }

}
