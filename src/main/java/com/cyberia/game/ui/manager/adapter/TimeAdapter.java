/*
 * Drives a RecyclerView of date strings with one highlighted position. addAllData replaces the
 * dates, and setCurrentSelectPosition moves the highlight and redraws every row. A tap on a row
 * calls the registered listener with the position that row was last bound to. Turning a tap into a
 * new selection is left to the listener, which must call setCurrentSelectPosition.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of dates; the selected date is highlighted and a tap reports its position. The
 * ctor flag changes nothing in a row.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.Holder> {
    private Context mContext;
    private List<String> list = new ArrayList<>();
    /**
     * Starts at 0, so the first date is highlighted until a position is set. A position outside
     * the list highlights nothing.
     */
    private int currentSelectPosition;
    /**
     * Null until set, and while null, taps are ignored.
     */
    private setOnItemClickListener listener;

    public interface setOnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The history flag is not stored.
     */
    public TimeAdapter(Context context, boolean history) {
        mContext = context;
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentSelectPosition(int position) {
        // Rebinds all rows so that both the old and the new selected row are recolored.
        currentSelectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the dates.
     */
    public void addAllData(List<String> list) {
        // Clearing first makes this a replacement rather than an append. The argument must not be
        // null, and its items are copied, so later changes to it are not shown.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false);
        // A date takes its text's width, so the dates show side by side.
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.date.setText(list.get(position));
        // Every row has its color set again, so a recycled row never keeps the red of an earlier
        // selection.
        holder.date.setTextColor(position == currentSelectPosition ? Color.RED : Color.DKGRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position. Because every change to the dates or the selection
                // goes through notifyDataSetChanged, rows are rebound and this position stays
                // current.
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView date;

        Holder(View view) {
            super(view);
            date = view.findViewById(R.id.row_title);
        }
    }
}
