/*
 * Fetches a page of news of one type and hands it, tagged with that type, to the view. The type is
 * sent as news_type and echoed back on success. That lets one view hold both activity and
 * announcement lists and tell the answers apart.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class NewsPresenter extends BasePresenter<NewsContract.View> {

    /** News of one type: 1 activities, 2 announcements. */
    public void getNewsList(final int type, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        // For example, type 2 is sent as "2".
        params.put("news_type", String.valueOf(type));
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("news/list", params, NewsInfo.class, new ResultCallBack<NewsInfo>() {
            @Override
            public void onSuccess(NewsInfo data) {
                // The captured type, not anything in the reply, tells the view which list this
                // page belongs to.
                mView.getNewsListSuccess(type, data);
            }

            @Override
            public void onFail(String msg) {
                mView.getNewsListFail();
            }
        });
    }
}
