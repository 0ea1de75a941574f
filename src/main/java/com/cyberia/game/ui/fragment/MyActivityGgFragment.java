/*
 * Shows a paged list of items for type 2 in a pull-to-refresh layout, with a loading and empty
 * overlay. initView requests page 1 through the presenter, sets ActNewsAdapter on the list and
 * then calls ToRefresh to attach the gestures. Refresh and load-more both change the shared
 * pagination.page and call load. The presenter callbacks use that page to choose between clearing,
 * appending and rolling back. The last NewsInfo received carries the flag that allows another
 * page.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ActNewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyActivityGgFragment extends com.cyberia.common.base.BaseFragment<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    ActNewsAdapter actNewsAdapter;

    /**
     * Shared page cursor, moved by the gestures and read by the callbacks to separate the first
     * page from later ones.
     */
    Pagination pagination;
    /**
     * Most recent page result, null until the first success. Load-more reads its more flag.
     */
    NewsInfo newsInfo;

    /**
     * Same request path as the other list, but with type 2. Results come back through
     * getNewsListSuccess or getNewsListFail.
     */
    private void load() {
        mPresenter.getNewsList(2, pagination);
    }

    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 tells the success callback to clear the adapter rather than append.
                pagination.page = 1;
                load();
                // The header is closed right after load returns, not when the result arrives.
                refreshLayout.finishRefresh(); //结束刷新
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Only a more flag of 1 requests the next page: after page 1 with more set to
                    // 1, page 2 is requested. A null newsInfo before the first result throws here,
                    // and the catch reports load-more as failed.
                    if (newsInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        load();
                        refreshLayout.finishLoadMore(true);//结束加载更多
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
    public void getNewsListFail() {
        // A failed later page keeps the rows shown and steps the page back, so the next load-more
        // asks for it again. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getNewsListSuccess(int type, NewsInfo newsInfo) {
        // Only the first page clears the adapter and sets the overlay from the top news list.
        // Later pages append, so an empty later page changes nothing visible.
        if (pagination.page == 1) {
            actNewsAdapter.clearData();
            if (newsInfo.getTop_news_list() != null && newsInfo.getTop_news_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.newsInfo = newsInfo;
        actNewsAdapter.addData(newsInfo.getTop_news_list());
    }

    @Override
    public void getNewsListSuccess(NewsInfo newsInfo) {

    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无活动~");
        loading.setEmptyImage(R.drawable.no_data_icon);

        // Created before load because the request and the callbacks read it.
        pagination = new Pagination(1, 10);
        load();
        actNewsAdapter = new ActNewsAdapter(mContext);
        fullListView.setAdapter(actNewsAdapter);

        // Listeners go on last, after the header, layout and pagination they use are ready.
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
