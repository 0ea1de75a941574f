/*
 * Shows the pay-center H5 pages in a WebView in one of four modes, chosen by the viewType extra: 1
 * recharge, 2 task, 3 trade, 4 VIP. initView builds a start URL from the pay_server resource plus
 * the username and token, then loads it with the headers from getHeader. shouldOverrideUrlLoading
 * routes each navigation: Alipay and weixin pay links go to external apps, pay-center links reload
 * with headers, and other links load plainly. Pages call back through the JsToJava bridge, named
 * "maiyou", to open native screens, start an Alipay payment whose result returns through handler,
 * or close the activity. currentPageUrl, updated at each page start, gates the bridge methods that
 * check the host, and payUrl is kept so the start page can be reloaded.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能 : 支付跳转界面
 */
public class PayWebActivity extends BaseActivity {
    private static final String TAG = "PayWebActivity";
    /**
     * Tag on the Message that payTask's worker thread sends, and the only what value handler acts
     * on.
     */
    private static final int RQF_PAY = 1000;
    @BindView(R.id.webview)
    WebView wv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Set once in initView from the intent and defaults to 1; it picks the title, the analytics
     * event, the right button and the URL path.
     */
    private int viewType;
    //支付中心h5地址
    private String payCenterUrl = "";

    /**
     * Built once in initView and kept, so handleAliPayUrl and onEventMainThread reload exactly the
     * first page; appending to it again would repeat the query.
     */
    StringBuffer payUrl = new StringBuffer();

