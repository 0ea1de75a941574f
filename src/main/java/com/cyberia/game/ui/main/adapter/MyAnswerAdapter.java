package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyQuestionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the questions a member answered; the caller opens them.
 */
public class MyAnswerAdapter extends BaseAdapter {
    private List<MyQuestionInfo.listinfo> list = new ArrayList<>();

    public MyAnswerAdapter(Context context) {
        super(context);
    }

    public void addData(List<MyQuestionInfo.listinfo> list) {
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
        MyQuestionInfo.listinfo item = list.get(position);
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getQuestion());
        ((TextView) view.findViewById(R.id.row_text)).setText(item.getUser_nickname() + "  " + item.getTime());
        return view;
    }
}
