/*
 * Robolectric tests of the openings screen (HomeKFActivity) and the ranking and new-games screen
 * (HomeRankActivity), each started through an intent whose extras pick the mode. A test finds a
 * page by fragment class, waits until its list reaches the count the served data gives, taps a row
 * or a filter, and checks the started screen and its gameId extra. Load-more and the no-more-data
 * flag are reached through SmartRefreshLayout's private fields.
 */
package com.cyberia.game.kf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.fragment.*;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

public class OpeningsAndRankTest extends AppTestBase {
    /**
     * A null ranking leaves the extras off; otherwise isRanking carries the flag and tab starts at
     * 0.
     */
    private static FragmentActivity open(Class<? extends FragmentActivity> c, Boolean ranking) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (ranking != null) i.putExtra("isRanking", ranking.booleanValue()).putExtra("tab", 0);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static View page(FragmentActivity a, Class<?> c) {
        // Returns the view of the first support fragment of that class and fails with the class as
        // its message when none exists.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError(c);
    }

    private static RecyclerView list(View page, int count) {
        RecyclerView rv = page.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /**
     * Creates a view holder of type 0 and binds position pos directly instead of using laid-out
     * children, clicks it, then joins title, name, a space and intro, with each missing view read
     * as ""; a date row with only a title gives "2024-05-22 ".
     */
    private static String tap(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
        a.bindViewHolder(h, pos);
        h.itemView.performClick();
        return text(h.itemView, R.id.row_title) + text(h.itemView, R.id.row_name) + " " + text(h.itemView, R.id.row_intro);
    }

    private static String text(View v, int id) {
        TextView t = v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    private static void opened(FragmentActivity a, String screen, String gameId) {
        // Takes the next started intent off the activity's queue, so consecutive calls check
        // launches in the order they happened.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen + "Activity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        if (gameId != null) assertEquals(gameId, next.getStringExtra("gameId"));
    }

    private static Object read(View page, String name) {
        try {
            // getDeclaredField only sees fields declared on SmartRefreshLayout itself, and any
            // reflection failure is turned into an AssertionError.
            Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(page.findViewById(R.id.refreshLayout));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void loadMore(View page) {
        ((OnLoadMoreListener) read(page, "mLoadMoreListener")).onLoadMore(page.findViewById(R.id.refreshLayout));
    }

    private static void filter(FragmentActivity a, int species) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_strip).getParent()).getChildAt(2)).getChildAt(species).performClick();
    }

    private static ListView rank(FragmentActivity a, int tab, String top) {
        // Fetches the tab's fragment from the pager adapter, waits until the pager shows that tab
        // and the fragment has a view, then waits for a non-empty list and checks its top game.
        ViewPager pager = page(a, GameRankFragment.class).findViewById(R.id.viewPage);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor(() -> pager.getCurrentItem() == tab && f.getView() != null);
        ListView lv = f.getView().findViewById(R.id.rank_list);
        waitFor(() -> lv.getCount() > 0);
        assertEquals(top, ((GameInfo.GameListBean) lv.getItemAtPosition(0)).getGame_name());
        return lv;
    }

    // Job 1: today's, upcoming and past openings; taps open the detail, an H5 row asks for login, then plays.
    @Test
    public void openings() {
        // Today's list has seven rows; row 6 is an H5 game whose button first opens the login
        // screen and, after login, opens the H5 screen with gameId 103.
        FragmentActivity a = open(HomeKFActivity.class, null);
        ListView today = (ListView) page(a, HomeKFActivity.TodayFragment.class);
        waitFor(() -> today.getCount() == 7);
        View first = today.getAdapter().getView(0, null, today);
        assertEquals("萌宠大作战 双线50服", text(first, R.id.game_name) + " " + text(first, R.id.game_qufu));
        today.performItemClick(first, 0, 0);
        opened(a, "GameDetail", "117");
        // Each getView call with a null convertView builds a new row, so the second click goes
        // through the row as bound after login.
        today.getAdapter().getView(6, null, today).findViewById(R.id.down_btn).performClick();
        opened(a, "Login", null);
        login("player1", "pass1234");
        today.getAdapter().getView(6, null, today).findViewById(R.id.down_btn).performClick();
        opened(a, "H5GameWeb", "103");
        // The upcoming list first shows 26 rows and the history list 10.
        assertEquals("武林至尊 08:00 双线39服", tap(list(page(a, WillKfFragment.class), 26), 0));
        opened(a, "GameDetail", "113");
        assertEquals("梦幻飞仙 20:00 双线33服", tap(list(page(a, HistoryKfFragment.class), 10), 0));
        opened(a, "GameDetail", "111");
    }

