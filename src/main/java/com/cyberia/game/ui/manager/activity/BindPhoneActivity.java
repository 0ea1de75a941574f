package com.cyberia.game.ui.manager.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Binding a phone number (绑定手机). Its plainest form: a title bar with its name.
 */
public class BindPhoneActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("绑定手机");
    }
}
