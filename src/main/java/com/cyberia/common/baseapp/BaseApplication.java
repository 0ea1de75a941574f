/*
 * Keeps the application context in a static field for code that has no context of its own. It also
 * registers a load-more footer factory once, when the class loads.
 */
package com.cyberia.common.baseapp;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * The application: gives code without a context the application context, and gives every
 * refresh layout its load-more footer.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    static {
        // The static block runs before onCreate, so the factory is in place before any refresh
        // layout is built; each layout gets its own new ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
