package com.cyberia.game.ui.manager.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * The user's gift codes (我的礼包). Its plainest form: a title bar with its name.
 */
public class MyGiftActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("我的礼包");
    }
}
