package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class MenuTwoPresenter extends BasePresenter<MenuTwoContract.View> {

    /**
     * Server openings of all species types. kind 30 = history (before today), 20 = upcoming
     * (after today), anything else = today. date picks one day; filter is a species type or a list of
     * category ids ("1,3"): a lone digit 1-4 counts as species type.
     * keyword searches game names (the first two arguments are not used by the server).
     */
    public void getKFList1(boolean search, int gameClassifyType, int kind, String keyword, String date, String filter, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        params.put("kf_type", kind == 30 ? "history" : kind == 20 ? "will" : "today");
        params.put("date", date);
        boolean species = filter != null && filter.matches("[1-4]");
        params.put("game_species_type", species ? filter : "");
        params.put("classify_ids", species ? "" : filter);
        params.put("keyword", keyword);
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("kf/list", params, KFInfo.class, new ResultCallBack<KFInfo>() {
            @Override
            public void onSuccess(KFInfo data) {
                mView.getKFListSuccess1(data.getPaginated().getTotal(), data);
            }

            @Override
            public void onFail(String msg) {
                mView.getKFListFail1();
            }
        });
    }
}
