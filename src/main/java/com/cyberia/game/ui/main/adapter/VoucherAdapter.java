package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.VouchersInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Voucher rows; the voucher type (1 available, 2 used, 3 expired) is shown on each row.
 */
public class VoucherAdapter extends BaseAdapter {
    private List<VouchersInfo.VoucherBean> list = new ArrayList<>();
    private int djjType;

    public VoucherAdapter(Context context) {
        super(context);
    }

    public void addData(List<VouchersInfo.VoucherBean> list, int djjType) {
        this.djjType = djjType;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        list.clear();
        super.clearData();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_text_row, parent, false);
        }
        VouchersInfo.VoucherBean item = list.get(position);
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getGame_name() + "  " + item.getAmount());
        ((TextView) view.findViewById(R.id.row_text)).setText(mContext.getString(djjType == 1 ? R.string.adapters_djj_usable : djjType == 2 ? R.string.adapters_djj_used : R.string.adapters_djj_expired) + "  " + item.getUse_cond() + "  " + item.getEnd_time());
        return view;
    }
}
