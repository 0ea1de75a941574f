/*
 * Declares the callbacks a spending-detail screen gets: order-list success, recharge-list success
 * and a shared failure.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.RechargeInfo;

public interface CurrencyDetailContract {
    interface View {
        void getListSuccess(ChargeInfo info);

        void getRechargeListSuccess(RechargeInfo info);

        void getListFail();
    }
}
