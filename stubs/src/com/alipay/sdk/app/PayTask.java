// Stand-in for the Alipay SDK (billing service): no Alipay client exists here, so every payment
// ends as not paid (6001, the code Alipay gives when the user leaves without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static final String UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    /** Takes over Alipay pay pages; like the SDK, the result arrives on a background thread. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, final H5PayCallback callback) {
        if (url == null || !(url.contains("alipay.com") || url.startsWith("alipays://"))) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(new H5PayResultModel(UNPAID, ""));
            }
        }).start();
        return true;
    }

    /** Blocking order payment (called off the main thread); answers in the SDK's result format. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + UNPAID + "};memo={unpaid};result={}";
    }
}
