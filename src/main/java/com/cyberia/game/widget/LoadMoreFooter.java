package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-up footer of the game lists; SmartRefreshLayout starts load-more only when it has a footer.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {
    private final TextView text;

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("加载更多");
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        text.setText(noMoreData ? "没有更多了" : "加载更多");
        return true;
    }
}
