/*
 * Shows one trade record from two string intent extras: the game name, then the trade id on a
 * second line, under a fixed title.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * One account-trade record: its game name and trade id.
 */
public class TradeDetailActivity extends BaseActivity {

    public static void startAction(Context context, String tradeId, String gameName) {
        // These extra keys must match the ones initView reads back.
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("交易详情");
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("gameName")
                + "\n交易编号：" + getIntent().getStringExtra("tradeId"));
    }
}
