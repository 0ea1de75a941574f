package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.util.DataRequestUtil;

/**
 * A fixed page of the pay centre chosen by type: 1 recharge transfer, 2 invite friends, 3 customer
 * service. Also holds the WebView set-up the other web screens share.
 */
public class WebViewActivity extends BaseActivity {
    private static final String[] PAGES = {"rechargeTransfer", "invite", "kefu"};
    private static final String[] TITLES = {"充值转移", "邀请好友", "客服中心"};

    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** Enables JavaScript, keeps links inside the activity's WebView (id webview) and loads url. */
    static WebView load(Activity activity, String url) {
        WebView wv = (WebView) activity.findViewById(R.id.webview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(url);
        return wv;
    }

    /** A server path without scheme is taken relative to the server base. */
    public static String absUrl(String url) {
        return url.startsWith("http") ? url : DataRequestUtil.baseUrl() + url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", 1) - 1;
        showTitle(TITLES[type]);
        load(this, getString(R.string.pay_server) + PAGES[type]);
    }
}
