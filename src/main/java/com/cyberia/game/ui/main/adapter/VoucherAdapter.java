/*
 * Shows vouchers as text rows through TextRowAdapter. The title line holds the game name and
 * amount. The second line holds the type text, the use condition and the end time.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.VouchersInfo;

import java.util.List;

/**
 * Voucher rows; the voucher type (1 available, 2 used, 3 expired) is shown on each row.
 */
public class VoucherAdapter extends TextRowAdapter<VouchersInfo.VoucherBean> {
    /**
     * One type for the whole adapter, taken from the latest addData call.
     */
    private int djjType;

    public VoucherAdapter(Context context) {
        super(context);
    }

    public void addData(List<VouchersInfo.VoucherBean> list, int djjType) {
        // Overwrites the type for every row, including earlier ones, once those rows are rebound.
        this.djjType = djjType;
        append(list);
    }

    /**
     * Type 1 shows the usable text and type 2 the used text. Any other value, such as 3 or 0,
     * shows the expired text.
     */
    @Override
    protected void bind(View view, VouchersInfo.VoucherBean item) {
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getGame_name() + "  " + item.getAmount());
        ((TextView) view.findViewById(R.id.row_text)).setText(mContext.getString(djjType == 1 ? R.string.adapters_djj_usable : djjType == 2 ? R.string.adapters_djj_used : R.string.adapters_djj_expired) + "  " + item.getUse_cond() + "  " + item.getEnd_time());
    }
}
