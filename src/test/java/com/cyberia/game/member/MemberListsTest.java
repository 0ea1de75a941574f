/*
 * Checks the paged member lists that sit in ViewPager tabs: vouchers, collected games, consumption
 * records, trades, a user's reviews and answers, and activities and announcements. Each test logs
 * in as player1, opens a host activity and picks a tab with page(). It then waits until the tab's
 * list adapter holds exactly the expected number of rows. Load-more and refresh are fired by
 * calling SmartRefreshLayout's stored listeners directly, and failures come from stopping the
 * server, so both the appending path and the error path of each list are run.
 */
package com.cyberia.game.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.DealCollectActivity;
import com.cyberia.game.ui.main.activity.VoucherActivity;
import com.cyberia.game.ui.manager.activity.ActivityCenterActivity;
import com.cyberia.game.ui.manager.activity.CurrencyDetailActivity;
import com.cyberia.game.ui.manager.activity.SelfPageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class MemberListsTest extends AppTestBase {
    @Before
    public void logIn() {
        login("player1", "pass1234");
    }

    /**
     * The explicit intent gives the activity a component, as a real start would.
     */
    private static Activity open(Class<? extends Activity> host) {
        return Robolectric.buildActivity(host, new Intent(RuntimeEnvironment.getApplication(), host)).setup().get();
    }

    /**
     * Builds SelfPageActivity for userId with isSelf set. Tests use 10001 for full lists and 10003
     * for an empty answers tab.
     */
    private static Activity self(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfPageActivity.class).putExtra("userId", userId);
        return Robolectric.buildActivity(SelfPageActivity.class, intent.putExtra("isSelf", true)).setup().get();
    }

    /**
     * Selecting the tab and idling the looper lets the pager attach that fragment before the
     * adapter's item for the position is returned.
     */
    private static Fragment page(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.tab_pager);
        pager.setCurrentItem(i);
        ShadowLooper.idleMainLooper();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /**
     * The trade fragments use tradeListView, and the others fullListView.
     */
    private static ListView list(Fragment f) {
        ListView l = f.getView().findViewById(R.id.fullListView);
        return l != null ? l : f.getView().findViewById(R.id.tradeListView);
    }

    /**
     * Waits for an exact count, so a list that skips past rows times out after 30 s instead of
     * passing.
     */
    private static ListView loaded(Fragment f, int rows) {
        ListView l = list(f);
        waitFor(() -> l.getAdapter().getCount() == rows);
        return l;
    }

    /**
     * The first child of the fragment's root is the list content; tests read it being hidden as
     * the empty view showing.
     */
    private static boolean content(Fragment f) {
        return ((ViewGroup) f.getView()).getChildAt(0).getVisibility() == ViewGroup.VISIBLE;
    }

    /**
     * Calls the load-more listener the layout stores in a private field, skipping the scroll
     * gesture, and returns the layout for flag checks.
     */
    private static SmartRefreshLayout more(Fragment f) {
        SmartRefreshLayout r = f.getView().findViewById(R.id.refreshLayout);
        ReflectionHelpers.<OnLoadMoreListener>getField(r, "mLoadMoreListener").onLoadMore(r);
        return r;
    }

    private static String opened(Activity a, String extra) {
        return shadowOf(a).getNextStartedActivity().getStringExtra(extra);
    }

    @Test
    public void vouchersListEachKind() {
        Activity a = open(VoucherActivity.class);
        // Each voucher tab loads its own first page of 10 rows, told apart by the game name of its
        // first row.
        String[] first = {"龙城霸业", "仙剑奇缘", "三国战纪"};
        for (int i = 0; i < 3; i++) {
            ListView l = loaded(page(a, i), 10);
            assertEquals(first[i], ((VouchersInfo.VoucherBean) l.getAdapter().getItem(0)).getGame_name());
        }
    }

    @Test
    public void collectedGamesReloadOnEventAndOpenDetail() {
        Activity a = open(DealCollectActivity.class);
        Fragment f = page(a, 0);
        loaded(f, 10);
        more(f);
        loaded(f, 20);
        // Load-more grew the list to 20 rows; this event makes the fragment reload, which brings
        // it back to the 10 rows of the first page.
        EventBus.getDefault().post("收藏刷新");
        loaded(f, 10).performItemClick(null, 0, 0);
        assertEquals("101", opened(a, "gameId"));
        ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        // Removing the fragment must also unregister it from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(f));
    }

    @Test
    public void consumptionRecordsList() {
        Fragment f = page(open(CurrencyDetailActivity.class), 0);
        // Consumption records come 20 to a page.
        loaded(f, 20);
        assertTrue(content(f));
    }

    @Test
    public void tradeCategoriesEachLoadTheirOwnRows() {
        Activity a = open(HomeTradeActivity.class);
        // The second row of each trade category carries a different tradeId, which shows that each
        // tab asked for its own category.
        String[] second = {"3001", "3004", "3003"};
        for (int i = 0; i < 3; i++) {
            loaded(page(a, i), 10).performItemClick(null, 1, 1);
            assertEquals(second[i], opened(a, "tradeId"));
        }
    }

    @Test
    public void reviewsAndAnswersOpenTheTappedRow() {
        Activity a = self("10001");
        ExpandableListView comments = page(a, 0).getView().findViewById(R.id.fullListView);
        // Reviews sit in an ExpandableListView, so their count is the group count; flat position 1
        // opens comment 902.
        waitFor(() -> comments.getExpandableListAdapter().getGroupCount() == 10);
        comments.performItemClick(null, 1, 1);
        assertEquals("902", opened(a, "commentId"));
        // The answers tab: its first row opens a screen whose text mentions question 700.
        loaded(page(a, 1), 10).performItemClick(null, 0, 0);
        assertTrue(opened(a, "text").contains("问题 700"));
    }

    @Test
    public void activitiesAndAnnouncementsListTheirType() {
        Activity a = open(ActivityCenterActivity.class);
        for (int i = 0; i < 2; i++) {
            ListView l = loaded(page(a, i), 10);
            ActivityInfo.TopNewsListBeans news = (ActivityInfo.TopNewsListBeans) l.getAdapter().getItem(0);
            // Tab 0 lists news id 1 and tab 1 news id 2. Tapping a row view from the adapter opens
            // a screen with that row's title and content.
            assertEquals(String.valueOf(i + 1), news.getNews_id());
            l.getAdapter().getView(0, null, l).performClick();
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(news.getNews_title() + news.getNew_content(), opened.getStringExtra("title") + opened.getStringExtra("content"));
        }
    }

    @Test
    public void loadMoreAppendsWhileMoreThenStopsAndRefreshReplaces() {
        Fragment f = page(open(VoucherActivity.class), 0);
        loaded(f, 10);
        more(f);
        // The second voucher page holds a single row, so 11 means it was appended.
        loaded(f, 11);
        SmartRefreshLayout r = more(f);
        // Idling the looper for one second runs the layout's delayed work before the no-more-data
        // flag is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ReflectionHelpers.<Boolean>getField(r, "mFooterNoMoreData"));
        // Refresh replaces the 11 rows with the first page instead of appending.
        ReflectionHelpers.<OnRefreshListener>getField(r, "mRefreshListener").onRefresh(r);
        loaded(f, 10);
        assertTrue(content(f));
    }

    @Test
    public void emptyFirstPageAndFailureShowEmptyView() {
        // User 10003's answers tab comes back with no rows, so its content is hidden. After that,
        // with the server stopped, a voucher tab's first load fails and hides its content too.
        Fragment none = page(self("10003"), 1);
        waitFor(() -> !content(none));
        stopServer();
        Fragment failed = page(open(VoucherActivity.class), 0);
        waitFor(() -> !content(failed));
    }

    // A failed load-more keeps the rows and its page: the next one brings page 2 (all rows, or 20 of 22 and 24 trades).
    @Test
    public void failedLoadMoreKeepsRowsAndAsksThePageAgain() throws Exception {
        // All hosts are opened while the server is up, so their first pages load before any case
        // stops it.
        Activity[] hosts = {open(ActivityCenterActivity.class), open(CurrencyDetailActivity.class), open(DealCollectActivity.class),
                self("10001"), open(VoucherActivity.class), open(HomeTradeActivity.class)};
        // Each case is {host index, tab, rows after page 1, rows after page 2}. For example, {3,
        // 0, 10, 15} is user 10001's reviews growing from 10 groups to 15.
        int[][] cases = {{0, 0, 10, 12}, {0, 1, 10, 12}, {1, 0, 20, 24}, {2, 0, 10, 20}, {3, 0, 10, 15}, {3, 1, 10, 12}, {4, 0, 10, 11}, {5, 0, 10, 20}};
        for (int[] c : cases) {
            Fragment f = page(hosts[c[0]], c[1]);
            loaded(f, c[2]);
            // The server is stopped only once no request is running, so the failure can only hit
            // the load-more call.
            waitFor(AppTestBase::answered);
            failWhileServerDown(() -> more(f));
            assertTrue(content(f));
            // player1 logs in again on the restarted server before the retry.
            serveFrom(null);
            logIn();
            // The retry must ask for the same page the failed call asked for to reach c[3]; moving
            // one page further would give a different count.
            more(f);
            loaded(f, c[3]);
        }
        assertTrue(((ExpandableListView) list(page(hosts[3], 0))).isGroupExpanded(14)); // a later page's comments open too
    }
}
