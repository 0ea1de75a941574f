/*
 * Declares news-list callbacks: success with or without the news type, and failure.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.bean.NewsInfo;

public interface NewsContract {
    interface View {
        void getNewsListSuccess(int type, NewsInfo info);

        void getNewsListSuccess(NewsInfo info);

        void getNewsListFail();
    }
}
