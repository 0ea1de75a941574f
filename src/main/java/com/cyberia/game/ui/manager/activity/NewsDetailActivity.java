package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * A news article: its title and content as handed over (the home banner hands only the id).
 */
public class NewsDetailActivity extends BaseActivity {

    /** The two flags are not used by this plain form. */
    public static void startAction(Context context, String newsId, String title, String content, boolean flag1, boolean flag2) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("text", title + "\n" + content + "\n资讯编号：" + newsId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("资讯详情");
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("text"));
    }
}
