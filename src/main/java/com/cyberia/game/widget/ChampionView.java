/*
 * Builds a row of up to three columns, each an icon over a numbered name, from the head of a list
 * of games. setData rebuilds everything on each call, so calling it again replaces the previous
 * podium.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.List;

/**
 * The podium of a ranking: icon and name of each of the top three games, side by side.
 */
public class ChampionView extends LinearLayout {

    public ChampionView(Context context) {
        super(context);
    }

    public ChampionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<GameInfo.GameListBean> games) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        // Stops at three or at the list's end, so two games give two columns and an empty list
        // leaves the row empty.
        for (int i = 0; i < games.size() && i < 3; i++) {
            GameInfo.GameListBean game = games.get(i);
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            int size = DisplayUtil.dip2px(56f);
            column.addView(icon, new LayoutParams(size, size));
            // A game without an image passes a null URL; the mipmap icon is the resource given to
            // the loader alongside it.
            ImageLoaderUtils.displayCorners(getContext(), icon, game.getGame_image() == null ? null : game.getGame_image().getThumb(), R.mipmap.game_icon);
            TextView name = new TextView(getContext());
            name.setText((i + 1) + ". " + game.getGame_name());
            name.setSingleLine(true);
            column.addView(name);
            // Width 0 with weight 1 splits the row evenly, for example into thirds for three
            // games.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
