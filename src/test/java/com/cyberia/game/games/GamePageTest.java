/*
 * Tests GamePageActivity, whose ViewPager holds TopBtFragment on page 0 (categories and a
 * RecyclerView of games), TopBtsFragment on page 1 (rank list) and Toph5Fragment on page 2 (new
 * games). view() looks up a view inside the first attached fragment of a given class. start()
 * builds the activity and waits for page 0's 7 games. Tests switch pages by tab, swipe and
 * EventBus string, load config to show the GM option, drive SmartRefreshLayout loading and check
 * which screen an intent opens.
 */
package com.cyberia.game.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.fragment.*;
import com.cyberia.game.ui.main.activity.GamePageActivity;
import com.cyberia.game.util.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


public class GamePageTest extends AppTestBase {
    private GamePageActivity page;

    private void start() {
        page = Robolectric.buildActivity(GamePageActivity.class).setup().get();
        waitFor(() -> games().getAdapter().getItemCount() == 7);
    }

    private <T extends View> T view(Class<?> c, int id) {
        // If no attached fragment matches, the lookup fails with the class in the error.
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError(c);
    }

    private RecyclerView games() {
        return view(TopBtFragment.class, R.id.recyclerview);
    }

    private ListView cats() {
        return view(TopBtFragment.class, R.id.lv_fl);
    }

    private ListView rank() {
        return view(TopBtsFragment.class, R.id.rank_list);
    }

    private static int species(ListView l) {
        // An empty list gives -1, so a species wait cannot pass before any rows arrive.
        return l.getCount() == 0 ? -1 : ((GameInfo.GameListBean) l.getAdapter().getItem(0)).getGame_species_type();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        // Idling the main looper runs work the click posted before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    private float size(int id) {
        // The selected tab is drawn with a larger text size, which the page tests compare.
        return ((TextView) page.findViewById(id)).getTextSize();
    }

