package com.cyberia.game.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class SearchTest extends AppTestBase {
    // As GamePageActivity/HandPickFragment: startAction(ctx, 1); re-enables ButterKnife clicks a prior test may leave off.
    private static SearchGameActivity open() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchGameActivity.class).putExtra("searchType", 1);
        return Robolectric.buildActivity(SearchGameActivity.class, i).setup().get();
    }

    private static AdapterView<?> g(SearchGameActivity a, int id) {
        return a.findViewById(id);
    }

    private static void search(SearchGameActivity a, String word, int rows) {
        ((EditText) a.findViewById(R.id.home_search_edit)).setText(word);
        waitFor(() -> g(a, R.id.game_full_list_view).getCount() == rows);
    }

    private static Intent tap(SearchGameActivity a, int id, int pos) {
        g(a, id).performItemClick(null, pos, pos);
        return shadowOf(a).getNextStartedActivity();
    }

    private static SearchGameActivity openLoaded() {
        SearchGameActivity a = open();
        waitFor(() -> g(a, R.id.recommend_grid_view).getCount() == 10 && g(a, R.id.classify_grid_view).getCount() == 8);
        return a;
    }

    @Test
    public void typedWordSearchesAndResultOpensItsDetail() {
        SearchGameActivity a = open();
        search(a, "传奇", 2);
        GameInfo.GameListBean b = (GameInfo.GameListBean) g(a, R.id.game_full_list_view).getItemAtPosition(1);
        assertEquals(b.getGame_id(), tap(a, R.id.game_full_list_view, 1).getStringExtra("gameId"));
    }

    @Test
    public void kfSearchTypeListsItsResultsToo() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchGameActivity.class).putExtra("searchType", 2);
        search(Robolectric.buildActivity(SearchGameActivity.class, i).setup().get(), "传奇", 2);
    }

    @Test
    public void tapsOpenGameCategoryAndSearchHistoryTrashClearsBackCloses() {
        search(open(), "三国", 2);
        SearchGameActivity a = openLoaded();
        SearchGameInfo.GameListBean b = (SearchGameInfo.GameListBean) g(a, R.id.recommend_grid_view).getItemAtPosition(0);
        assertEquals(b.getGame_id(), tap(a, R.id.recommend_grid_view, 0).getStringExtra("gameId"));
        tap(a, R.id.history_grid_view, 0);
        waitFor(() -> g(a, R.id.game_full_list_view).getCount() == 2);
        a.findViewById(R.id.basket_parent).performClick();
        assertEquals(0, g(a, R.id.history_grid_view).getCount());
        Intent c = tap(a, R.id.classify_grid_view, 1);
        assertTrue(c.getComponent().getClassName().endsWith("GameCenterActivity"));
        assertEquals("2", c.getStringExtra("classifyId"));
        SearchGameActivity s = open();
        s.findViewById(R.id.search_game_back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void noResultsShowEmptyAndPagingStopsAtTheEnd() {
        SearchGameActivity a = open();
        SmartRefreshLayout r = a.findViewById(R.id.refreshLayout);
        search(a, "无此游戏", 0);
        waitFor(() -> r.getVisibility() != View.VISIBLE);
        search(a, "", 10);
        assertEquals(View.VISIBLE, r.getVisibility());
        OnLoadMoreListener more = ReflectionHelpers.getField(r, "mLoadMoreListener");
        for (int rows : new int[]{20, 27}) {
            more.onLoadMore(r);
            waitFor(() -> g(a, R.id.game_full_list_view).getCount() == rows);
        }
        more.onLoadMore(r);
        waitFor(() -> ReflectionHelpers.<Boolean>getField(r, "mFooterNoMoreData"));
    }

    @Test
    public void historyKeepsEachWordOnceNewestFirstUntilCleared() {
        SearchGameActivity a = open();
        for (String w : new String[]{"传奇", "三国", "传奇"}) {
            search(a, w, 2);
        }
        AdapterView<?> h = g(open(), R.id.history_grid_view);
        assertEquals(2, h.getCount());
        assertEquals("传奇", h.getItemAtPosition(0));
        open().findViewById(R.id.basket_parent).performClick();
        assertEquals(View.GONE, open().findViewById(R.id.history_hint).getVisibility());
    }
}
