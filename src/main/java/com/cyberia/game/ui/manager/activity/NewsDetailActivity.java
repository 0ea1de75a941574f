package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.util.DataRequestUtil;

/**
 * A news article: its title and content as handed over; given neither (the home banner and the
 * home-list advert hand only the id), the item is asked for by its id.
 */
public class NewsDetailActivity extends BaseActivity {

    /** The two flags are not used by this plain form. */
    public static void startAction(Context context, String newsId, String title, String content, boolean flag1, boolean flag2) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("资讯详情");
        final TextView text = findViewById(R.id.plain_text);
        final String newsId = getIntent().getStringExtra("newsId");
        String title = getIntent().getStringExtra("title"), content = getIntent().getStringExtra("content");
        if (!StringUtil.isEmpty(title) || !StringUtil.isEmpty(content)) {
            text.setText(article(title, content, newsId));
            return;
        }
        DataRequestUtil.getInstance(mContext).getNewsDetail(newsId, new ResultCallBack<ActivityInfo.TopNewsListBeans>() {
            @Override
            public void onSuccess(ActivityInfo.TopNewsListBeans data) {
                text.setText(article(data.getNews_title(), data.getNew_content(), newsId));
            }

            @Override
            public void onFail(String msg) {
                text.setText(msg);
            }
        });
    }

    private static String article(String title, String content, String newsId) {
        return title + "\n" + content + "\n资讯编号：" + newsId;
    }
}
