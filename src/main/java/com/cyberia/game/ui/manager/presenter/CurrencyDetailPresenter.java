/*
 * Requests one page of the member's spending orders and reports it through getListSuccess or
 * getListFail. The member is identified only by the token DataRequestUtil adds while logged in.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class CurrencyDetailPresenter extends BasePresenter<CurrencyDetailContract.View> {

    /** The logged-in member's spending orders. */
    public void getList(Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        DataRequestUtil.paging(params, pagination);
        // The request also runs when not logged in, and then it carries no token.
        DataRequestUtil.getInstance(mContext).request("order/list", params, ChargeInfo.class, new ResultCallBack<ChargeInfo>() {
            @Override
            public void onSuccess(ChargeInfo data) {
                mView.getListSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                // The failure message is not passed on.
                mView.getListFail();
            }
        });
    }
}
