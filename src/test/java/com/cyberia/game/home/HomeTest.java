/*
 * Robolectric tests that drive the home screen, both as the "首页" tab inside MainActivity and built
 * on its own, wait for the served data, then tap views and check which screen was started or what
 * a list now holds. The helpers build on one another: frag selects a pager page and idles the
 * looper, page takes that fragment's view, list waits for the page's list adapter to fill, and row
 * inflates one row of it. started and opens first empty the application's queue of started
 * intents, so the intent they return comes from the click they ran. Each test builds its own
 * activity, and the tests share no fields.
 */
package com.cyberia.game.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.VideoPageAdapter;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class HomeTest extends AppTestBase {
    /**
     * Reaches the home screen as MainActivity hosts it, through the local activity manager under
     * the tab tag "首页", unlike home(), which builds HomeActivity by itself.
     */
    private HomeActivity homeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeActivity) main.getLocalActivityManager().getActivity("首页");
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Idling the main looper after selecting the page runs the pending pager work, so the fragment
     * has a view by the time page() reads it.
     */
    private Fragment frag(HomeActivity home, int i) {
        ViewPager pager = home.findViewById(R.id.viewPage);
        pager.setCurrentItem(i);
        ShadowLooper.idleMainLooper();
        return ((FragmentAdapter) pager.getAdapter()).getItem(i);
    }

    private View page(HomeActivity home, int i) {
        return frag(home, i).getView();
    }

    /**
     * The list data arrives asynchronously, so this waits until the adapter has at least one row
     * before any test reads a row.
     */
    private HomeHotGameAdapter list(HomeActivity home, int i) {
        HomeHotGameAdapter a = (HomeHotGameAdapter) ((ListView) page(home, i).findViewById(R.id.home_list)).getAdapter();
        waitFor(() -> a.getCount() > 0);
        return a;
    }

    /**
     * Builds a new row view with no convertView, parented to a throwaway ListView so it gets list
     * layout params, then returns the child with the given id.
     */
    private View row(HomeHotGameAdapter a, int pos, int id) {
        return a.getView(pos, null, new ListView(RuntimeEnvironment.getApplication())).findViewById(id);
    }

    /** Runs the click and gives the intent of the screen it started (null when none). */
    private Intent started(Runnable click) {
        // The empty loop below drains intents that earlier steps queued, so the intent read after
        // the click can only come from this click.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) ;
        click.run();
        // A click handler may post its work, and idling lets that work start its activity before
        // the queue is read.
        ShadowLooper.idleMainLooper();
        return app.getNextStartedActivity();
    }

    /** Runs the click and names the screen it opened (null when none). */
    private String opens(Runnable click) {
        Intent next = started(click);
        // Cuts everything up to the last dot, so ".ui.x.GameDetailActivity" becomes
        // "GameDetailActivity"; with no intent the result is null.
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private int count(View root, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
        return a == null ? -1 : a.getItemCount(); // the video list gets its adapter with the first answer
    }

    /**
     * Calls the layout's stored refresh or load-more listener through reflection, which fires the
     * load just as a finished drag would.
     */
    private void pull(View root, boolean more) {
        SmartRefreshLayout l = root.findViewById(R.id.refreshLayout);
        if (more) ReflectionHelpers.<OnLoadMoreListener>getField(l, "mLoadMoreListener").onLoadMore(l);
        else ReflectionHelpers.<OnRefreshListener>getField(l, "mRefreshListener").onRefresh(l);
    }

    /**
     * Opens the video page's menu through actionBtn2, then takes the first ListView inside the
     * popup shown last.
     */
    private ListView menu(View video) {
        video.findViewById(R.id.actionBtn2).performClick();
        ShadowLooper.idleMainLooper();
        return find((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /**
     * Searches depth first in child order and returns the first ListView, or null if there is
     * none; a ListView is also a ViewGroup, so it is matched before any recursion.
     */
    private ListView find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            ListView l = c instanceof ViewGroup ? c instanceof ListView ? (ListView) c : find((ViewGroup) c) : null;
            if (l != null) return l;
        }
        return null;
    }

    /**
     * Waits for six banner items and ten feed rows; the banner, the featured game and the search
     * box each open their screen, and the first feed row carries a three-page video carousel.
     */
    @Test
    public void handPickedPageShowsAdsFeaturedGameAndFeed() {
        View hp = page(homeTab(), 0);
        BGABanner banner = hp.findViewById(R.id.banner_main_zbtj);
        waitFor(() -> banner.getItemCount() == 6 && count(hp, R.id.recyclerview) == 10);
        assertEquals("GameDetailActivity", opens(banner.getItemImageView(0)::performClick));
        assertEquals("GameDetailActivity", opens(hp.findViewById(R.id.game_top_parent)::performClick));
        assertEquals("SearchGameActivity", opens(hp.findViewById(R.id.home_search_edit1)::performClick));
        // The video carousel lives inside the first child of the feed RecyclerView.
        ViewPager videos = ((RecyclerView) hp.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.feed_pager);
        assertEquals(3, videos.getAdapter().getCount());
    }

    @Test
    public void homeGameListsShowGamesTradeAndProjects() {
        HomeActivity home = home();
        HomeHotGameAdapter bt = list(home, 1);
        assertEquals("GameDetailActivity", opens(row(bt, 0, R.id.game_top_parent)::performClick));
        assertEquals("ProjectListActivity", opens(row(bt, 2, R.id.project_look)::performClick));
        assertEquals("HomeTradeActivity", opens(row(bt, 5, R.id.more_trade)::performClick));
        login("player1", "pass1234");
        assertEquals("H5GameWebActivity", opens(row(list(home, 3), 0, R.id.down_btn)::performClick));
    }

    @Test
    public void videoFeedShowsCachedVideosDanmakuAndComments() {
        HomeActivity home = homeTab();
        // Before switching to page 4, waits for the video flag kept in shared preferences to be
        // written.
        waitFor(() -> SPUtils.getSharedObjectData(home, "sp_key_is_video") != null);
        Fragment videoPage = frag(home, 4);
        View video = videoPage.getView();
        waitFor(() -> count(video, R.id.rv) == 19);
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(video.findViewById(R.id.mMyDanmakuView), "items").isEmpty());
        ((RecyclerView) video.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_comment).performClick();
        ShadowLooper.idleMainLooper();
        // The comment list sits in the video page's first child fragment, which appears after the
        // comment tap.
        ListView comments = videoPage.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.comment_list);
        waitFor(() -> comments.getAdapter().getCount() == 5);
    }

    @Test
    public void secondCarouselPagePlaysItsOwnVideo() {
        // After moving to page 1, the carousel's children are searched by game name, because child
        // order need not follow adapter position; the player on that page must carry the second
        // bean's video URL.
        View hp = page(home(), 0);
        waitFor(() -> count(hp, R.id.recyclerview) > 0);
        ViewPager videos = ((RecyclerView) hp.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.feed_pager);
        videos.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        GameInfo.GameListBean second = ReflectionHelpers.<List<GameInfo.GameListBean>>getField(videos.getAdapter(), "list").get(1);
        View page = null;
        for (int i = 0; i < videos.getChildCount(); i++) {
            TextView name = videos.getChildAt(i).findViewById(R.id.tv_gamename);
            if (name.getText().toString().equals(second.getGame_name())) page = videos.getChildAt(i);
        }
        assertEquals(second.getVideo_url(), shadowOf((VideoView) page.findViewById(R.id.player)).getVideoURIString());
    }

    @Test
    public void aPausedCarouselPageStaysStill() {
        // After setVideoPlay(1, true), a count over every carousel child checks how many players
        // hold a URI.
        View hp = page(home(), 0);
        waitFor(() -> count(hp, R.id.recyclerview) > 0);
        ViewPager videos = ((RecyclerView) hp.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.feed_pager);
        ((VideoPageAdapter) videos.getAdapter()).setVideoPlay(1, true);
        int playing = 0;
        for (int i = 0; i < videos.getChildCount(); i++) {
            if (shadowOf((VideoView) videos.getChildAt(i).findViewById(R.id.player)).getVideoURIString() != null) playing++;
        }
        assertEquals(1, playing); // only the first page, started when it was shown
    }

    @Test
    public void secondFeedPageShowsItsOwnVideosComments() {
        View video = page(home(), 4);
        // The same items list taken here is read again after the scroll, so the later checks see
        // the view refill it with the second video's comments.
        List<BaseDanmaku> items = ReflectionHelpers.getField(video.findViewById(R.id.mMyDanmakuView), "items");
        waitFor(() -> !items.isEmpty());
        // With a gap of 1500 between the first two danmaku times, the comments show one at a time.
        assertEquals(1500, items.get(1).time - items.get(0).time); // one after another, not all at once
        ((RecyclerView) video.findViewById(R.id.rv)).smoothScrollToPosition(1);
        // Moves looper time ahead one second so the scroll settles and the second video's comments
        // load.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> !items.isEmpty());
        // the first comment on the second video (game 102) in stubs/server/data.json
        assertEquals("第1条评论：画面不错，值得一玩，就是有点肝", items.get(0).text.toString());
    }

    @Test
    public void rowPlacementInHomeHotGameAdapter() {
        HomeActivity home = home();
        HomeHotGameAdapter bt = list(home, 1);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < bt.getCount(); i++) {
            if (i != 2 && i != 5) names.add(((TextView) row(bt, i, R.id.game_name)).getText().toString());
        }
        assertEquals(bt.getCount() - 2, names.size());
        HomeHotGameAdapter dis = list(home, 2);
        // On page 2, row 0 hides its banner, row 1's banner opens an advert web screen and row 6's
        // title opens the project list.
        assertEquals(View.GONE, row(dis, 0, R.id.banner_view).getVisibility());
        assertEquals("AdWebViewActivity", opens(row(dis, 1, R.id.banner_view)::performClick));
        assertEquals("ProjectListActivity", opens(row(dis, 6, R.id.title_parent)::performClick));
    }

    @Test
    public void homeListRowsAfterScrollingAndOnShortLists() {
        HomeActivity home = home();
        HomeHotGameAdapter bt = list(home, 1);
        ListView lv = page(home, 1).findViewById(R.id.home_list);
        // Laying the list out at each selection scrolls rows off screen, so their views are
        // recycled and bound again to later positions.
        for (int i = 0; i < lv.getCount(); i++) { // rows scrolled off are reused further down
            lv.setSelection(i);
            lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            lv.layout(0, 0, 1080, 600);
        }
        GameInfo.GameListBean plain = (GameInfo.GameListBean) bt.getItem(1);
        // These nulls are set on a bean that bt also holds, so bt's item changes as well.
        ReflectionHelpers.setField(plain, "introduction", null);
        ReflectionHelpers.setField(plain, "game_desc", null);
        // Two games fall short of the trade slot at position 5, and the count must stay 2 with the
        // plain game as the second row.
        HomeHotGameAdapter two = new HomeHotGameAdapter(home, false, 1); // fewer games than the trade slot
        two.addData(java.util.Arrays.asList((GameInfo.GameListBean) bt.getItem(0), plain), 1, ReflectionHelpers.getField(bt, "tradeInfo"), null);
        assertEquals(2, two.getCount());
        assertEquals(plain.getGame_name(), ((TextView) row(two, 1, R.id.game_name)).getText().toString());
    }

    @Test
    public void loginGates() {
        HomeActivity home = home();
        View hp = page(home, 0);
        assertEquals("LoginActivity", opens(hp.findViewById(R.id.sign_image)::performClick));
        assertEquals("LoginActivity", opens(hp.findViewById(R.id.zhjy)::performClick));
        assertEquals("LoginActivity", opens(row(list(home, 3), 0, R.id.down_btn)::performClick));
        View video = page(home, 4);
        waitFor(() -> count(video, R.id.rv) > 0);
        TextView like = ((RecyclerView) video.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_like);
        assertEquals("LoginActivity", opens(like::performClick));
        login("player1", "pass1234");
        assertEquals("PayWebActivity", opens(hp.findViewById(R.id.sign_image)::performClick));
        assertEquals("HomeTradeActivity", opens(hp.findViewById(R.id.zhjy)::performClick));
        assertEquals(null, opens(like::performClick));
        assertEquals("已赞", like.getText().toString());
    }

    /** Starts the news screen as click starts it and gives its text once it reads as done. */
    private String news(Runnable click, String done) {
        // Robolectric only records a started intent, so the news screen is built here from the
        // intent the click produced.
        TextView t = Robolectric.buildActivity(NewsDetailActivity.class, started(click)).setup().get().findViewById(R.id.plain_text);
        waitFor(() -> t.getText().toString().startsWith(done));
        return t.getText().toString();
    }

    @Test
    public void newsAdvertShowsTheNewsFetchedByItsId() {
        View hp = page(home(), 0);
        BGABanner banner = hp.findViewById(R.id.banner_main_zbtj);
        waitFor(() -> banner.getItemCount() == 6);
        banner.setCurrentItem(2); // a banner tap opens the shown advert
        assertEquals("活动：第1期\n第1期内容\n资讯编号：1", news(banner.getItemImageView(2)::performClick, "活动"));
        assertEquals("资讯不存在", news(() -> NewsDetailActivity.startAction(hp.getContext(), "999", "", "", true, false), "资讯"));
    }

    @Test
    public void danmakuFlagIsRememberedAcrossStarts() {
        View video = page(home(), 4);
        ListView m = menu(video);
        assertEquals("关闭弹幕", m.getAdapter().getItem(0));
        m.performItemClick(null, 0, 0);
        assertEquals("打开弹幕", menu(video).getAdapter().getItem(0));
        ListView again = menu(page(home(), 4));
        assertEquals("打开弹幕", again.getAdapter().getItem(0));
        assertEquals("FootprintFragment", opens(() -> again.performItemClick(null, 1, 1)));
    }

    @Test
    public void paging() throws Exception {
        HomeActivity home = home();
        View hp = page(home, 0);
        // Waits for the first ten feed rows and an answered request, so the later load-more starts
        // from a settled page.
        waitFor(() -> count(hp, R.id.recyclerview) == 10 && answered());
        failWhileServerDown(() -> pull(hp, true)); // a failed load-more is asked again
        // serveFrom(null) brings the server back, and the following load-more takes the feed from
        // 10 to 12 rows.
        serveFrom(null);
        pull(hp, true);
        waitFor(() -> count(hp, R.id.recyclerview) == 12);
        // With the data as served, the feed test above expects 19 video rows; once every empty
        // video_url is filled the first page has 20, load-more brings it to 28, and a refresh
        // brings it back to 20.
        serveWith("\"video_url\":\"\"", "\"video_url\":\"video/0.mp4\"");
        View video = page(home, 4);
        waitFor(() -> count(video, R.id.rv) == 20);
        pull(video, true);
        waitFor(() -> count(video, R.id.rv) == 28);
        pull(video, false);
        waitFor(() -> count(video, R.id.rv) == 20);
    }
}
