package com.cyberia.game.ui.main.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyberia.game.bean.KFInfo;

/**
 * Upcoming server openings: the week's game rows with the opening time and server name; a tap
 * opens the game.
 */
public class KFWillAdapter extends WeekTopGameAdapter {

    public KFWillAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        KFInfo.KaifuListBean kf = (KFInfo.KaifuListBean) list.get(position);
        holder.intro.setText(kf.getKaifu_time() + " " + kf.getKaifu_name());
    }
}
