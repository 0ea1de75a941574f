/*
 * Shows a paged list of upcoming games. load(page) writes the page into the shared Pagination,
 * adds the paging fields to the request through DataRequestUtil.paging, and on success replaces
 * (page 1) or extends games, the list the inline adapter reads. Pull-to-refresh reloads page 1,
 * and load-more asks for the next page only while the last answer's more flag is 1. lastInfo keeps
 * that last answer, so load-more does nothing but report no more data until a first page has
 * arrived.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Upcoming games (game/list, list_type "foreshow"), 10 a page; a tap opens the game's detail.
 */
public class ForeshowsFragment extends BaseFragment<Object> {
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.tv_myy)
    TextView tv_myy;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * The rows the adapter binds; only load's success handler changes it, clearing it first when
     * page 1 arrives.
     */
    final List<GameInfo.GameListBean> games = new ArrayList<>();
    /**
     * page is set at the start of each load and stepped back after a failed later page, so it
     * names the last page asked for or, after a failure, the one before it.
     */
    final Pagination pagination = new Pagination(1, 10);
    /**
     * Null until the first successful answer; load-more reads its more flag.
     */
    GameInfo lastInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foreshows;
    }

    @Override
    public void initView() {
        tradeListView.setLayoutManager(new LinearLayoutManager(mContext));
        tradeListView.setAdapter(adapter);
        loading.setEmptyText("暂无新游预告~");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Page 1 clears the rows on success, so refresh replaces rather than appends; the
                // spinner is closed at once, not when the answer comes back.
                load(1);
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // With pageSize 10 and a total of 25, pages 1 and 2 report more as 1 if the server
                // counts that way, so load-more fetches pages 2 and 3; once an answer reports 0,
                // the next pull shows no more data.
                if (lastInfo != null && lastInfo.getPaginated().getMore() == 1) {
                    // Reads the page before load overwrites it, so a last page of 2 asks for 3.
                    load(pagination.page + 1);
                    layout.finishLoadMore(true);
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        load(1);
    }

    private void load(final int page) {
        // Stored before the request so onFail can step it back and the next load-more computes
        // from it.
        pagination.page = page;
        Map<String, String> params = new HashMap<>();
        // Only list_type is fixed here; page and size come from paging below.
        params.put("list_type", "foreshow");
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("game/list", params, GameInfo.class, new ResultCallBack<GameInfo>() {
            @Override
            public void onSuccess(GameInfo info) {
                // Checking the captured page, not pagination.page, ties the clear to the request
                // that asked for page 1.
                if (page == 1) games.clear();
                // Assumes the answer carries a game list, empty or not; addAll on null would
                // throw.
                games.addAll(info.getGame_list());
                adapter.notifyDataSetChanged();
                lastInfo = info;
                // The count shown is the server's total, not how many rows are loaded so far.
                tv_myy.setText("共 " + info.getPaginated().getTotal() + " 款新游即将上线");
                // The empty view shows only when no rows are held at all, so a later empty page
                // keeps earlier rows visible.
                if (games.isEmpty()) {
                    loading.showEmpty();
                } else {
                    loading.showContent();
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed later page steps the page back, so the next load-more asks for it again.
                if (pagination.page > 1) {
                    pagination.page--;
                }
                // Rows already loaded stay on screen; no error view is shown.
                loading.showContent();
            }
        });
    }

    /**
     * Created by a field initializer, which runs when the fragment is constructed, so it exists
     * before initView hands it to the RecyclerView.
     */
    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_game_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // position indexes games, the same list getItemCount sizes, so the bound row and its
            // game agree.
            final GameInfo.GameListBean game = games.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.row_name)).setText(game.getGame_name());
            ((TextView) row.findViewById(R.id.row_intro)).setText(game.getIntroduction());
            // Requires every list entry to carry a game_image, since getThumb is called on it
            // directly.
            ImageLoaderUtils.displayCorners(mContext, (ImageView) row.findViewById(R.id.row_icon), game.getGame_image().getThumb(), R.mipmap.game_icon);
            // The listener is set on each bind and captures that row's game, so a recycled view
            // opens the game now shown in it.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
                }
            });
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    };
}
