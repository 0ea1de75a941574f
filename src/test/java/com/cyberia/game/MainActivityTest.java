package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TabHost;

import com.cyberia.game.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startsWithFiveTabsEachStartingItsActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost host = main.getTabHost();
        assertEquals(5, host.getTabWidget().getTabCount());
        String[] tags = {"首页", "游戏", "赚金", "客服", "我的"};
        String[] classes = {"HomeActivity", "GamePageActivity", "TaskWebActivity", "KefuWebViewActivity", "MenuFourActivity"};
        for (int i = 0; i < tags.length; i++) {
            host.setCurrentTabByTag(tags[i]);
            Activity child = main.getLocalActivityManager().getActivity(tags[i]);
            assertNotNull(tags[i], child);
            assertEquals(classes[i], child.getClass().getSimpleName());
        }
    }
}
