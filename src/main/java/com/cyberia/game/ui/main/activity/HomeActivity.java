/*
 * Builds the home screen's tab strip in code, one equal-width text tab per title, over a pager of
 * five fragments whose order matches the titles. Tapping a tab moves the pager. Every page change
 * recolours the tabs and posts an Integer on the default EventBus to whoever subscribes. The first
 * tab is coloured once at start, because no page change is reported for the page shown first.
 */
package com.cyberia.game.ui.main.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.HandPickFragment;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoFragment;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * MainActivity's 首页 tab: featured, BT, discount, H5 and video pages under a tab strip. The video
 * page asks MainActivity for the dark menu (102), the others for the light one (101).
 */
public class HomeActivity extends BasezActivity {
    private static final String[] TITLES = {"精选", "BT", "折扣", "H5", "视频"};
    /**
     * Index of NewVideoFragment in the fragment list; moving either list means updating this.
     */
    private static final int VIDEO_PAGE = 4;
    private LinearLayout tabs;

    @Override
    public int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    public void initView() {
        final ViewPagerFixed viewPage = (ViewPagerFixed) findViewById(R.id.viewPage);
        tabs = (LinearLayout) findViewById(R.id.home_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(mContext);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            final int page = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPage.setCurrentItem(page);
                }
            });
            // Zero width with weight 1 makes the five tabs share the strip equally.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The order here must follow TITLES, since a tab's index is the page it selects.
        List<Fragment> fragments = Arrays.asList(new HandPickFragment(), HomePageBtDisFragment.newInstance(1),
                HomePageBtDisFragment.newInstance(2), new HomePageNewH5Fragment(), new NewVideoFragment());
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
                EventBus.getDefault().post(position == VIDEO_PAGE ? 102 : 101);
            }
        });
        markTab(0);
    }

    private void markTab(int position) {
        // Works from the strip's children, so it colours whatever tabs were added; the selected
        // one gets the first colour and every other tab the second.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? 0xFFFF7A00 : 0xFF333333);
        }
    }
}
