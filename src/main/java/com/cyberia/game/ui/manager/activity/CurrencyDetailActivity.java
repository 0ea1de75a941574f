/*
 * Reuses TabsActivity with a single spending-record fragment, passing an empty label array
 * alongside it and selecting index 0.
 */
package com.cyberia.game.ui.manager.activity;

import androidx.fragment.app.Fragment;

import com.cyberia.game.ui.fragment.XiaoFeiFragment;
import com.cyberia.game.ui.main.activity.TabsActivity;

import java.util.Arrays;

/**
 * Gold-coin details (金币明细): the spending records.
 */
public class CurrencyDetailActivity extends TabsActivity {

    @Override
    public void initView() {
        showTabs("金币明细", new String[0], Arrays.<Fragment>asList(new XiaoFeiFragment()), 0);
    }
}
