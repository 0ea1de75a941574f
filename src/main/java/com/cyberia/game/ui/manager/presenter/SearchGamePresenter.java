/*
 * Sends the search screen's three queries: hot-search recommendations, the category list and a
 * filtered, paged game list. Each reports to its own success-and-fail pair on the view.
 * Recommendations and categories are sent with no parameters beyond the token DataRequestUtil adds
 * while logged in.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchGamePresenter extends BasePresenter<SearchGameContract.View> {

    /** Hot searches. */
    public void getRecommendGameList() {
        DataRequestUtil.getInstance(mContext).request("game/recommend", new HashMap<String, String>(), SearchGameInfo.class, new ResultCallBack<SearchGameInfo>() {
            @Override
            public void onSuccess(SearchGameInfo data) {
                mView.getRecommendGameListSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mView.getRecommendGameListFail();
            }
        });
    }

    public void getClassifyGameList() {
        DataRequestUtil.getInstance(mContext).request("game/classify", new HashMap<String, String>(), ClassifyInfo.class, new ResultCallBack<ClassifyInfo>() {
            @Override
            public void onSuccess(ClassifyInfo data) {
                mView.getClassifyGameListSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mView.getClassifyGameListFail();
            }
        });
    }

    /** Games of a species type and category ("0" = all) whose name contains keyword; listMode 2 = ranking order. */
    public void getGameList(int gameClassifyType, String classifyId, int listMode, String keyword, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        // The species type is sent as its decimal text, for example 1 as "1".
        params.put("game_species_type", String.valueOf(gameClassifyType));
        params.put("classify_id", classifyId);
        // Any mode except 2 falls back to the default order. For example, 2 gives "rank", while 0
        // or 1 give "def".
        params.put("list_type", listMode == 2 ? "rank" : "def");
        // A null keyword, like a null classifyId, is left out of the form by
        // DataRequestUtil.request, whereas an empty string is sent.
        params.put("keyword", keyword);
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("game/list", params, GameInfo.class, new ResultCallBack<GameInfo>() {
            @Override
            public void onSuccess(GameInfo data) {
                // The total comes from the reply's pagination so the view can compare it with what
                // it has loaded and tell whether more pages remain. The reply must include
                // pagination.
                mView.getGameListSuccess(data.getPaginated().getTotal(), data);
            }

            @Override
            public void onFail(String msg) {
                mView.getGameListFail();
            }
        });
    }
}
