/*
 * Declares the callbacks a game search screen receives, each as a success-and-fail pair. The four
 * kinds are game lists with a total, kf lists with a total, classify lists and recommended games.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.SearchGameInfo;

public interface SearchGameContract {
    interface View {
        void getGameListSuccess(int total, GameInfo info);

        void getGameListFail();

        void getKFListSuccess(int total, KFInfo info);

        void getKFListFail();

        void getClassifyGameListSuccess(ClassifyInfo info);

        void getClassifyGameListFail();

        void getRecommendGameListSuccess(SearchGameInfo info);

        void getRecommendGameListFail();
    }
}
