package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * One question with who asked it, when, and how many answers it has.
 */
public class AnswerDetailsActivity extends BaseActivity {

    /** The icon and the first argument ("" from the caller) are not shown in this plain form. */
    public static void startAction(Context context, String gameId, String questionId, String question, String userIcon,
                                   String nickname, String answerCount, String time, boolean isPlayed, String userLevel) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        intent.putExtra("text", question + "\n" + nickname + "（Lv" + userLevel + (isPlayed ? "，玩过" : "") + "）  " + time
                + "\n共" + answerCount + "个回答（问题 " + questionId + "）");
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("问答详情");
        ((TextView) findViewById(R.id.plain_text)).setText(getIntent().getStringExtra("text"));
    }
}
