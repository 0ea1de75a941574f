/*
 * Runs the game detail and game centre screens under Robolectric against the test server, clicking
 * views and checking list counts, toasts and the next started activity. start() launches a helper
 * Activity, lets a screen's static startAction record its intent there, and builds the target
 * activity from that intent, so extras travel as they do in the app. detail() also waits until the
 * game name is shown. games() and articles() find the lists the tests read.
 */
package com.cyberia.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Consumer;

public class GameDetailTest extends AppTestBase {
    // Starts c with the intent a startAction form builds; re-enables ButterKnife clicks a prior test may leave off.
    private static <T extends Activity> T start(Class<T> c, Consumer<Activity> startAction) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The helper activity only receives startAction's startActivity call, which its shadow
        // records.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        startAction.accept(a);
        // getNextStartedActivity removes the recorded intent, and the target activity is built and
        // set up with exactly that intent.
        return Robolectric.buildActivity(c, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    private static String name(View v) {
        return ((TextView) v.findViewById(R.id.game_name)).getText().toString();
    }

    private static GameDetailActivity detail(Consumer<Activity> startAction) {
        GameDetailActivity d = start(GameDetailActivity.class, startAction);
        // game_name stays empty until the detail answer fills it, so this wait covers the initial
        // load.
        waitFor(() -> !name(d.getWindow().getDecorView()).isEmpty());
        return d;
    }

    private static ListView games(GameCenterActivity c) {
        // The game list is taken as the first child of the viewPage container.
        return (ListView) ((ViewGroup) c.findViewById(R.id.viewPage)).getChildAt(0);
    }

    private static ListView articles(GameDetailActivity d, int tab) {
        // Clicking a tab attaches a fragment to article_container. Wait for the fragment first,
        // because its view does not exist before then.
        d.findViewById(tab).performClick();
        waitFor(() -> d.getSupportFragmentManager().findFragmentById(R.id.article_container) != null);
        ListView l = d.getSupportFragmentManager().findFragmentById(R.id.article_container).getView().findViewById(R.id.tradeListView);
        // Ten rows means the first page of articles has arrived.
        waitFor(() -> l.getCount() == 10);
        return l;
    }

    @Test
    public void detailShowsGiftsAndOpensTheComments() {
        GameDetailActivity g = detail(a -> GameDetailActivity.startAction(a, "101", "", "", "11"));
        // Game 101 is expected to show 2 gifts.
        assertEquals(2, ((ListView) g.findViewById(R.id.gift_list_content_parent)).getCount());
        g.findViewById(R.id.comment_more).performClick();
        assertTrue(shadowOf(g).getNextStartedActivity().getComponent().getClassName().endsWith("GameCommentDetailActivity"));
        // Feedback requires a login: before login() the click opens LoginActivity, and after it
        // the same click opens ComplaintFeedbackActivity.
        g.findViewById(R.id.ll_fankui).performClick();
        assertTrue(shadowOf(g).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        login("player1", "pass1234");
        g.findViewById(R.id.ll_fankui).performClick();
        assertTrue(shadowOf(g).getNextStartedActivity().getComponent().getClassName().endsWith("ComplaintFeedbackActivity"));
    }

    @Test
    public void commentSectionShowsTheGamesOwnCommentsByWriter() {
        GameDetailActivity d = detail(a -> GameDetailActivity.startAction(a, "101", "龙城霸业"));
        d.findViewById(R.id.kf_parent).performClick();
        ExpandableListView l = d.findViewById(R.id.comment_list_content_parent);
        // Measuring and laying out creates the ExpandableListView's child views. Without this,
        // getChildAt(0) returns no row. The width is exactly 1080 and the height at most 3000.
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        l.layout(0, 0, 1080, 3000);
        assertEquals("小明", ((TextView) l.getChildAt(0).findViewById(R.id.row_title)).getText().toString());
    }

    @Test
    public void gameCentreOpensOnCategorySearchesAndBackCloses() {
        GameCenterActivity c = start(GameCenterActivity.class, a -> GameCenterActivity.startAction(a, "1"));
        // Category "1" is expected to list 8 games.
        waitFor(() -> games(c).getCount() == 8);
        ((EditText) c.findViewById(R.id.search_edit)).setText("传奇");
        // Typing into search_edit runs the search, and the query matches 2 games.
        waitFor(() -> ((ListView) c.findViewById(R.id.search_list_view)).getCount() == 2);
        c.findViewById(R.id.back_img).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void guidesTabListsArticlesAndTapOpensOne() {
        GameDetailActivity d = detail(a -> GameDetailActivity.startAction(a, "101", "龙城霸业"));
        // A null view with position 0 clicks the first article. Its intent carries the article
        // text in the "text" extra.
        articles(d, R.id.game_new_text).performItemClick(null, 0, 0);
        Intent i = shadowOf(d).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("NewsDetailGameActivity") && i.getStringExtra("text").contains("攻略"));
    }

    @Test
    public void unknownGameIdShowsRefusalAndClicksDoNothing() {
        // start is used instead of detail because an unknown id never fills game_name, so detail's
        // wait would not end.
        GameDetailActivity d = start(GameDetailActivity.class, a -> GameDetailActivity.startAction(a, "999", "x"));
        waitFor(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
        d.findViewById(R.id.comment_more).performClick();
        // No activity is recorded, so the click on comment_more was ignored for the missing game.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void pagingStopsAtTheEnd() throws Exception {
        GameCenterActivity c = start(GameCenterActivity.class, a -> GameCenterActivity.startAction(a, false));
        // Row 20, the last of 21 rows, is the TextView used to load more games.
        waitFor(() -> games(c).getCount() == 21);
        TextView more = (TextView) games(c).getAdapter().getView(20, null, games(c));
        more.performClick();
        waitFor(() -> games(c).getCount() == 28);
        // After the second page brings the count to 28, the same view reports the end of the list.
        assertEquals("没有更多了", more.getText().toString());
        ListView l = articles(detail(a -> GameDetailActivity.startAction(a, "101", "")), R.id.game_rank_text);
        SmartRefreshLayout r = (SmartRefreshLayout) l.getParent();
        // The load-more listener is read from SmartRefreshLayout's private field so the test can
        // fire onLoadMore directly, without a scroll gesture.
        OnLoadMoreListener load = ReflectionHelpers.getField(r, "mLoadMoreListener");
        failWhileServerDown(() -> load.onLoadMore(r)); // a failed load-more keeps the rows, and the next one asks the same page again
        serveFrom(null);
        assertEquals(View.VISIBLE, r.getVisibility());
        load.onLoadMore(r);
        // The first page of 10 grows to 11, so the retried page holds a single row.
        waitFor(() -> l.getCount() == 11);
        load.onLoadMore(r);
        // The following load finds nothing more, and the layout sets its private mFooterNoMoreData
        // flag.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(r, "mFooterNoMoreData"));
    }

    @Test
    public void categoryFilterNarrowsAndResetRestoresAll() {
        // Passing true opens the centre with the category panel left_parent showing.
        GameCenterActivity c = start(GameCenterActivity.class, a -> GameCenterActivity.startAction(a, true));
        ListView types = c.findViewById(R.id.type_list_view);
        waitFor(() -> types.getCount() == 8 && games(c).getCount() == 21);
        assertEquals(View.VISIBLE, c.findViewById(R.id.left_parent).getVisibility());
        // Checking category 7 and confirming narrows the list to 8 rows. Reset brings back all 21.
        types.setItemChecked(7, true);
        c.findViewById(R.id.ensure_text).performClick();
        waitFor(() -> games(c).getCount() == 8);
        c.findViewById(R.id.reset_text).performClick();
        waitFor(() -> games(c).getCount() == 21);
    }
}
