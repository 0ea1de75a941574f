/*
 * Loads two paged lists for a member's page, the comments and the answered questions of the member
 * identified by userId. Both report failure through the single getListFail, so a view showing both
 * cannot tell which request failed. Each sends the user id together with the paging.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class SelfPagePresenter extends BasePresenter<SelfPageContract.View> {

    /** The comments written by a member. */
    public void getMyCommentList(String userId, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        // A null userId is left out of the form by DataRequestUtil.request, so the server then
        // gets no user id at all.
        params.put("user_id", userId);
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("member/comments", params, CommentInfo.class, new ResultCallBack<CommentInfo>() {
            @Override
            public void onSuccess(CommentInfo data) {
                // The comment page goes to the view unchanged.
                mView.getMyCommentListSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mView.getListFail();
            }
        });
    }

    /** The questions a member has answered (the boolean is not used by the server). */
    public void getMyAnswersList(Pagination pagination, boolean questions, String userId) {
        // The questions flag is not added to the parameters, so both of its values send the same
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("member/answers", params, MyQuestionInfo.class, new ResultCallBack<MyQuestionInfo>() {
            @Override
            public void onSuccess(MyQuestionInfo data) {
                mView.getMyAnswersListSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                // Failures pass no message to the view.
                mView.getListFail();
            }
        });
    }
}
