/*
 * Asks the server for one page of collected games and passes the result to the view's games
 * callbacks. Which member's collection is returned rests on the token that DataRequestUtil adds
 * when logged in.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class CollectPresenter extends BasePresenter<CollectContract.View> {

    /** The logged-in member's collected games. */
    public void getcollectedGames(Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        // Paging is the only parameter sent.
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("collect/games", params, GameInfo.class, new ResultCallBack<GameInfo>() {
            @Override
            public void onSuccess(GameInfo data) {
                mView.getcollectedGamesSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                // The failure text is dropped, so the view learns only that the request failed.
                mView.getcollectedGamesFail();
            }
        });
    }
}
