package com.cyberia.game.ui.manager.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Settings (设置). Its plainest form: a title bar with its name.
 */
public class SettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("设置");
    }
}
