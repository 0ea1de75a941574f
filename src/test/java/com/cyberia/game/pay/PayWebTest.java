/*
 * Exercises PayWebActivity and the app's other web screens through Robolectric's ShadowWebView,
 * which records loaded urls, extra headers, history and the JavaScript interface named maiyou. A
 * MenuFourActivity is the host for starting screens, and open() builds the activity the host last
 * started from its intent. Tests check the url and title chosen for each view type, the token and
 * device-type headers, and back navigation through web history. They also call the bridge methods
 * a page's script uses and check how those methods behave when the loaded page is not on
 * pay_server.
 */
package com.cyberia.game.pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.cyberia.game.me.MeAndLoginTest.*;

import android.app.Activity;
import android.webkit.WebView;

import com.cyberia.game.R;
import com.cyberia.game.AppTestBase;
import com.cyberia.game.ui.main.activity.*;
import com.cyberia.game.ui.manager.activity.*;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.net.HttpURLConnection;
import java.net.URL;

import de.greenrobot.event.EventBus;

public class PayWebTest extends AppTestBase {
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // setupActivity gives a resumed host, whose started intents feed open().
        host = Robolectric.setupActivity(MenuFourActivity.class);
    }

    /**
     * Pops the host's next started intent, so each open must follow exactly one start made on
     * host.
     */
    private <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview));
    }

    private PayWebActivity pay(int type) {
        login("player1", "pass1234");
        PayWebActivity.startAction(host, type, "77");
        return open(PayWebActivity.class);
    }

    /**
     * Builds the url PayWebActivity should load: pay_server, then the path ending in ? or &, then
     * username and the stored token. It must therefore be called after login.
     */
    private String page(String path) {
        return host.getString(R.string.pay_server) + path + "username=player1&token=" + DataUtil.getToken(host);
    }

    private static PayWebActivity.JsToJava js(Activity a) {
        return (PayWebActivity.JsToJava) web(a).getJavascriptInterface("maiyou");
    }

    /** Calls the bridge as a page's script does: its strings reach String parameters, Object ones get null. */
    private static void script(Activity a, String name, String... args) throws Exception {
        // Every public method with this name is invoked, each with the args matched by position.
        for (java.lang.reflect.Method m : PayWebActivity.JsToJava.class.getMethods()) {
            if (m.getName().equals(name)) {
                Object[] v = new Object[args.length];
                for (int i = 0; i < args.length; i++) v[i] = m.getParameterTypes()[i] == String.class ? args[i] : null;
                m.invoke(js(a), v);
            }
        }
    }

    @Test
    public void taskCentreLoadsWithHeadersAndGoesBack() {
        PayWebActivity a = pay(2);
        // Type 2 is the task centre, whose right title button opens GoldCoinsListActivity.
        a.findViewById(R.id.title_right).performClick();
        opened(a, GoldCoinsListActivity.class);
        web(a).pushEntryToHistory(page("home/task?"));
        web(a).pushEntryToHistory(page("home/vip?"));
        // With two history entries, the first back press goes back inside the WebView and leaves
        // the activity open. The second has nothing to go back to and finishes it.
        a.findViewById(R.id.title_back).performClick();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.title_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bridgeAndReload() throws Exception {
        PayWebActivity a = pay(1);
        js(a).showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // Starting a pay_server page records it as current; the bridge then acts on calls, while
        // payCentreHostCheck covers a foreign url.
        web(a).getWebViewClient().onPageStarted(null, page("home/x?"), null);
        js(a).skipAPPView(SettingActivity.class.getName());
        opened(a, SettingActivity.class);
        // For a pay_server page, getClientToken answers a 32-character string.
        assertEquals(32, js(a).getClientToken("player1", "pass1234").length());
        ((WebView) a.findViewById(R.id.webview)).loadUrl("about:blank");
        // about:blank was loaded just before, so the recharge url seen afterwards comes from this
        // event and not from the first load.
        EventBus.getDefault().post(1000);
        assertEquals(page("home/recharge?"), web(a).getLastLoadedUrl());
        // designationUI with ranking finishes this screen and opens HomeRankActivity.
        script(a, "skipNativeView", "designationUI", "ranking");
        assertTrue(a.isFinishing());
        opened(a, HomeRankActivity.class);
        script(a, "skipNativeView", "game", "103");
        assertEquals("103", opened(a, GameDetailActivity.class).getStringExtra("gameId"));
        // logout clears the login and starts LoginActivity.
        js(a).logout();
        assertFalse(DataUtil.isLogin(a));
        opened(a, LoginActivity.class);
    }

    @Test
    public void urlTitleAndHeadersPerViewType() throws Exception {
        String[] paths = {"home/recharge?", "home/task?", "home/trade?id=77&", "home/vip?"};
        int[] titles = {R.string.yychzx, R.string.yyrwzx, R.string.yygmsp, R.string.yyhyzx};
        // For view types 1 to 4, titles[t - 1] and paths[t - 1] give the expected title and url.
        // For example, type 3 loads home/trade?id=77& with the 77 that pay() passes.
        for (int t = 1; t <= 4; t++) {
            PayWebActivity a = pay(t);
            assertEquals(a.getString(titles[t - 1]), text(a, R.id.title_name));
            assertEquals(page(paths[t - 1]), web(a).getLastLoadedUrl());
            // Each loaded url is also fetched from the stub server and must answer 200. The
            // headers must carry the stored token and device-type 2.
            assertEquals(200, ((HttpURLConnection) new URL(web(a).getLastLoadedUrl()).openConnection()).getResponseCode());
            assertEquals(DataUtil.getToken(a) + "2", web(a).getLastAdditionalHttpHeaders().get("token") + web(a).getLastAdditionalHttpHeaders().get("device-type"));
        }
    }

    @Test
    public void payCentreHostCheck() {
        PayWebActivity a = pay(1);
        ShadowWebView w = web(a);
        // With a page outside pay_server, skipAPPView starts nothing and getClientToken returns
        // null.
        w.getWebViewClient().onPageStarted(null, "http://localhost/x", null);
        js(a).skipAPPView(SettingActivity.class.getName());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(js(a).getClientToken("player1", "pass1234"));
        WebView v = a.findViewById(R.id.webview);
        // shouldOverrideUrlLoading adds the token header for a pay_server url; for the localhost
        // url the last headers are absent or empty.
        w.getWebViewClient().shouldOverrideUrlLoading(v, page("home/y?"));
        assertEquals(DataUtil.getToken(a), w.getLastAdditionalHttpHeaders().get("token"));
        w.getWebViewClient().shouldOverrideUrlLoading(v, "http://localhost/y");
        assertTrue(w.getLastAdditionalHttpHeaders() == null || w.getLastAdditionalHttpHeaders().isEmpty());
    }

    @Test
    public void alipayAnswersUnpaid() {
        PayWebActivity a = pay(1);
        // Without the payment app's package installed, the call only shows the yyqxazali toast.
        js(a).alipayapp("order");
        assertEquals(a.getString(R.string.yyqxazali), ShadowToast.getTextOfLatestToast());
        // Once it is installed, the payment comes back unpaid: the screen finishes with the yyzfsb
        // toast.
        install(a, "com.eg.android.AlipayGphone");
        js(a).alipayapp("order");
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.yyzfsb), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webScreensLoadTheirPages() {
        login("player1", "pass1234");
        // Expected urls are built from pay_server or DataRequestUtil.baseUrl(). The task and kefu
        // screens need no extras and are set up directly, while the others go through their
        // startAction and open().
        String pay = host.getString(R.string.pay_server), base = DataRequestUtil.baseUrl();
        assertEquals(page("home/task?"), web(Robolectric.setupActivity(TaskWebActivity.class)).getLastLoadedUrl());
        assertEquals(pay + "kefu", web(Robolectric.setupActivity(KefuWebViewActivity.class)).getLastLoadedUrl());
        WebViewActivity.startAction(host, 2);
        assertEquals(pay + "invite", web(open(WebViewActivity.class)).getLastLoadedUrl());
        AdWebViewActivity.startAction(host, "web/act");
        assertEquals(base + "web/act", web(open(AdWebViewActivity.class)).getLastLoadedUrl());
        H5GameWebActivity.startAction(host, base + "web/h5/103", "103", "1");
        H5GameWebActivity h5 = open(H5GameWebActivity.class);
        assertEquals(0, h5.getRequestedOrientation()); // landscape
        assertEquals(base + "web/h5/103", web(h5).getLastLoadedUrl());
    }
}
