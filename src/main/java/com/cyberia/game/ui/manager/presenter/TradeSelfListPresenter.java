/*
 * Fetches a page of account trades filtered by kind and by optional ids and status, and reports
 * the page with its total. All the filters go into one form. When any of them is null,
 * DataRequestUtil.request drops it, while an empty string is still sent.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class TradeSelfListPresenter extends BasePresenter<TradeSelfListContract.View> {

    /**
     * Account trades. kind 0 all of a member (seller or buyer), 1 bought, 3 sold; userId = seller,
     * buyerId = buyer, gameId and status ("1" = done) filter when not empty.
     */
    public void getTradeList(boolean search, int kind, String userId, String buyerId, String gameId, String status, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        // For example, kind 1 (bought) is sent as "1".
        params.put("kind", String.valueOf(kind));
        params.put("user_id", userId);
        params.put("buyer_id", buyerId);
        params.put("game_id", gameId);
        params.put("status", status);
        // The search flag is not sent. Only these fields and the paging reach the server.
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("trade/list", params, TradeInfo.class, new ResultCallBack<TradeInfo>() {
            @Override
            public void onSuccess(TradeInfo data) {
                // The total comes from the reply's pagination so the list can tell whether more
                // pages remain.
                mView.getTradeListSuccess(data.getPaginated().getTotal(), data);
            }

            @Override
            public void onFail(String msg) {
                mView.getTradeListFail();
            }
        });
    }
}