    // Job 2: the ranking shows the BT ranking first; a tap opens the detail.
    @Test
    public void rankings() {
        FragmentActivity a = open(HomeRankActivity.class, true);
        rank(a, 0, "萌宠大作战").performItemClick(null, 0, 0);
        opened(a, "GameDetail", "117");
    }

    // Job 3: this week's new games and the upcoming ones; taps open the detail.
    @Test
    public void newGames() {
        FragmentActivity a = open(HomeRankActivity.class, false);
        // split(" ")[0] keeps the title and name before the first space and drops the intro.
        assertEquals("龙城霸业", tap(list(page(a, WeekNewGame10Fragment.class), 10), 0).split(" ")[0]);
        opened(a, "GameDetail", "101");
        assertEquals("九州天空", tap(list(page(a, ForeshowsFragment.class), 1), 0).split(" ")[0]);
        opened(a, "GameDetail", "128");
        // The upcoming-games page shows one game and the count text matches it.
        assertEquals("共 1 款新游即将上线", text(page(a, ForeshowsFragment.class), R.id.tv_myy));
    }

    // The date strip shows its dates side by side; a date tap lists only that date's openings, keeping the strip; the species filter narrows both.
    @Test
    public void dateFilter() {
        FragmentActivity a = open(HomeKFActivity.class, null);
        // The upcoming list first shows 26 rows; tapping the second date narrows it to 7 while the
        // strip keeps its 4 dates.
        View will = page(a, WillKfFragment.class);
        RecyclerView dates = will.findViewById(R.id.rv_off);
        list(will, 26);
        waitFor(() -> dates.getAdapter().getItemCount() == 4);
        // the strip's rows take their text's width, so all its dates show side by side
        dates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(144, View.MeasureSpec.EXACTLY));
        dates.layout(0, 0, 1080, 144);
        assertEquals(4, dates.getChildCount());
        assertEquals("2024-05-22 ", tap(dates, 1));
        list(will, 7);
        assertEquals(4, dates.getAdapter().getItemCount());
        // The first shown item is kept by identity, so the later wait notices when a new answer
        // replaces the list while its size is still 7.
        Object shown = ReflectionHelpers.<List<?>>getField(list(will, 7).getAdapter(), "list").get(0);
        filter(a, 3);
        waitFor(() -> ReflectionHelpers.<List<?>>getField(list(will, 7).getAdapter(), "list").get(0) != shown); // the filter's own answer
        // Tapping the same date again, now with species 3 applied, narrows the list to 3 rows.
        tap(dates, 1);
        list(will, 3);
    }

    // Load-more walks the history to its end, then reports no more data; a one-page list ends at once.
    @Test
    public void pagingEnd() {
        View history = page(open(HomeKFActivity.class, null), HistoryKfFragment.class);
        // History pages hold 10 rows each: the waits go 10, 20, 30, 40, 50, then min(60, 52) gives
        // 52, and the sixth load-more finds nothing more.
        for (int p = 1; p <= 6; p++) {
            list(history, Math.min(p * 10, 52));
            loadMore(history);
        }
        View fore = page(open(HomeRankActivity.class, false), ForeshowsFragment.class);
        // The upcoming list holds a single row, so its first load-more already reaches the end.
        list(fore, 1);
        loadMore(fore);
        waitFor(() -> (Boolean) read(history, "mFooterNoMoreData") && (Boolean) read(fore, "mFooterNoMoreData"));
        list(history, 52);
    }

    // A category tap narrows the ranking to that category and highlights it.
    @Test
    public void rankingClassifyStripNarrowsTheList() {
        // The category strip fills to nine entries, and the BT ranking first lists seven games;
        // category 2 empties it, and category 1 restores all seven, every one of them "角色扮演", with
        // that entry's title drawn in red.
        FragmentActivity a = open(HomeRankActivity.class, true);
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.classifyListView)).getChildAt(0);
        waitFor(() -> strip.getChildCount() == 9);
        ListView bt = rank(a, 0, "萌宠大作战");
        assertEquals(7, bt.getCount());
        strip.getChildAt(2).performClick();
        waitFor(() -> bt.getCount() == 0);
        strip.getChildAt(1).performClick();
        waitFor(() -> bt.getCount() == 7);
        for (int i = 0; i < 7; i++) assertEquals("角色扮演", ((GameInfo.GameListBean) bt.getItemAtPosition(i)).getGame_classify_type());
        assertEquals(Color.RED, ((TextView) strip.getChildAt(1).findViewById(R.id.row_title)).getCurrentTextColor());
    }
}
