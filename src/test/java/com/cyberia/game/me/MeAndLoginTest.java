/*
 * Drives the member page (MenuFourActivity) and LoginActivity through Robolectric against the
 * StubServer that AppTestBase restarts before each test, using the seeded accounts player1 and
 * player2. Each test either logs in directly with login() or reaches LoginActivity from the page's
 * account row and types the credentials. It then waits with waitFor for the background answer
 * before checking texts, visibilities, toasts and started intents. The public static helpers text,
 * opened and install are shared with PayWebTest through a static import.
 */
package com.cyberia.game.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.*;
import com.cyberia.game.ui.manager.activity.*;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;


import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

public class MeAndLoginTest extends AppTestBase {

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next intent the activity started, so each call consumes one. When c is null the
     * intent is returned unchecked and may be null, which lets callers test that a click started
     * nothing. When c is given and nothing was started, the call fails with a
     * NullPointerException.
     */
    public static Intent opened(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (c != null) assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Registers a package with Robolectric's package manager, so code that looks the package up by
     * name finds it installed; only the package name is set.
     */
    public static void install(Activity a, String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(a.getPackageManager()).installPackage(p);
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * returned page has already run its start-up code.
     */
    private static ActivityController<MenuFourActivity> me() {
        return Robolectric.buildActivity(MenuFourActivity.class).setup();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Idling the main looper runs the work the click posted, including the debounced listener's
     * re-enable, before the next started intent is popped.
     */
    private static Intent click(Activity a, int id, Class<?> opens) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return opened(a, opens);
    }

    /**
     * Opens LoginActivity the way a user does: from the account row of a fresh page, with the very
     * intent that click started. It then fills in both fields and taps the button. The answer
     * arrives later, so callers wait for it.
     */
    private static LoginActivity tryLogin(String name, String password) {
        Intent i = click(me().get(), R.id.account_parent, LoginActivity.class);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
        ((TextView) a.findViewById(R.id.login_name)).setText(name);
        ((TextView) a.findViewById(R.id.login_password)).setText(password);
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    @Test
    public void loginStoresMemberAndCloses() {
        LoginActivity a = tryLogin("player1", "pass1234");
        // The activity finishes only after the login answer reaches the main thread, so this wait
        // also covers storing the member.
        waitFor(a::isFinishing);
        assertTrue(DataUtil.isLogin(a));
        assertEquals("10001小明", DataUtil.getUserId(a) + DataUtil.getMemberInfo(a).getNick_name());
    }

    @Test
    public void loginRefused() {
        LoginActivity a = tryLogin("player1", "wrong");
        // A refused login shows up only as the toast with the server's message, so the test waits
        // for that toast and then checks that the screen stayed open and nothing was stored.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing() || DataUtil.isLogin(a));
    }

    @Test
    public void pageShowsMember() {
        login("player1", "pass1234");
        ActivityController<MenuFourActivity> c = me();
        MenuFourActivity a = c.get();
        // The stored month-card flag and the unread badge are each set from a background answer,
        // so both must be present before any text is read.
        waitFor(() -> DataUtil.getMonthcard(a) && shown(a, R.id.message_unread_text));
        // The pause/resume cycle reruns the page's resume-time work with the member data now
        // stored, before the texts are compared.
        c.pause().resume();
        // want[i] is the expected text of ids[i]; the two arrays must keep the same length and
        // order.
        String[] want = {"3", "小明", "已签到", "4", "128.5", "3200", "立即续费", "开通会员，每日领福利"};
        int[] ids = {R.id.message_unread_text, R.id.nick_name_text, R.id.tv_zqgz, R.id.play, R.id.ptb_text, R.id.jb_text, R.id.vip_icon, R.id.tv_hy_tetle};
        for (int i = 0; i < ids.length; i++) assertEquals(want[i], text(a, ids[i]));
        assertTrue(text(a, R.id.tv_phone_text).endsWith("13800000001") && text(a, R.id.user_name_text).endsWith("player1"));
        assertTrue(shown(a, R.id.hg_icon) && shown(a, R.id.tv_yueka) && shown(a, R.id.rl_play));
    }

    @Test
    public void emptyVoucherCountShowsThePage() throws Exception {
        // Restarts the server on a copy of its data where player1's voucher count is an empty
        // string, and checks that the page still shows the coin text.
        serveWith("\"available_voucher\":\"4\"", "\"available_voucher\":\"\"");
        login("player1", "pass1234");
        assertEquals("3200", text(me().get(), R.id.jb_text));
    }

    @Test
    public void clickTargetsOpenTheirScreens() {
        login("player1", "pass1234");
        MenuFourActivity a = me().get();
        // The web targets are built on pay_server, so the expected urls are built from the same
        // resource.
        String pay = a.getString(R.string.pay_server);
        click(a, R.id.ll_xhhs, TrumpetRecyclingActivity.class);
        assertEquals(pay + "home/monthCard/", click(a, R.id.tv_yueka, AdWebViewActivity.class).getStringExtra("url"));
        Intent doc = click(a, R.id.tvMessagea, AdWebViewActivity.class);
        assertEquals(pay + "userAgreement 用户协议", doc.getStringExtra("url") + " " + doc.getStringExtra("title"));
        // The click is repeated inside waitFor until it starts nothing and the yybjwazqq toast
        // appears; each attempt pops one started intent.
        waitFor(() -> click(a, R.id.qq_qun_parent, null) == null && a.getString(R.string.yybjwazqq).equals(ShadowToast.getTextOfLatestToast()));
        // Once the package is installed, the same click starts an intent whose data uri carries
        // the app's join scheme.
        install(a, "com.tencent.mobileqq");
        assertTrue(click(a, R.id.qq_qun_parent, null).getDataString().startsWith("mqqopensdkapi://"));
        assertFalse(shown(a, R.id.test_h5_text) || shown(a, R.id.test_gm_text) || shown(a, R.id.isMy_box));
    }

    @Test
    public void loggedOutGate() {
        // No login() here, so the page shows its logged-out state.
        MenuFourActivity a = me().get();
        // Joins three texts in one assertion: the yynologin string, a zero coin count and the
        // label of the vip button.
        assertEquals(a.getString(R.string.yynologin) + "0立即开通", text(a, R.id.nick_name_text) + text(a, R.id.jb_text) + text(a, R.id.vip_icon));
        assertFalse(shown(a, R.id.user_name_text) || shown(a, R.id.ll_tv_phone) || shown(a, R.id.rl_play));
        // A logged-out tap on each of these targets must open LoginActivity; click fails on the
        // first target that starts something else or nothing.
        for (int id : new int[] {R.id.account_safe_parent, R.id.cangcang_center, R.id.hdmx_parent, R.id.ll_daijin, R.id.ll_tousu, R.id.ll_xhhs, R.id.ll_qiandao,
                R.id.ll_yaoqing, R.id.my_gift_parent, R.id.my_ptb_parent, R.id.my_msg_parent, R.id.my_flsq_parent, R.id.tv_vip_center, R.id.tv_yueka}) {
            click(a, id, LoginActivity.class);
        }
        // The activity center and the service page open even when logged out, and the service
        // page's WebViewActivity gets type 3.
        click(a, R.id.ll_activity, ActivityCenterActivity.class);
        assertEquals(3, click(a, R.id.my_service_parent, WebViewActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void memberFieldBranchesAndUnreadZero() {
        login("player1", "pass1234");
        ActivityController<MenuFourActivity> c = me();
        MenuFourActivity a = c.get();
        waitFor(() -> shown(a, R.id.message_unread_text));
        // Clearing the data and then logging in as player2 changes the stored member under the
        // same page. The two resumes make the page reread it, first with nothing stored and then
        // with player2.
        DataUtil.clearData(a);
        c.pause().resume();
        login("player2", "secret99");
        c.pause().resume();
        // player2 has no unread messages, so the badge has to disappear.
        waitFor(() -> !shown(a, R.id.message_unread_text));
        // Covers the other branch of each field: a different sign-in text, zero coins and balance,
        // the not-yet-member vip label, and the yyshjzwbd string in place of a phone number.
        assertEquals("阿花签到00立即开通" + a.getString(R.string.yyshjzwbd), text(a, R.id.nick_name_text) + text(a, R.id.tv_zqgz)
                + text(a, R.id.jb_text) + text(a, R.id.ptb_text) + text(a, R.id.vip_icon) + text(a, R.id.tv_phone_text));
        assertFalse(shown(a, R.id.rl_play) || shown(a, R.id.hg_icon));
        // For a member without a phone, ll_xhhs opens BindPhoneActivity with the gyqrshssj toast
        // instead of TrumpetRecyclingActivity.
        click(a, R.id.ll_xhhs, BindPhoneActivity.class);
        assertEquals(a.getString(R.string.gyqrshssj), ShadowToast.getTextOfLatestToast());
    }
}
