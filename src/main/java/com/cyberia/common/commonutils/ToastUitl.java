/*
 * Shows a short toast through the application context, so callers need no Context.
 */
package com.cyberia.common.commonutils;

import android.widget.Toast;

import com.cyberia.common.baseapp.BaseApplication;

public class ToastUitl {

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
