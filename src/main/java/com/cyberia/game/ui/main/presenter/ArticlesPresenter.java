/*
 * Fetches one page of a game's articles from article/list and hands the parsed ActivityInfo, or a
 * bare failure, to the attached ArticlesContract.View.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.contract.ArticlesContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class ArticlesPresenter extends BasePresenter<ArticlesContract.View> {

    /** A game's articles of one kind: "activity" or "raiders" (guides). */
    public void getarticles(String gameId, String articleType, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("article_type", articleType);
        // paging adds the page fields from pagination into the same map, so it has to run before
        // the request is sent.
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("article/list", params, ActivityInfo.class, new ResultCallBack<ActivityInfo>() {
            @Override
            public void onSuccess(ActivityInfo data) {
                mView.getarticlesSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                // The server's message is dropped, so the view learns only that the request
                // failed.
                mView.getarticlesFail();
            }
        });
    }
}
