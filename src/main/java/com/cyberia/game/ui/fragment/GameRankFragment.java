/*
 * Builds four TopBtsFragment pages, one per classify type 1 to 4, in a ViewPager with a tab bar
 * synced both ways: a swipe recolors the tabs and a tab tap moves the pager. A category strip
 * loaded from game/classify pushes the chosen classifyId into every page and calls each page's
 * setgameClassifyType again. Tabs for switched-off types are hidden, but their pages stay in the
 * pager.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.adapter.ClassifyListAdapter;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.HorizontalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Ranking page: tabs BT / discount / H5 / GM (classify types 1-4), each page a TopBtsFragment
 * rank list of that type; the classify strip narrows every page to one category.
 */
public class GameRankFragment extends BaseFragment<Object> {
    @BindView(R.id.bt_tab)
    TextView btTab;
    @BindView(R.id.dis_tab)
    TextView disTab;
    @BindView(R.id.h5_tab)
    TextView h5Tab;
    @BindView(R.id.gm_tab)
    TextView gm_tab;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.type_select_parent)
    LinearLayout typeSelectParent;
    @BindView(R.id.classifyListView)
    HorizontalView classifyListView;
    @BindView(R.id.classify_parent)
    LinearLayout classifyParent;

    /**
     * tabs[i] and pages[i] share an index, which selectTab, onViewClicked and the pager all rely
     * on.
     */
    TextView[] tabs;
    /**
     * Kept so the strip's click handler can reach every page; index i holds classify type i + 1.
     */
    TopBtsFragment[] pages = new TopBtsFragment[4];
    ClassifyListAdapter classifyAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_game_rank;
    }

    @Override
    public void initView() {
        // This order must match the pages built below and the type numbers 1 to 4.
        tabs = new TextView[]{btTab, disTab, h5Tab, gm_tab};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            pages[i] = new TopBtsFragment();
            // Tab 0 gets type 1 and tab 3 type 4; the other two arguments are the same for every
            // page.
            pages[i].setgameClassifyType(i + 1, 2, "");
            fragments.add(pages[i]);
        }
        viewPage.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        viewPage.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping recolors the tabs so the highlight follows the page shown.
                selectTab(position);
            }
        });
        // Types switched off in the app config lose their tab.
        disTab.setVisibility(DataUtil.getIsOpenDis(mContext) ? View.VISIBLE : View.GONE);
        h5Tab.setVisibility(DataUtil.getIsOpenH5(mContext) ? View.VISIBLE : View.GONE);
        gm_tab.setVisibility(DataUtil.getIsOpenGm(mContext) ? View.VISIBLE : View.GONE);
        classifyAdapter = new ClassifyListAdapter(mContext);
        classifyAdapter.setOnItemClickLitener(new ClassifyListAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String classifyId, String nameString) {
                // The strip does not watch its adapter: set it again to show the highlight.
                classifyListView.setAdapter(80, classifyAdapter);
                // Every page, hidden tabs' pages included, gets the new category, so switching
                // tabs later shows the same filter.
                for (int i = 0; i < pages.length; i++) {
                    // The field is set before setgameClassifyType is called, so that call runs
                    // with the new category in place.
                    pages[i].classifyId = classifyId;
                    pages[i].setgameClassifyType(i + 1, 2, "");
                }
            }
        });
        DataRequestUtil.getInstance(mContext).request("game/classify", new HashMap<String, String>(), ClassifyInfo.class, new ResultCallBack<ClassifyInfo>() {
            @Override
            public void onSuccess(ClassifyInfo info) {
                // "All" (id "0") first, then each top category's first row, as TopBtFragment lists them.
                List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = new ArrayList<>();
                // A made-up entry with id "0" leads the strip as the "All" choice.
                ClassifyInfo.GameClassifyListBean.SubClassifyListBean all = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                all.setGame_classify_id("0");
                all.setGame_classify_name(mContext.getString(R.string.gpall));
                list.add(all);
                for (ClassifyInfo.GameClassifyListBean c : info.getGame_classify_list()) {
                    // Requires each category to have at least one sub row; only index 0 of each is
                    // taken.
                    list.addAll(c.getSub_classify_list().get(0));
                }
                // The "0" passed here is the same id given to the All entry.
                classifyAdapter.addData(list, "0");
                // The strip reads the adapter when set, so it is set only after the data is added.
                classifyListView.setAdapter(80, classifyAdapter);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // ViewPager does not call onPageSelected for the page it starts on, so the first tab is
        // colored here by hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly the tab at position turns orange and every other one gets color_28, clearing
            // any earlier highlight.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.orange : R.color.color_28));
        }
    }

    @OnClick({R.id.bt_tab, R.id.dis_tab, R.id.h5_tab, R.id.gm_tab})
    void onViewClicked(View view) {
        // Views are compared by identity to find the tapped tab's index, which is also its page
        // index.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                viewPage.setCurrentItem(i);
            }
        }
    }
}
