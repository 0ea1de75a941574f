/*
 * Builds the request maps for the game catalogue. getGameList sends one page of game/list,
 * filtered by species type, category, keyword and an order, and passes the server's paginated
 * total next to the full response. getClassifyGameList fetches the categories from game/classify
 * with an empty parameter map. Results and failures go to the attached GameCenterContract.View;
 * the server's failure message is not passed on.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class GameCenterPresenter extends BasePresenter<GameCenterContract.View> {

    /**
     * One page of games of a species type (0 all, 1 BT, 2 discount, 3 H5, 4 GM) and category ("0" = all).
     * listMode 2 is the ranking, 3 the new games (newest first); otherwise tab orders the list ("def", "new", "hot"; empty = "def").
     */
    public void getGameList(int gameClassifyType, String classifyId, int listMode, String keyword, String tab, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        params.put("game_species_type", String.valueOf(gameClassifyType));
        params.put("classify_id", classifyId);
        // The mode wins over the tab: listMode 2 sends "rank" and 3 sends "new" whatever tab
        // holds. For any other mode, a null or empty tab sends "def", and otherwise tab is sent as
        // is. Example: listMode 1 with tab "hot" sends "hot", while listMode 2 with "hot" sends
        // "rank".
        params.put("list_type", listMode == 2 ? "rank" : listMode == 3 ? "new" : (tab == null || tab.isEmpty() ? "def" : tab));
        params.put("keyword", keyword);
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("game/list", params, GameInfo.class, new ResultCallBack<GameInfo>() {
            @Override
            public void onSuccess(GameInfo data) {
                // The total is read from the response's paginated block and passed as a separate
                // first argument, ahead of the data.
                mView.getGameListSuccess(data.getPaginated().getTotal(), data);
            }

            @Override
            public void onFail(String msg) {
                mView.getGameListFail();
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
}
