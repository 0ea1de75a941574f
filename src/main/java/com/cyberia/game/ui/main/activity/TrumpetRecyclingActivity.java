package com.cyberia.game.ui.main.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Alt-account recycling (小号回收). Its plainest form: a title bar with its name.
 */
public class TrumpetRecyclingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("小号回收");
    }
}
