/*
 * Shows activity news as title-only text rows through TextRowAdapter. Each row opens
 * NewsDetailActivity with the news id, title and content.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.List;

/**
 * Activity rows (news type 1); a tap opens the news.
 */
public class RecommendNewsAdapter extends TextRowAdapter<ActivityInfo.TopNewsListBeans> {

    public RecommendNewsAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the rows already shown. Use clearData to start over.
     */
    public void addData(List<ActivityInfo.TopNewsListBeans> list) {
        append(list);
    }

    @Override
    protected void bind(View view, final ActivityInfo.TopNewsListBeans item) {
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getNews_title());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row passes the same true and false flags. NewsDetailActivity decides what
                // they mean.
                NewsDetailActivity.startAction(mContext, item.getNews_id(), item.getNews_title(), item.getNew_content(), true, false);
            }
        });
    }
}
