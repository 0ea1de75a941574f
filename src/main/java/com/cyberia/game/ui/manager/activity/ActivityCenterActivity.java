/*
 * Hosts two tabs through TabsActivity's showTabs: the activity list fragment and the announcement
 * fragment. The screen is titled 活动中心 and opens on the first tab.
 */
package com.cyberia.game.ui.manager.activity;

import androidx.fragment.app.Fragment;

import com.cyberia.game.ui.fragment.MyActivityFragment;
import com.cyberia.game.ui.fragment.MyActivityGgFragment;
import com.cyberia.game.ui.main.activity.TabsActivity;

import java.util.Arrays;

/**
 * Activity centre: the activities and the announcements.
 */
public class ActivityCenterActivity extends TabsActivity {

    @Override
    public void initView() {
        showTabs("活动中心", new String[]{"活动", "公告"},
                Arrays.<Fragment>asList(new MyActivityFragment(), new MyActivityGgFragment()), 0);
    }
}
