package com.cyberia.game.ui.main.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Rebate applications (返利申请). Its plainest form: a title bar with its name.
 */
public class FlsqAlreadyActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("返利申请");
    }
}
