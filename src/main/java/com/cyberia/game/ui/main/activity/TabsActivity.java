package com.cyberia.game.ui.main.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.List;

/**
 * Base of the host screens: a title, a strip of tab names and a pager of the fragments. Tapping a
 * name or swiping selects the page; the selected name is drawn orange.
 */
public abstract class TabsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_tabs;
    }

    /** names may be empty (a single page needs no strip); current is the page shown first. */
    protected void showTabs(String title, String[] names, List<Fragment> fragments, int current) {
        showTitle(title);
        final ViewPager pager = findViewById(R.id.tab_pager);
        final LinearLayout strip = findViewById(R.id.tab_strip);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        for (int i = 0; i < names.length; i++) {
            final int page = i;
            TextView tab = new TextView(this);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 30, 0, 30);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(strip, position);
            }
        });
        pager.setCurrentItem(current);
        markTab(strip, current);
    }

    private void markTab(LinearLayout strip, int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? Color.rgb(255, 122, 0) : Color.DKGRAY);
        }
    }
}
