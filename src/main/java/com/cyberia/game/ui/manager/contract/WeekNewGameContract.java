/*
 * Declares the callbacks for the one-week new-game list.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.bean.WeekTopBean;

public interface WeekNewGameContract {
    interface View {
        void getoneWeekGameTopSuccess(WeekTopBean info);

        void getoneWeekGameTopFail();
    }
}
