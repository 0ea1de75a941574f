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
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Runs each test against the stand-in server where the app's base_url points, with the real TabHost. */
@RunWith(AppTestBase.Runner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class,
        RealTabHostShadow.RealTabActivityShadow.class, RealTabHostShadow.NoSdkSandboxShadow.class},
        instrumentedPackages = "com.cyberia.game.ui.main.activity") // where MainActivity calls System.exit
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

    /** Robolectric, with System.exit(status) throwing SecurityException("exit " + status) instead of ending the JVM. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            List<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new ExitInterceptor());
            return all;
        }
    }

    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef(System.class, "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return new Function<Object, Object>() {
                @Override
                public Object call(Class<?> theClass, Object value, Object[] params) {
                    exit((Integer) params[0]);
                    return null;
                }
            };
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", type);
        }

        public static void exit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    /** The running stand-in server. */
    public static StubServer server() {
        return server;
    }

    /** Restarts the stand-in server on a copy of its data with each from replaced by to. */
    public static void serveWith(String from, String to) throws IOException {
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)
                .replace(from, to).getBytes(StandardCharsets.UTF_8));
        serveFrom(data.toString());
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

    /** True when none of the app's requests is still on its way (a list shows whichever answer lands last). */
    public static boolean answered() {
        OkHttpClient client = ReflectionHelpers.getField(DataRequestUtil.getInstance(RuntimeEnvironment.getApplication()), "client");
        return client.dispatcher().runningCallsCount() == 0;
    }

    /** Stops the stand-in server, sends request and lets its failure reach the main thread. */
    public static void failWhileServerDown(Runnable request) {
        stopServer();
        request.run();
        waitFor(AppTestBase::answered);
        ShadowLooper.idleMainLooper();
    }

    /** Lets background answers reach the main thread until the condition holds (at most 30 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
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
