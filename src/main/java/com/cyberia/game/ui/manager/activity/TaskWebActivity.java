package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

/** The 赚金 tab (also opened on its own): the pay centre's task page for the logged-in member. */
public class TaskWebActivity extends BaseActivity {
    private WebView wv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        showTitle("赚金", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv.canGoBack()) wv.goBack();
                else if (getParent() == null) finish();
            }
        });
        wv = WebViewActivity.load(this, taskUrl());
    }

    /** Built as PayWebActivity builds its task-centre url. */
    private String taskUrl() {
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        return getString(R.string.pay_server) + "home/task?username=" + (memberInfo == null ? "" : memberInfo.getMember_name())
                + "&token=" + DataUtil.getToken(mContext);
    }

    /** MainActivity posts 1001 when the tab is shown after a login: reload for the new member. */
    public void onEventMainThread(Integer event) {
        if (event == 1001) {
            wv.loadUrl(taskUrl());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
