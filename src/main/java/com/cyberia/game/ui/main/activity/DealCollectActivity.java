/*
 * Shows the collected games through TabsActivity as a single GameCollectFragment page with no tab
 * titles, starting on page 0.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyberia.game.ui.fragment.GameCollectFragment;

import java.util.Arrays;

/**
 * The user's collection (收藏).
 */
public class DealCollectActivity extends TabsActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, DealCollectActivity.class));
    }

    @Override
    public void initView() {
        showTabs("我的收藏", new String[0], Arrays.<Fragment>asList(new GameCollectFragment()), 0);
    }
}
