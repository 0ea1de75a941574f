/*
 * Lists a user's comments as groups in an expandable list, paged and refreshable. setuserId must
 * run before initView, because initView uses userId both for the first request and to decide
 * whether the comments are the signed-in user's own. Refresh and load-more change the shared
 * pagination.page and call loadData. getMyCommentListSuccess clears or appends using that page,
 * then expands every group. Clicking a group or a child opens the comment detail screen for that
 * group's comment. Only getMyCommentListSuccess and getListFail act on the presenter's callbacks;
 * the other SelfPageContract callbacks do nothing here.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyDianpinFragment extends com.cyberia.common.base.BaseFragment<SelfPagePresenter> implements SelfPageContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandableListView commentListView;

    /**
     * Page cursor shared by the gestures, which move it, and the callbacks, which read it.
     */
    Pagination pagination;
    /**
     * Last page received, null until the first success. Its more flag gates load-more.
     */
    CommentInfo commentInfo;
    CommentExpandAdapter commentAdapter;

    /**
     * Whose comments to fetch. It is read by loadData and by the ownership check in initView.
     */
    String userId = "";

    /**
     * Sends userId and the current page. The result arrives in getMyCommentListSuccess or
     * getListFail.
     */
    private void loadData() {
        mPresenter.getMyCommentList(userId, pagination);
    }

    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 makes the success callback replace the groups instead of
                // adding to them.
                pagination.page = 1;
                loadData();
                // The header closes once loadData returns, not when the result arrives.
                refreshLayout.finishRefresh(); //结束刷新
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Only a more flag of 1 moves on: after page 1 with more set to 1, page 2 is
                    // requested. While commentInfo is still null the call throws, and the catch
                    // ends load-more as failed.
                    if (commentInfo.getPaginated().getMore() == 1) {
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
    public void getMyQuestionsListSuccess(MyQuestionInfo questionInfo) {

    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo myQuestionInfo) {

    }

    @Override
    public void getMyCommentListSuccess(CommentInfo commentInfo) {
        // Only page 1 clears the groups and sets content or empty from the comment list. A later
        // empty page just appends nothing.
        if (pagination.page == 1) {
            commentAdapter.clearData();
            if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        commentAdapter.addData(commentInfo.getComment_list());
        // Expands every group shown, so the groups a later page appends open like the first ones.
        for (int i = 0; i < commentAdapter.getGroupCount(); i++) {
            commentListView.expandGroup(i);
        }
        // Stored last, after the groups are added, so load-more reads the flag from this page.
        this.commentInfo = commentInfo;
    }

    @Override
    public void initView() {
        loading.setEmptyText("您还没发表过点评哦");
        loading.setEmptyImage(R.mipmap.empty_my);

        pagination = new Pagination(1, 10);
        // The request is sent before the adapter exists; the success callback uses commentAdapter.
        loadData();


        // A null indicator removes the expand arrow; groups are always shown expanded instead.
        commentListView.setGroupIndicator(null);
        // True only when someone is logged in and userId equals the stored user id. It is fixed
        // here, so a later setuserId does not change it.
        boolean isOwn = DataUtil.isLogin(mContext) && (userId.equals(DataUtil.getUserId(mContext)));//是否自己点评
        commentAdapter = new CommentExpandAdapter(mContext, isOwn, true, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean commentDetailBean) {
                // The detail id is comment_id unless that is empty or "0", in which case id is
                // used. For example, comment_id "0" with id "57" opens detail "57".
                GameCommentDetailActivity.startAction(mContext, StringUtil.isEmpty(commentDetailBean.getComment_id()) || "0".equals(commentDetailBean.getComment_id()) ?
                        commentDetailBean.getId() : commentDetailBean.getComment_id(), commentDetailBean.getGame_info().getGame_name());

            }
        });

        // Returning true consumes the click, so the list does not collapse the group; it opens
        // that group's detail instead.
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                CommentDetailBean item = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, StringUtil.isEmpty(item.getComment_id()) || "0".equals(item.getComment_id()) ?
                        item.getId() : item.getComment_id(), item.getGame_info().getGame_name());
                return true;
            }
        });

        // A child click uses its group's comment, so any child row opens the same detail as its
        // group.
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CommentDetailBean item = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, StringUtil.isEmpty(item.getComment_id()) || "0".equals(item.getComment_id()) ?
                        item.getId() : item.getComment_id(), item.getGame_info().getGame_name());
                return true;
            }
        });

        commentListView.setAdapter(commentAdapter);

        ToRefresh();

    }

    /**
     * Call before initView; the first request and the ownership check both read this value.
     */
    public void setuserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_dianpin;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
