/*
 * Picks its pages from the isRanking extra when it is created; the tab extra only matters for the
 * two-page new-games set.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyberia.game.ui.fragment.ForeshowsFragment;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.fragment.WeekNewGame10Fragment;

import java.util.Arrays;

/**
 * isRanking true: the game ranking. false: the new games, this week's (tab 0) and the coming ones (tab 1).
 */
public class HomeRankActivity extends TabsActivity {

    public static void startAction(Context context, boolean isRanking, int tab) {
        Intent intent = new Intent(context, HomeRankActivity.class);
        intent.putExtra("isRanking", isRanking);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing extra counts as false, so the new-games pages are the default.
        if (getIntent().getBooleanExtra("isRanking", false)) {
            showTabs("排行榜", new String[0], Arrays.<Fragment>asList(new GameRankFragment()), 0);
        } else {
            // The tab extra selects the starting page, 0 or 1; without it the activity starts on
            // 本周新游.
            showTabs("新游", new String[]{"本周新游", "新游预告"},
                    Arrays.<Fragment>asList(new WeekNewGame10Fragment(), new ForeshowsFragment()), getIntent().getIntExtra("tab", 0));
        }
    }
}
