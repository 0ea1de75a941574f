/*
 * Robolectric tests of the main tab host: bottom buttons and integer EventBus events choose the
 * tab, the games pager page, the menu colour and a pop-up, while back presses show a toast and
 * then exit. Other tests follow the update dialog from the version check through the download to
 * the installer intent, and check its failure toasts, and the earn tab's login gate. start() sets
 * the main field, and every helper reads from it, so each test builds the activity before using
 * them.
 */
package com.cyberia.game.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

public class MainActivityJobsTest extends AppTestBase {
    private MainActivity main;

    private void start() { main = Robolectric.buildActivity(MainActivity.class).setup().get(); }

    private void tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The event is posted as a boxed Integer, and idling lets any work its handler posts run
     * before the test reads the result.
     */
    private void post(int event) {
        EventBus.getDefault().post(event);
        ShadowLooper.idleMainLooper();
    }

    private String tab() { return main.getTabHost().getCurrentTabTag(); }

    /**
     * Reads the resource id the ImageView's drawable was created from, which shows the icon swap
     * for the selected state.
     */
    private int icon(int id) { return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId(); }

    private int menuColor() { return ((ColorDrawable) main.findViewById(R.id.menu_parent).getBackground()).getColor(); }

    private ShadowActivity act() { return shadowOf((Activity) main); }

    /**
     * Takes the next started intent off the queue; the short class name stays relative to the
     * package, as in ".ui.user.activity.LoginActivity".
     */
    private String started() { return act().getNextStartedActivity().getComponent().getShortClassName(); }

    /**
     * Posts the event, then reads the current page of the pager inside the "游戏" tab's activity.
     */
    private int page(int event) {
        post(event);
        return ((ViewPager) main.getLocalActivityManager().getActivity("游戏").findViewById(R.id.viewPage)).getCurrentItem();
    }

    /**
     * Clicks the first child of the first child of the latest dialog's content view, which depends
     * on the pop-up's layout.
     */
    private void tapPopUp(int event) {
        post(event);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
    }

