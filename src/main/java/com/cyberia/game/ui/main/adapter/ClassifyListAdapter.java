/*
 * Keeps its own list of sub-categories and the id of the selected one, and rebinds every row when
 * either changes, so the red highlight follows leixing. A tap goes through setleixing first, which
 * moves the highlight and asks for a redraw. Only then is the listener told, so it runs with the
 * list already showing the new selection. The guide hint is drawn only on the first row, and only
 * while ydy is set.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Side list of game categories. The selected one (leixing, a category id) is highlighted; a tap
 * selects a category and reports its id and name.
 */
public class ClassifyListAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: addData copies the caller's items into this list, so later changes to
     * the caller's list do not reach the rows.
     */
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = new ArrayList<>();
    private String leixing;
    private boolean ydy;
    private setOnItemClickListener listener;

    public interface setOnItemClickListener {
        void onItemClick(String classifyId, String nameString);
    }

    public ClassifyListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the categories and selects the one with id leixing.
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list, String leixing) {
        // Clearing before copying makes addData a replace, not an append. Calling it twice with
        // the same three categories leaves three rows, not six.
        this.list.clear();
        this.list.addAll(list);
        setleixing(leixing);
    }

    public void setleixing(String leixing) {
        this.leixing = leixing;
        notifyDataSetChanged();
    }

    /**
     * Turns the guide (引导页) hint under the first category on or off.
     */
    public void setydy(boolean ydy) {
        this.ydy = ydy;
        notifyDataSetChanged();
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
        final ClassifyInfo.GameClassifyListBean.SubClassifyListBean item = list.get(position);
        TextView title = view.findViewById(R.id.row_title);
        title.setText(item.getGame_classify_name());
        // A null leixing matches no row, because equals on an id returns false for null, so every
        // title is drawn dark gray.
        title.setTextColor(item.getGame_classify_id().equals(leixing) ? Color.RED : Color.DKGRAY);
        TextView hint = view.findViewById(R.id.row_text);
        hint.setText(R.string.adapters_classify_guide);
        // Every position sets the visibility, so a recycled view that was the first row loses its
        // hint. GONE, not INVISIBLE, keeps hidden hints from taking height.
        hint.setVisibility(ydy && position == 0 ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed by value from the captured item, so the listener and highlight
                // always refer to the row that was tapped, even in a recycled view.
                setleixing(item.getGame_classify_id());
                if (listener != null)
                    listener.onItemClick(item.getGame_classify_id(), item.getGame_classify_name());
            }
        });
        return view;
    }
}
