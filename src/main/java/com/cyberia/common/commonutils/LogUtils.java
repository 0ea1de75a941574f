/*
 * Writes error-level log lines, all under one fixed tag.
 */
package com.cyberia.common.commonutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "cyberia";

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }
}
