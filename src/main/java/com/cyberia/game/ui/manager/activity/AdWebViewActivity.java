/*
 * Opens a page in the pay-web layout. Callers pass a url and an optional title as extras. initView
 * shows the title, then makes the url absolute and loads it through WebViewActivity's helpers,
 * unless the url is the "nulls" marker.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/** An advert or document page. The url "nulls" means there is no page: only the title shows. */
public class AdWebViewActivity extends BaseActivity {

    public static void startAction(Context context, String url) {
        // The one-argument form sends an empty title.
        startAction(context, url, "");
    }

    public static void startAction(Context context, String url, String title) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        showTitle(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // The literal is on the left, so the check itself cannot throw when the url extra is
        // absent.
        if (!"nulls".equals(url)) {
            WebViewActivity.load(this, WebViewActivity.absUrl(url));
        }
    }
}
