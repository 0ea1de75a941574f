/*
 * Renders a game's article rows as a title plus a label picked by the list's type. Type 1 shows
 * the activity label and any other value shows the guide label.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;

import java.util.List;

/**
 * Article rows of a game: activities (type 1) or guides (type 2); the caller opens them.
 */
public class ArticlesAdapter extends TextRowAdapter<ActivityInfo.TopNewsListBeans> {
    private int type;

    public ArticlesAdapter(Context context) {
        super(context);
    }

    /**
     * type is one field shared by every row, including rows appended earlier. Appending a list of
     * another type therefore relabels the old rows when they next bind.
     */
    public void addData(List<ActivityInfo.TopNewsListBeans> list, int type) {
        this.type = type;
        append(list);
    }

    @Override
    protected void bind(View view, ActivityInfo.TopNewsListBeans item) {
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getNews_title());
        ((TextView) view.findViewById(R.id.row_text)).setText(type == 1 ? R.string.adapters_activity : R.string.adapters_raiders);
    }
}
