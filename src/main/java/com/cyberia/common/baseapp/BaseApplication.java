package com.cyberia.common.baseapp;

import android.app.Application;
import android.content.Context;

/** The application: gives code without a context the application context. */
public class BaseApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
