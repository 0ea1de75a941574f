package com.cyberia.game.ui.manager.activity;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * The user's messages (我的消息). Its plainest form: a title bar with its name.
 */
public class MessageNewListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("我的消息");
    }
}
