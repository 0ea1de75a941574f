/*
 * Declares the callbacks a collections screen gets for its collected games and collected trades,
 * each with success and fail.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.TradeInfo;

public interface CollectContract {
    interface View {
        void getcollectedGamesSuccess(GameInfo info);

        void getcollectedGamesFail();

        void getcollectedTradesSuccess(TradeInfo info);

        void getcollectedTradesFail();
    }
}
