/*
 * Base for adapters that show one bean per item_text_row row. It owns the list, counting, lookup
 * and view recycling, and subclasses only implement bind and call append. clearData empties the
 * list before the base class's clear runs.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of beans shown as title-and-text rows (item_text_row); each subclass fills a row from
 * its bean in bind.
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {
    /**
     * Final and private, so subclasses add items only through append and remove them only through
     * clearData.
     */
    private final List<T> list = new ArrayList<>();

    public TextRowAdapter(Context context) {
        super(context);
    }

    /**
     * Protected, so each subclass exposes its own typed addData. Items are appended and the view
     * is notified.
     */
    protected void append(List<? extends T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    protected abstract void bind(View view, T item);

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
        // The view may be recycled, so bind must set every field it uses, or an old bean's text
        // remains.
        bind(view, list.get(position));
        return view;
    }
}