    //当前页面地址
    private volatile String currentPageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {

        // WebChromeClient reports progress from 0 to 100, so this max lets the value be shown
        // directly.
        progressBar.setMax(100);
        // Registration lets onEventMainThread receive Integer events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Read before any loading, because every start URL is built on this value and
        // isPayCenterUrl compares hosts against it.
        payCenterUrl = getResources().getString(R.string.pay_server);

        initWebView();

        // A value outside 1–4 leaves the title empty and adds no path, so payUrl starts directly
        // with "username=".
        viewType = getIntent().getIntExtra("viewType", 1);
        //1充值中心(默认),2任务中心,3购买商品,4会员中心
        String title = "";
        switch (viewType) {
            case 1:
                title = getString(R.string.yychzx);
                // The recharge event also carries its own name as a key, next to the user fields
                // from Constants.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("PlatformCoinViewAppear", "PlatformCoinViewAppear");
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "PlatformCoinViewAppear", map);
                break;
            case 2:
                title = getString(R.string.yyrwzx);
                break;
            case 3:
                title = getString(R.string.yygmsp);
                break;
            case 4:
                title = getString(R.string.yyhyzx);
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "MemberCenterViewAppear", map1);
                break;

        }
        // The title's back action walks back through web history first and only finishes the
        // activity when there is none.
        showTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv.canGoBack())
                    wv.goBack();
                else
                    finish();
            }
        });
        // Only the task center gets a right button, which opens the gold coin list.
        if (viewType == 2) {
            showRightBtn(getString(R.string.yyls), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    startActivity(GoldCoinsListActivity.class);

                }
            });
        }
        // The member's name is read with no null check, so DataUtil must have a stored member
        // here.
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        if (viewType == 1) {
            // The path is appended straight onto payCenterUrl, so the resource must end with a
            // slash; for example "B/" gives "B/home/recharge?username=N&token=T".
            payUrl.append(payCenterUrl + "home/recharge?");
        } else if (viewType == 2) {
            payUrl.append(payCenterUrl + "home/task?");
        } else if (viewType == 3) {
            payUrl.append(payCenterUrl + "home/trade?");
            // The trade id is the first query parameter and ends with "&" so username can follow;
            // a missing extra is concatenated as the text null.
            String tradeId = getIntent().getStringExtra("tradeId");
            payUrl.append("id="+tradeId+"&");
        } else if (viewType == 4) {
            payUrl.append(payCenterUrl + "home/vip?");
        }
        // The token is always appended last, so the log line below can cut the string at "&token="
        // and print everything before it.
        payUrl.append("username=" + memberInfo.getMember_name());
        payUrl.append("&token=" + DataUtil.getToken(mContext));
        // 日志中不输出 token
        LogUtils.loge(payUrl.substring(0, payUrl.indexOf("&token=")));
        // The token is sent both in the query and in the token header from getHeader.
        wv.loadUrl(payUrl.toString(), getHeader());
    }

    private void initWebView() {
        // Single-column layout with wide viewport and overview mode fits the H5 pages to the
        // screen width; no-cache mode fetches each page again.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        // JavaScript must be on for the bridge and for the H5 pay pages to run.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);

        // Any page loaded in this WebView can call these methods as window.maiyou, so the methods
        // that need it check currentPageUrl's host themselves.
        wv.addJavascriptInterface(new JsToJava(), "maiyou");//跟H5交互

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden from 80 on rather than at 100; for example, progress 85
                    // hides it while 40 shows it at 40.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Each page's document title replaces the mode title that initView set.
                showTitle(title);
                super.onReceivedTitle(webView, title);
            }
        });


        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The analytics event fires only on an exact match of the VIP summary address, so
                // an added query string or another scheme does not count.
                if (url.equals("http://sys.gamecenter.example/home/vip/summary.html")){
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity.this,"ClickMemberDescription",map);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at page start, so the bridge's host checks already see the page that is
                // loading.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("webview url", url);
                // A match anywhere in the URL is enough, not only in the scheme or host.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {//截取支付宝链接
                    startPayActivity(url);// 启动activity跳支付宝
                } else if (url.startsWith("weixin://wap/pay?")) {//微信拦截
                    // If the weixin app is missing, the activity closes and a toast asks the user
                    // to install it.
                    if (!DeviceUtil.isWeixinAvilible(mContext)) {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    } else {
                        startPayActivity(url);// 启动activity跳微信
                    }
                } else if (isPayCenterUrl(url)) {
                    // Only same-host pages get the headers, token included; other hosts get a
                    // plain load.
                    view.loadUrl(url, getHeader());
                } else {
                    view.loadUrl(url);
                }
                // Always returning true means the WebView never navigates by itself; every link
                // goes through one of the branches above.
                return true;
            }
        });

    }

    private boolean isPayCenterUrl(String url) {
        if (url == null) {
            return false;
        }
        String baseHost = Uri.parse(payCenterUrl).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void startPayActivity(String url) {
        try {
            // URI_INTENT_SCHEME turns intent: and app-scheme links into an Intent; the BROWSABLE
            // category and the cleared component restrict it to activities that accept browsable
            // links.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            startActivity(intent);
            // The page closes only after the launch succeeds; a parse failure or a missing handler
            // app is logged and leaves the page open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存放网络请求头
     * content-type：内容格式
     * agent：渠道
     * device-type：设备系统 2：安卓
     * device-version：手机型号
     * device-name：手机品牌和型号
     * app-version：app版本号
     * token：令牌
     */
    private Map<String, String> getHeader() {
        // A new map is built on each call, so the token and device values are read again at the
        // time of each load.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "text/html");
        headerMap.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        headerMap.put("device-type", "2");
        headerMap.put("device-version", DeviceUtil.getPhoneModel());
        headerMap.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        headerMap.put("app-version", DeviceUtil.getVersion(mContext));
        headerMap.put("token", DataUtil.getToken(mContext));
        headerMap.put("Referer", "http://www.gamecenter.example");
        return headerMap;
    }

    /**
     * 退出登录
     */
    public void logoutUser() {
        // Stored user data is cleared before the login screen opens; the page's logout bridge call
        // reaches this method.
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    private void handleAliPayUrl(String url) {
        // payInterceptorWithUrl reports whether the SDK takes over this URL and calls back later
        // with the result code and the return URL.
        PayTask payTask = new PayTask(PayWebActivity.this);

        // 传入需要处理的url，以及是否使用wap支付loading
        boolean isIntercepted = payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(H5PayResultModel h5PayResultModel) {
                // 获取url
                final String url = h5PayResultModel.getReturnUrl();
                // 获取支付结果码
                final String resultCode = h5PayResultModel.getResultCode();
                // 判断url是否为空及支付结果码，然后进行相应处理
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is moved to the UI thread; success needs both a non-empty
                        // return URL and code "9000", and every branch finishes the activity.
                        if (!TextUtils.isEmpty(url)) {
                            if ("9000".equals(resultCode)) {
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                            } else {
                                showShortToast(getString(R.string.yyzfsb));
                                finish();
                            }
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });

        // 未被支付宝拦截时重新加载支付页
        if (!isIntercepted) {
            // If the SDK does not take the URL, the first pay page is loaded again with headers.
            wv.loadUrl(payUrl.toString(), getHeader());
        }

    }

    /**
     * WebView calls these methods on its own background thread rather than the UI thread.
     */
    public class JsToJava {
        @android.webkit.JavascriptInterface
        public void openUrl(String openUrl) {
            // Hands any URL string to the system VIEW action, with no host check.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(openUrl);
            intent.setData(content_url);
            startActivity(intent);
        }

        @android.webkit.JavascriptInterface
        public void showToast(String msg) {
            showLongToast(msg);
        }

        @android.webkit.JavascriptInterface
        public String getClientToken(String account, String password) {
            // Returns null unless the current page is on the pay-center host.
            if (!isPayCenterUrl(currentPageUrl)) {
                return null;
            }
            // The token is the MD5 of the account, today's date in dateFormatYMD3 and a fixed
            // salt, so it changes when the date changes.
            String date = TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis());
            String token = Md5Security.getMD5(account + date + "YOUR_API_SALT");
            return token;
        }

        @android.webkit.JavascriptInterface
        public void payresult(String result) {
        }

        @android.webkit.JavascriptInterface
        public void closeView() {
            finish();
        }

        @android.webkit.JavascriptInterface
        public void logout() {
            PayWebActivity.this.logoutUser();
        }

        @JavascriptInterface
        public void skipAPPView(String app_class_path) {
            if (!isPayCenterUrl(currentPageUrl)) {
                return;
            }
            try {
                //已绑定手机号时直接打开绑定界面，其余按类名启动
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                    if (app_class_path.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                        startActivity(BindPhoneActivity.class);
                        return;
                    }
                }
                // The name must be fully qualified; a class that is not an Activity is ignored,
                // and an unknown name is logged.
                Class<?> aClass = Class.forName(app_class_path);
                if (!android.app.Activity.class.isAssignableFrom(aClass)) {
                    return;
                }
                Intent intent = new Intent(mContext, aClass);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void skipNativeView(String code, String param) {
            // Unknown codes do nothing; several branches close this page before opening the target
            // screen or posting an event.
            switch (code) {
                case "avatar":
                    startActivity(AccountSafeActivity.class);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "designationUI":
                    switch (param) {
                        case "new":
                            finish();
                            HomeRankActivity.startAction(mContext, false,0);
                            break;
                        case "ranking":
                            finish();
                            HomeRankActivity.startAction(mContext, true,0);
                            break;
                        case "game":
                            finish();
                            GameCenterActivity.startAction(mContext, false);
                            break;
                        case "trade":
                            finish();
                            // trade, discount and h5 all post the same EventBus value 5 for
                            // another subscriber to act on.
                            EventBus.getDefault().post(5);
                            break;
                        case "discount":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "h5":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "openService":
                            finish();
                            HomeKFActivity.startAction(PayWebActivity.this);
                            break;
                        default:
                            break;
                    }
                    break;
                case "game":
                    GameDetailActivity.startAction(mContext, param, "");
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "menuCenter":
                    finish();
                    // menuCenter closes the page and posts 4 on EventBus.
                    EventBus.getDefault().post(4);
                    break;
            }
        }

        @JavascriptInterface
        public void alipayapp(String payInfo) {
            // Starts the native Alipay payment only if the app is installed; otherwise it shows a
            // toast.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(payInfo);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }
    }

    /**
     * 调用支付任务
     *
     * @param payInfo 支付信息
     */
    private void payTask(final String payInfo) {

        // PayTask.pay blocks until the payment ends, so it runs on a new thread and its result
        // returns through handler.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity.this);
                // false asks the SDK not to show its own loading view.
                String result = alipay.pay(payInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The StatService calls in onResume and onPause are kept paired so each visit is timed.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can show
     * toasts and finish.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RQF_PAY) {
                String payResult = (String) msg.obj;
                if (payResult != null) {
                    String resultInfo = payResult;
                    String[] split = resultInfo.split(";");
                    // The status is the text inside the braces of the first ";" part; for example,
                    // "resultStatus={9000};memo={};result={}" gives 9000.
                    int resultStatus = Integer.parseInt(split[0].substring(split[0].indexOf("{") + 1, split[0].lastIndexOf("}")));
                    split[1].substring(split[1].indexOf("{") + 1, split[1].lastIndexOf("}"));
                    if (resultStatus == 9000) {
                        showShortToast(getString(R.string.yyzfcg));
                        finish();
                        // 支付成功
                    } else {
                        showShortToast(getString(R.string.yyzfsb));
                        finish();
                    }
                } else {
                    // A null result gets its own toast, and the page still closes.
                    showShortToast(getString(R.string.yywfpb));
                    finish();
                }
            }
        }

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the page in the given mode with no trade id, for modes 1, 2 and 4.
     */
    public static void startAction(Context context, int viewType) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", viewType);
        context.startActivity(intent);
    }

    /**
     * The trade id is read only when viewType is 3.
     */
    public static void startAction(Context context, int viewType, String tradeId) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    // 收到 1000 事件时重新加载支付页
    public void onEventMainThread(Integer resultType) {
        // Event 1000 reloads the first pay page with fresh headers; other Integer values are
        // ignored here.
        if (resultType == 1000) {
            wv.loadUrl(payUrl.toString(), getHeader());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Loading is stopped and a blank page shown before destroy; clearing wv stops later code
        // here from reusing the destroyed view.
        if (wv != null) {
            wv.stopLoading();
            wv.loadUrl("about:blank");
            wv.destroy();
            wv = null;
        }
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes back through web history first and closes the page only when there is
        // no history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();//返回上个页面
                return true;
            } else {
                this.finish();//退出H5界面
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
