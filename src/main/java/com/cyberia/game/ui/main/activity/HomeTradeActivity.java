package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyberia.game.ui.fragment.TradingRecordAllFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Account trades: all of the user's records (type "1"), those bought (type "2") and those sold (type "4").
 */
public class HomeTradeActivity extends TabsActivity {
    private static final String[] TYPES = {"1", "2", "4"};

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HomeTradeActivity.class));
    }

    @Override
    public void initView() {
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            fragments.add(new TradingRecordAllFragment());
        }
        // The fragment's initView loads type "1"; settype needs its presenter, so the other types
        // are set once the fragment's view (and presenter) exists.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                int i = fragments.indexOf(f);
                if (i > 0) {
                    ((TradingRecordAllFragment) f).settype(TYPES[i]);
                }
            }
        }, false);
        showTabs("账号交易", new String[]{"全部", "已购买", "已出售"}, fragments, 0);
    }
}
