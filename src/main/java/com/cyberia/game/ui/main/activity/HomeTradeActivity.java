package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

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
        List<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            TradingRecordAllFragment fragment = new TradingRecordAllFragment();
            // Set before the fragment's view exists, so its first load is already this type.
            fragment.settype(type);
            fragments.add(fragment);
        }
        showTabs("账号交易", new String[]{"全部", "已购买", "已出售"}, fragments, 0);
    }
}