    /**
     * With an expected toast, looper time moves 3 s ahead so the press counts as a first press;
     * with null, the press comes straight after the previous one, and the test expects an exit
     * before the toast check runs.
     */
    private void back(String toast) {
        if (toast != null) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3)); // over 2 s since any earlier press
        }
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits for the update dialog's confirm button, and clears the active network first when
     * network is false, so the confirm meets an offline device.
     */
    private void update(boolean network) {
        start();
        waitFor(() -> main.findViewById(R.id.ensure_btn) != null);
        if (!network) {
            shadowOf((ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        main.findViewById(R.id.ensure_btn).performClick();
    }

    private void waitToast(int text) { waitFor(() -> main.getString(text).equals(ShadowToast.getTextOfLatestToast())); }

    @Test
    public void bottomButtonsSwitchTabsAndBackTwiceLeaves() {
        start();
        // The five arrays are parallel: button, icon view, expected selected icon and tab tag for
        // each position; a login comes before the fifth one, since the earn tab needs it.
        int[] btns = {R.id.five_radio_btn, R.id.second_radio_btn, R.id.four_radio_btn, R.id.first_radio_btn, R.id.three_radio_btn};
        int[] imgs = {R.id.five_radio_img, R.id.second_radio_img, R.id.four_radio_img, R.id.first_radio_img, R.id.three_radio_img};
        int[] icons = {R.mipmap.mys_icon, R.mipmap.games_icon, R.mipmap.kefus_icon, R.mipmap.homes_icon, R.mipmap.zhaunjs};
        String[] tags = {"我的", "游戏", "客服", "首页", "赚金"};
        for (int i = 0; i < 5; i++) {
            if (i == 4) {
                login("player1", "pass1234");
            }
            tap(btns[i]);
            assertEquals(tags[i], tab());
            assertEquals(icons[i], icon(imgs[i]));
        }
        // Going back to the first tab shows the unselected games icon, a white menu and the
        // color_28 label colour.
        tap(R.id.first_radio_btn);
        assertEquals(R.mipmap.gamen_icon, icon(R.id.second_radio_img));
        assertEquals(main.getColor(R.color.white), menuColor());
        assertEquals(main.getColor(R.color.color_28), ((TextView) main.findViewById(R.id.second_radio_text)).getCurrentTextColor());
        back(main.getString(R.string.yyzatccx));
        // The second back press comes within the toast window and ends in a SecurityException with
        // the message "exit 0", which is then checked, and the activity is finishing.
        try {
            back(null);
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void eventsSwitchTabsShowPopUpAndRecordTask() {
        start();
        assertEquals(1, page(7));
        assertEquals("游戏", tab());
        tapPopUp(8);
        assertEquals(".ui.user.activity.LoginActivity", started());
        login("player1", "pass1234");
        post(4);
        waitFor(() -> server().tasks().contains("10001 browseMenuCenter"));
    }

    @Test
    public void gamesTabFirstShowsTheServersTypesInThePopup() {
        start();
        tap(R.id.second_radio_btn);
        // The games tab's type pop-up is checked only after the GM flag is stored as true.
        waitFor(() -> DataUtil.getIsOpenGm(main));
        Activity games = main.getLocalActivityManager().getActivity("游戏");
        games.findViewById(R.id.ll_selgame).performClick();
        assertEquals(View.VISIBLE, games.findViewById(R.id.ll_gm).getVisibility());
    }

    @Test
    public void updateDialogDownloadsThePackageAndStartsTheInstaller() {
        update(true);
        assertEquals("1. 新增视频页\n2. 修复已知问题", ((TextView) main.findViewById(R.id.content_text)).getText().toString());
        TextView percent = main.findViewById(R.id.progress_precent);
        waitFor(() -> act().peekNextStartedActivity() != null);
        Intent installer = act().getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(4288, new File(installer.getData().getPath()).length());
        assertEquals("100%", percent.getText().toString());
    }

    @Test
    public void aResumeKeepsTheShownUpdateDialogAndItsProgress() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        waitFor(() -> main.findViewById(R.id.ensure_btn) != null);
        // The resume asks for the version again, so the test waits for that answer and idles
        // before the views of the shown dialog are looked up and used.
        c.pause().resume(); // asks for the version again
        waitFor(AppTestBase::answered);
        ShadowLooper.idleMainLooper();
        TextView percent = main.findViewById(R.id.progress_precent);
        main.findViewById(R.id.ensure_btn).performClick();
        waitFor(() -> act().peekNextStartedActivity() != null);
        assertEquals("100%", percent.getText().toString());
    }

    @Test
    public void earnNeedsLoginAndReloadsAfterLogout() {
        start();
        tap(R.id.three_radio_btn);
        assertEquals(".ui.user.activity.LoginActivity", started());
        assertEquals("首页", tab());
        back(main.getString(R.string.yyzatccx));
        login("player1", "pass1234");
        tap(R.id.three_radio_btn);
        assertEquals("赚金", tab());
        EventBus.getDefault().post("退出登录");
        login("player2", "secret99");
        tap(R.id.first_radio_btn);
        tap(R.id.three_radio_btn);
        WebView web = main.getLocalActivityManager().getActivity("赚金").findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("username=player2"));
    }

    @Test
    public void integerEventsPickTabPageMenuAndPopUp() {
        start();
        // Parallel arrays: each integer event must leave the tab that has the same index in tags.
        int[] events = {3, 5, 6, 13, 15, 101};
        String[] tags = {"游戏", "赚金", "游戏", "游戏", "赚金", "首页"};
        for (int i = 0; i < events.length; i++) {
            post(events[i]);
            assertEquals(tags[i], tab());
        }
        assertEquals(2, page(12));
        assertEquals(0, page(14));
        // Event 102 switches to "首页", turns the menu color_28 and shows the gameb games icon.
        post(102);
        assertEquals("首页", tab());
        assertEquals(main.getColor(R.color.color_28), menuColor());
        assertEquals(R.mipmap.gameb_icon, icon(R.id.second_radio_img));
        login("player1", "pass1234");
        tapPopUp(11);
        assertEquals(".ui.manager.activity.TaskWebActivity", started());
        tapPopUp(8);
        assertEquals("赚金", tab());
        // Once sp_key_is_activity is true, the same pop-up event 11 opens the advert web screen
        // instead of the task screen.
        SPUtils.setSharedBooleanData(main, "sp_key_is_activity", true);
        tapPopUp(11);
        assertEquals(".ui.manager.activity.AdWebViewActivity", started());
    }

    @Test
    public void noUpdateDialogWhenServerVersionIsNotAbove() {
        // With the installed versionCode raised to 2, the version answer arrives but no update
        // dialog opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.cyberia.game").versionCode = 2;
        start();
        boolean[] answered = {false};
        DataRequestUtil.getInstance(main).updateApp(v -> answered[0] = true);
        waitFor(() -> answered[0]);
        assertNull(main.findViewById(R.id.ensure_btn));
    }

    @Test
    public void updateFailuresShowTheirToasts() throws Exception {
        // Pointing the download at a missing file gives the download-failed toast, and the dialog
        // stays up, so a second confirm shows another toast.
        serveWith("download/app.apk", "download/none.apk");
        update(true);
        waitToast(R.string.yyxzsbcxxz);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ensure_btn).getVisibility());
        int toasts = ShadowToast.shownToastCount();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.ensure_btn).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // An empty download URL gives its own toast, and with no active network the confirm shows
        // the no-network toast.
        serveWith("download/app.apk", "");
        update(true);
        waitToast(R.string.yyxzljbnwk);
        update(false);
        waitToast(R.string.no_net);
    }
}
