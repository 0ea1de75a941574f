package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyberia.game.ui.fragment.MyDianpinFragment;
import com.cyberia.game.ui.fragment.MyHuiDaFragment;
import com.cyberia.game.ui.main.activity.TabsActivity;

import java.util.Arrays;

/**
 * A user's page: the user's comments (点评) and answers (回答).
 */
public class SelfPageActivity extends TabsActivity {

    /** isSelf: the logged-in user's own page. The caller's last argument ("0") is not used here. */
    public static void startAction(Context context, String userId, boolean isSelf, String type) {
        Intent intent = new Intent(context, SelfPageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isSelf", isSelf);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        String userId = getIntent().getStringExtra("userId");
        // Both fragments send the user id with their first request, so it is set before they are shown.
        MyDianpinFragment dianpin = new MyDianpinFragment();
        dianpin.setuserId(userId);
        MyHuiDaFragment huiDa = new MyHuiDaFragment();
        huiDa.setuserId(userId);
        showTabs(getIntent().getBooleanExtra("isSelf", false) ? "我的主页" : "TA的主页", new String[]{"点评", "回答"},
                Arrays.<Fragment>asList(dianpin, huiDa), 0);
    }
}
