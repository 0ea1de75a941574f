/*
 * Requests one page of the week's new games and passes the reply, or a failure without its
 * message, to the view.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class WeekNewGamePresenter extends BasePresenter<WeekNewGameContract.View> {

    /** The games that came out in the last seven days, newest first. */
    public void getoneWeekGameTopGame(Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        // Paging is the only parameter sent.
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("game/week", params, WeekTopBean.class, new ResultCallBack<WeekTopBean>() {
            @Override
            public void onSuccess(WeekTopBean data) {
                mView.getoneWeekGameTopSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mView.getoneWeekGameTopFail();
            }
        });
    }
}