    private void assertOpened(String cls, String extra, Object value) {
        Intent i = shadowOf(page).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith(cls));
        // Values are compared with equals, so searchType must be the Integer 1 and not the String
        // "1".
        if (extra != null) assertEquals(value, i.getExtras().get(extra));
    }

    private boolean loadMore(Class<?> c) {
        // autoLoadMore returns whether a load started, which is false once the last page is
        // reached. The 3-second idle lets the response and the layout's animation complete.
        boolean on = this.<SmartRefreshLayout>view(c, R.id.refreshLayout).autoLoadMore();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return on;
    }

    private void loadConfig() throws Exception {
        DataRequestUtil.getInstance(RuntimeEnvironment.getApplication()).getConfigData();
        // The GM flag only becomes true once the config answer is stored, so this wait marks that
        // point.
        waitFor(() -> DataUtil.getIsOpenGm(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void pagesSwitchByTapSwipeAndEvents() {
        start();
        ViewPager pager = page.findViewById(R.id.viewPage);
        click(R.id.game_rank_text);
        assertEquals(1, pager.getCurrentItem());
        // After the tap on the rank tab, that tab's text is larger than the first tab's. After the
        // swipe to page 2, the new-games tab is larger.
        assertTrue(size(R.id.game_rank_text) > size(R.id.game_type_text));
        pager.setCurrentItem(2);
        assertTrue(size(R.id.game_new_text) > size(R.id.game_rank_text));
        // Posted strings move the pager: "首页分类" selects page 0 and "排行榜" selects page 1.
        EventBus.getDefault().post("首页分类");
        assertEquals(0, pager.getCurrentItem());
        EventBus.getDefault().post("排行榜");
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void classifyPopupFollowsConfigAndReloadsCurrentPage() throws Exception {
        start();
        click(R.id.ll_selgame);
        // Before config is loaded, the GM option in the popup stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_gm).getVisibility());
        loadConfig();
        // A fresh activity is started so it reads the config that loadConfig just stored.
        start();
        click(R.id.game_rank_text);
        waitFor(() -> species(rank()) == 1 && answered());
        click(R.id.ll_selgame);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_gm).getVisibility());
        // Choosing H5 changes the title and reloads the current rank page with species 3.
        click(R.id.ll_h5);
        assertEquals("H5游戏", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        waitFor(() -> species(rank()) == 3);
    }

    @Test
    public void gamePageListsCategoriesAndOpensDetail() {
        start();
        waitFor(() -> cats().getCount() == 9);
        // Category 2 has no games, so the list container is hidden. Category 1 shows the 7 games
        // again.
        cats().getAdapter().getView(2, null, cats()).performClick();
        View content = view(TopBtFragment.class, R.id.refreshLayout);
        waitFor(() -> content.getVisibility() == View.GONE && games().getAdapter().getItemCount() == 0);
        cats().getAdapter().getView(1, null, cats()).performClick();
        waitFor(() -> content.getVisibility() == View.VISIBLE && games().getAdapter().getItemCount() == 7);
        RecyclerView.Adapter a = games().getAdapter();
        // Creating and binding the first holder directly gives a clickable item view without
        // laying out the RecyclerView.
        RecyclerView.ViewHolder h = a.createViewHolder(games(), 0);
        a.bindViewHolder(h, 0);
        h.itemView.performClick();
        assertOpened("GameDetailActivity", "gameId", "101");
    }

    @Test
    public void rankAndNewPagesListAndOpenDetail() {
        start();
        click(R.id.game_rank_text);
        waitFor(() -> rank().getCount() == 7);
        rank().performItemClick(null, 0, 0);
        // The first rank row opens game 117.
        assertOpened("GameDetailActivity", "gameId", "117");
        click(R.id.game_new_text);
        ListView bt = view(Toph5Fragment.class, R.id.bt_ListView);
        waitFor(() -> bt.getCount() == 7);
        bt.getAdapter().getView(1, null, bt).performClick();
        assertOpened("GameDetailActivity", "gameId", "109"); // newest first: 109 came online after 105
    }

    @Test
    public void guideOnFirstVisitOnly() {
        start();
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        // On first visit a guide is added as a second decor child. Clicking it leaves the first
        // category row's row_text visible.
        assertEquals(2, decor.getChildCount());
        waitFor(() -> cats().getCount() == 9);
        decor.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, cats().getAdapter().getView(0, null, cats()).findViewById(R.id.row_text).getVisibility());
        start();
        // On the next start only one decor child is present, so the guide is not added again.
        assertEquals(1, ((ViewGroup) page.getWindow().getDecorView()).getChildCount());
    }

    @Test
    public void aDestroyedPageLeavesTheEventBus() {
        // The activity is taken through pause, stop and destroy before the registration check.
        page = Robolectric.buildActivity(GamePageActivity.class).setup().pause().stop().destroy().get();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void searchAndDownloadButtonsOpenScreens() {
        start();
        click(R.id.rl_search);
        assertOpened("SearchGameActivity", "searchType", 1);
        click(R.id.rl_down);
        assertOpened("DownManagerNewActivity", null, null);
    }

    @Test
    public void loadMoreStopsAtLastPageAndRefreshStartsAgain() {
        start();
        click(R.id.game_new_text);
        ListView bt = view(Toph5Fragment.class, R.id.bt_ListView);
        waitFor(() -> bt.getCount() == 7);
        // The first load-more starts a load, and the second finds no further page. The refresh
        // then replaces the items with new objects while the count stays at 7.
        assertTrue(loadMore(Toph5Fragment.class) && !loadMore(Toph5Fragment.class));
        Object first = bt.getAdapter().getItem(0);
        this.<SmartRefreshLayout>view(Toph5Fragment.class, R.id.refreshLayout).autoRefresh();
        waitFor(() -> bt.getAdapter().getItem(0) != first);
        assertEquals(7, bt.getCount());
    }

    @Test
    public void classifySwitchReloadsOnlyTheCurrentPage() throws Exception {
        loadConfig();
        start();
        waitFor(() -> cats().getCount() == 9);
        click(R.id.game_new_text);
        ListView h5 = view(Toph5Fragment.class, R.id.h5_ListView);
        ListView bt = view(Toph5Fragment.class, R.id.bt_ListView);
        waitFor(() -> species(bt) == 1 && answered());
        click(R.id.ll_selgame);
        click(R.id.ll_gm);
        // Switching to GM reloads only the visible page, with species 4 and 6 games. The rank page
        // keeps species 1 until shown. Page 0 also shows 6 games once selected.
        waitFor(() -> species(h5) == 4 && h5.getCount() == 6);
        assertEquals(1, species(rank()));
        ((ViewPager) page.findViewById(R.id.viewPage)).setCurrentItem(0);
        waitFor(() -> games().getAdapter().getItemCount() == 6 && cats().getCount() == 9);
    }

    private int rows(Class<?> c) {
        // The list to count depends on the fragment: the RecyclerView for page 0, rank_list for
        // page 1 and bt_ListView for page 2.
        View v = view(c, c == TopBtFragment.class ? R.id.recyclerview : c == TopBtsFragment.class ? R.id.rank_list : R.id.bt_ListView);
        return v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount() : ((ListView) v).getCount();
    }

    // A failed load-more keeps each page's place: the next one brings page 2 (14 BT games here).
    @Test
    public void failedLoadMoreAsksThePageAgain() throws Exception {
        String from = "\"game_species_type\":2", to = "\"game_species_type\":1";
        // Responses have species 2 rewritten to 1, which yields the 14 BT games. The rewrite is
        // set again before each retry.
        serveWith(from, to);
        page = Robolectric.buildActivity(GamePageActivity.class).setup().get();
        for (Class<?> c : new Class<?>[]{TopBtFragment.class, TopBtsFragment.class, Toph5Fragment.class}) {
            ((ViewPager) page.findViewById(R.id.viewPage)).setCurrentItem(c == TopBtFragment.class ? 0 : c == TopBtsFragment.class ? 1 : 2);
            waitFor(() -> rows(c) == 10 && answered());
            failWhileServerDown(() -> loadMore(c));
            serveWith(from, to);
            loadMore(c);
            // The first page's 10 rows plus the 4 of page 2 make 14, showing the retry asked for
            // page 2 and not page 3.
            waitFor(() -> rows(c) == 14);
        }
    }

    // Display style 2 puts the first three new games in a champion view at the head of the list.
    @Test
    public void styleTwoShowsTheTopThreeAboveTheList() {
        start();
        click(R.id.game_new_text);
        ListView bt = view(Toph5Fragment.class, R.id.bt_ListView);
        waitFor(() -> bt.getCount() == 7 && answered());
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof Toph5Fragment) ((Toph5Fragment) f).setgameClassifyType(1, 2, "");
        // The three top games collapse into one header row: 7 − 3 + 1 = 5 rows, and row 0 holds 3
        // children.
        waitFor(() -> bt.getCount() == 5);
        assertEquals(3, ((ViewGroup) bt.getAdapter().getView(0, null, bt)).getChildCount());
    }
}
