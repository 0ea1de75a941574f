/*
 * Lists a user's answers in a paged, refreshable list and opens the answer detail when a row is
 * tapped. setuserId must be called before initView, since the first request reads userId. Refresh
 * and load-more change the shared pagination.page and call loadData. getMyAnswersListSuccess
 * clears or appends based on that page, and getListFail rolls the page back. The fragment is its
 * own item click listener, and only the answer and failure callbacks of SelfPageContract do
 * anything here.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.ui.main.adapter.MyAnswerAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyHuiDaFragment extends com.cyberia.common.base.BaseFragment<SelfPagePresenter> implements AdapterView.OnItemClickListener, SelfPageContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    /**
     * Shared page cursor, moved by the gestures and read by the callbacks.
     */
    Pagination pagination;
    /**
     * Last page of answers, null until the first success. Its more flag decides whether load-more
     * continues.
     */
    MyQuestionInfo questionInfo;
    MyAnswerAdapter answerAdapter;

    /**
     * User whose answers are fetched, read on every loadData.
     */
    String userId = "";

    /**
     * Sends the page, the literal false and userId. The result comes back through
     * getMyAnswersListSuccess or getListFail.
     */
    private void loadData() {
        mPresenter.getMyAnswersList(pagination, false, userId);
    }

    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the success callback clear the adapter before adding rows.
                pagination.page = 1;
                loadData();
                // The header is closed once loadData returns, not when the answer list arrives.
                refreshLayout.finishRefresh(); //结束刷新
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Only a more flag of 1 requests the next page: on page 1 with more set to 1,
                    // page 2 is loaded. A null questionInfo before the first result throws, and
                    // the catch ends load-more as failed.
                    if (questionInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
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
    public void getMyGameListSuccess(GameInfo gameInfo) {

    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo myQuestionInfo) {

    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo questionInfo) {
        // Only the first page clears the rows and shows content or empty from getList. Later pages
        // append, so an empty later page changes nothing.
        if (pagination.page == 1) {
            answerAdapter.clearData();
            if (questionInfo.getList() != null && questionInfo.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.questionInfo = questionInfo;
        answerAdapter.addData(questionInfo.getList());
    }

    @Override
    public void getMyCommentListSuccess(CommentInfo commentInfo) {

    }

    @Override
    public void initView() {
        loading.setEmptyText("还没有回答过问题");
        loading.setEmptyImage(R.mipmap.empty_my);

        pagination = new Pagination(1, 10);
        // Sent before answerAdapter is created; the success callback adds rows to that adapter.
        loadData();
        fullListView.setOnItemClickListener(this);
        answerAdapter = new MyAnswerAdapter(mContext);
        fullListView.setAdapter(answerAdapter);

        ToRefresh();
    }

    /**
     * Must be set before initView so that the first request goes out for this user.
     */
    public void setuserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is passed straight to the adapter, which returns the answer's list
        // entry.
        MyQuestionInfo.listinfo item = (MyQuestionInfo.listinfo) answerAdapter.getItem(position);
        // The detail screen gets an empty first argument and the clicked row's id, question,
        // author icon, nickname, answer count, time, played flag and level.
        AnswerDetailsActivity.startAction(mContext, "", item.getId(), item.getQuestion(), item.getUser_icon(), item.getUser_nickname(), item.getAnswers().getCount(), item.getTime(), item.isPlayed(), item.getUser_level());
    }
}
