package com.cyberia.game.ui.manager.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Account security (账号安全). Its plainest form: a title bar with its name.
 */
public class AccountSafeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("账号安全");
    }
}
