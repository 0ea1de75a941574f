package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.contract.VoucherContract;
import com.cyberia.game.util.DataRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class VoucherPresenter extends BasePresenter<VoucherContract.View> {

    /**
     * The logged-in member's vouchers of one status: djjType 1 usable, 2 used, 3 expired. The two flags
     * (expired, used) the callers send say the same thing, so only djjType goes to the server.
     */
    public void getvouchers(String expired, String used, int djjType, Pagination pagination) {
        Map<String, String> params = new HashMap<>();
        params.put("djj_type", String.valueOf(djjType));
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("voucher/list", params, VouchersInfo.class, new ResultCallBack<VouchersInfo>() {
            @Override
            public void onSuccess(VouchersInfo data) {
                mView.getvouchersSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mView.getreceivedVouchersFail();
            }
        });
    }
}
