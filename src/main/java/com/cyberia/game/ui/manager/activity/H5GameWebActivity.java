/*
 * Opens an H5 game page: startAction packs the url, game id and orientation into the launching
 * intent, and initView reads them back to set the screen orientation, show the title and load the
 * url through WebViewActivity.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/** Plays an H5 game in a WebView; screen orientation "1" means landscape, anything else portrait. */
public class H5GameWebActivity extends BaseActivity {

    public static void startAction(Context context, String url, String gameId, String orientation) {
        Intent intent = new Intent(context, H5GameWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameId", gameId);
        intent.putExtra("orientation", orientation);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        // Calling equals on the constant keeps a missing orientation extra from throwing; null
        // gives portrait.
        setRequestedOrientation("1".equals(getIntent().getStringExtra("orientation"))
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        showTitle("游戏");
        WebViewActivity.load(this, WebViewActivity.absUrl(getIntent().getStringExtra("url")));
    }
}
