package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;

/**
 * An article (activity or guide) of one game: the game's name, the title and the content.
 */
public class NewsDetailGameActivity extends BaseActivity {

    /** The two flags are not used by this plain form. */
    public static void startAction(Context context, String newsId, String title, String content, boolean flag1, boolean flag2,
                                   GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, NewsDetailGameActivity.class);
        intent.putExtra("text", gameDetailInfo.getGame_info().getGame_name() + "\n" + title + "\n" + content
                + "\n文章编号：" + newsId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("文章详情");
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("text"));
    }
}
