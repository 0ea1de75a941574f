package com.cyberia.game.util;

import android.content.Context;

import com.cyberia.common.baseapp.BaseApplication;

import java.io.File;

/**
 * Download folders in the app's own files area; each path ends with a separator.
 */
public class Configuration {

    /** Game apks downloaded by OkDownload. */
    public static String getInstallGamePath() {
        return dir("games");
    }

    /** The app's own update apk. */
    public static String getInstallDirectoryPath() {
        return dir("update");
    }

    private static String dir(String name) {
        Context context = BaseApplication.getAppContext();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
