/*
 * Callbacks a view receives from ArticlesPresenter: the parsed ActivityInfo, or a failure with no
 * reason.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.game.bean.ActivityInfo;

public interface ArticlesContract {
    interface View {
        void getarticlesSuccess(ActivityInfo info);

        void getarticlesFail();
    }
}
