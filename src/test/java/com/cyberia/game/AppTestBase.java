package com.cyberia.game;

import android.net.Uri;

import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Objects;
import java.util.function.BooleanSupplier;

/** Runs each test against the stand-in server where the app's base_url points, with the real TabHost. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class,
        RealTabHostShadow.RealTabActivityShadow.class, RealTabHostShadow.NoSdkSandboxShadow.class})
public abstract class AppTestBase {
    private static StubServer server;
    private static String serving;

    @Before
    public void pointAtServer() throws Exception {
        serveFrom(null);
        // singletons would keep the previous test's application (and its login) and subscribers
        ReflectionHelpers.setStaticField(DataRequestUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // a click whose re-enabling post never ran would swallow this test's first click
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** (Re)starts the stand-in server where base_url and pay_server point, answering from dataFile (null: its own data). */
    public static void serveFrom(String dataFile) throws IOException {
        if (server != null && Objects.equals(dataFile, serving)) {
            return;
        }
        stopServer();
        if (dataFile != null) {
            System.setProperty("stub.data", dataFile);
        }
        try {
            server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        } finally {
            System.clearProperty("stub.data");
        }
        serving = dataFile;
    }

    /** Stops the stand-in server, so that the app's calls find nothing there (the next test starts it again). */
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Lets background answers reach the main thread until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's own login call and waits for the stored member. */
    public static void login(String name, String password) {
        final String[] result = {null};
        DataRequestUtil.getInstance(RuntimeEnvironment.getApplication()).login(name, password,
                new ResultCallBack<MemberInfo>() {
                    @Override
                    public void onSuccess(MemberInfo data) {
                        result[0] = "ok";
                    }

                    @Override
                    public void onFail(String msg) {
                        result[0] = msg;
                    }
                });
        waitFor(() -> result[0] != null);
        if (!"ok".equals(result[0])) {
            throw new AssertionError("login refused: " + result[0]);
        }
    }
}
