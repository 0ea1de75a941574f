package com.cyberia.game.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Test entry for the H5 (isH5 true) or GM games; shows which one it was opened for.
 */
public class TestActivity extends BaseActivity {

    public static void startAction(Context context, boolean isH5) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("isH5", isH5);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("测试");
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getBooleanExtra("isH5", false) ? "H5游戏" : "GM游戏");
    }
}
