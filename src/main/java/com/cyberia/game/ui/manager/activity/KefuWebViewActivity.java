package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/** The 客服 tab: the pay centre's customer-service page. */
public class KefuWebViewActivity extends BaseActivity {
    private WebView wv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        // As tab content the back button only steps back inside the page.
        showTitle("客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv.canGoBack()) wv.goBack();
            }
        });
        wv = WebViewActivity.load(this, getString(R.string.pay_server) + "kefu");
    }
}
