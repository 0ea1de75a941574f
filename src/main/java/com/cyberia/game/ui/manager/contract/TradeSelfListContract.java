/*
 * Declares the callbacks for a page of trades with its total.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.bean.TradeInfo;

public interface TradeSelfListContract {
    interface View {
        void getTradeListSuccess(int total, TradeInfo info);

        void getTradeListFail();
    }
}
