package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Complaints and feedback (投诉反馈). Its plainest form: a title bar with its name.
 */
public class ComplaintFeedbackActivity extends BaseActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ComplaintFeedbackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("投诉反馈");
    }
}
