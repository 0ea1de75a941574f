/*
 * Shows comment beans as a flat list through an expandable list adapter, each group being one
 * comment. Callers empty it with clearData and extend it with addData, typically clearing on
 * refresh and appending further pages. Each group row shows a title (the game or the writer) and
 * the text. Tapping the text passes the bound bean to the CommentDetailCallBack given at
 * construction. Every child method answers as if there were none.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.interfaces.CommentDetailCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments as groups of an expandable list. A comment bean carries no replies, so no group has
 * children. A tap on a comment's text hands that comment to the callback.
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to inflate group rows.
     */
    private Context mContext;
    /**
     * Owned by the adapter. Beans are copied in, so later changes to a caller's list do not show
     * here.
     */
    private List<CommentDetailBean> list = new ArrayList<>();
    /**
     * When true, every comment must carry game info, because its game name is read for the title.
     */
    private boolean showGame;
    /**
     * Must not be null once rows can be tapped.
     */
    private CommentDetailCallBack callBack;

    /**
     * isOwn (the member's own comments) looks the same; showGame titles each comment with its game
     * instead of its writer.
     */
    public CommentExpandAdapter(Context context, boolean isOwn, boolean showGame, CommentDetailCallBack callBack) {
        // The isOwn argument is not stored, so it has no effect on any row.
        mContext = context;
        this.showGame = showGame;
        this.callBack = callBack;
    }

    /**
     * Empties the list and redraws, leaving no groups until the next addData.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addData(List<CommentDetailBean> list) {
        // A null list (no comments) adds nothing.
        if (list != null) this.list.addAll(list);
        // Redraws even when nothing was added.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children means the list never asks getChild or getChildView for a row.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which shift after clearData, so they are declared unstable below.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            // Only inflates when there is no recycled view to reuse. A reused view gets every
            // field set again below.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false);
        }
        final CommentDetailBean comment = list.get(groupPosition);
        ((TextView) view.findViewById(R.id.row_title)).setText(showGame ? comment.getGame_info().getGame_name() : comment.getUser_nickname());
        TextView content = view.findViewById(R.id.row_text);
        content.setText(comment.getContent());
        // The listener is replaced on every bind, so a recycled row always reports its current
        // comment and not the one it showed before.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.getCallBack(comment);
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
