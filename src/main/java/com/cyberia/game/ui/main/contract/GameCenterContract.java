/*
 * Callbacks GameCenterPresenter delivers: the game list with the server's total and the full
 * response, the category list, and a bare failure for each request.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;

public interface GameCenterContract {
    interface View {
        void getGameListSuccess(int total, GameInfo info);

        void getGameListFail();

        void getClassifyGameListSuccess(ClassifyInfo info);

        void getClassifyGameListFail();
    }
}
