package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.cyberia.common.commonutils.DisplayUtil;

/**
 * A horizontally scrolling row of every view an adapter gives, each of a fixed width.
 */
public class HorizontalView extends HorizontalScrollView {
    private final LinearLayout row;

    public HorizontalView(Context context) {
        this(context, null);
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows all items of the adapter, each itemWidthDp wide. */
    public void setAdapter(int itemWidthDp, BaseAdapter adapter) {
        row.removeAllViews();
        int width = DisplayUtil.dip2px(itemWidthDp);
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row), new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
