package com.cyberia.common.base;

import android.content.Context;
import android.view.LayoutInflater;

/** Base of the list adapters: keeps the context and an inflater. */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    protected Context mContext;
    protected LayoutInflater layoutInflater;

    public BaseAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void clearData() {
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        notifyDataSetChanged();
    }
}
