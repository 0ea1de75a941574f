/*
 * Callbacks VoucherPresenter delivers: the parsed voucher list, or a failure with no details.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.game.bean.VouchersInfo;

public interface VoucherContract {
    interface View {
        void getvouchersSuccess(VouchersInfo info);

        void getreceivedVouchersFail();
    }
}
