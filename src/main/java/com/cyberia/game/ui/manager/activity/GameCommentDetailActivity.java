/*
 * Shows one comment screen built from two intent extras. startAction packs the comment id and the
 * game name, and initView prints them on two lines of the plain layout under the title 点评详情. No
 * request is made, so only the passed id and name are shown.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * One comment (点评) on a game: the game's name and the comment id.
 */
public class GameCommentDetailActivity extends BaseActivity {

    public static void startAction(Context context, String commentId, String gameName) {
        Intent intent = new Intent(context, GameCommentDetailActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("点评详情");
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("gameName")
                + "\n点评编号：" + getIntent().getStringExtra("commentId"));
    }
}
