/*
 * Hosts a five-tab bottom menu on a TabHost. Each tab runs its own activity, and a custom bar's
 * icons, text colours and background are kept in step with the selected tab. Tabs change when a
 * bar button is clicked or when integer events arrive on the EventBus; those events can also open
 * promotional dialogs or re-post string events for the tab activities. On every resume the
 * server's version code is fetched, and if it is newer an update dialog offers an APK download,
 * which is handed to the installer when it finishes. The dialog's views are kept in fields that
 * the download callbacks write to, so a dialog must be built before any progress is reported.
 */
package com.cyberia.game.ui.main.activity;

import android.app.ActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.KefuWebViewActivity;
import com.cyberia.game.ui.manager.activity.TaskWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab container whose visible menu is the custom bar bound by ButterKnife, not the TabWidget
 * indicators.
 */
public class MainActivity extends TabActivity {
    /**
     * Set in loadIntent during onCreate; every setCurrentTabChecked call depends on it having been
     * set.
     */
    @Nullable
    TabHost tabHost;
    @BindView(R.id.first_radio_img)
    ImageView firstRadioImg;
    @BindView(R.id.first_radio_text)
    TextView firstRadioText;
    @BindView(R.id.first_radio_btn)
    LinearLayout firstRadioBtn;
    @BindView(R.id.second_radio_img)
    ImageView secondRadioImg;
    @BindView(R.id.second_radio_text)
    TextView secondRadioText;
    @BindView(R.id.second_radio_btn)
    LinearLayout secondRadioBtn;
    @BindView(R.id.three_radio_img)
    ImageView threeRadioImg;
    @BindView(R.id.three_radio_text)
    TextView threeRadioText;
    @BindView(R.id.three_radio_btn)
    LinearLayout threeRadioBtn;
    @BindView(R.id.four_radio_img)
    ImageView fourRadioImg;
    @BindView(R.id.four_radio_text)
    TextView fourRadioText;
    @BindView(R.id.four_radio_btn)
    LinearLayout fourRadioBtn;
    @BindView(R.id.five_radio_img)
    ImageView five_radio_img;
    @BindView(R.id.five_radio_text)
    TextView five_radio_text;
    @BindView(R.id.five_radio_btn)
    LinearLayout five_radio_btn;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(R.id.menu_parent)
    LinearLayout menuParent;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always finds far more than 2000 ms elapsed and shows the toast.
     */
    private long firstTime = 0;
    // 0:普通标签  100:赚金标签（返回键不退出）
    private int currentPosition = 0;
    /**
     * Remembers the home bar style chosen by events 101 and 102, so later home selections from the
     * first button or event 10 reuse it. Only the home branch of setCurrentTabChecked reads it.
     */
    boolean darkMenuMode = false;
    /**
     * Cleared by the "退出登录" string event and set back to true when the earn button opens the tab.
     * While it is false, the next earn button tap posts 1001 first.
     */
    boolean loginRefreshNeeded = true;
    Context context;
    /**
     * These views belong to whichever update dialog was built last; the download callbacks in
     * downLoadAPK read and write them.
     */
    RelativeLayout updateLayout;
    ProgressBar updateProgressBar;
    TextView progressPercentText;
    Button ensureButton;
    DialogPlus updateDialog;
    /**
     * Width of the progress bar, recorded once after its first layout pass.
     */
    int progressBarWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Registered here and unregistered in onDestroy, so events reach this activity for its
        // whole life, including while it is paused.
        EventBus.getDefault().register(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        DataRequestUtil.getInstance(context).getConfigData();
        cacheVideoList();
        initNewUI();
        // Creates the tabs. Until this runs, tabHost is null and no tab can be selected.
        loadIntent();
        // Downloads go to the game install folder, with up to five core threads, and download
        // tasks saved by the download manager are restored.
        OkDownload.getInstance().setFolder(Configuration.getInstallGamePath());
        OkDownload.getInstance().getThreadPool().setCorePoolSize(5);
        OkDownload.restore(DownloadManager.getInstance().getAll());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches page 1 with 20 items and an empty first argument, then stores the returned game list
     * in shared preferences under "sp_key_is_video".
     */
    private void cacheVideoList() {
        Pagination pagination = new Pagination(1, 20);
        DataRequestUtil.getInstance(context).allGameVideoList("", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                SPUtils.setSharedObjectData(context, "sp_key_is_video", gameInfo.getGame_list());
            }
        });
    }

    /**
     * A non-null reject content takes priority. The regular notice is shown only when
     * DataUtil.getIsActivity is false and the notice has content.
     */
    private void getNoticeInfo() {
        DataRequestUtil.getInstance(context).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo info) {
                if (info.getReject().getContent() != null) {
                    DialogUtil.showNoticeViews(context, info.getReject());
                } else if (!DataUtil.getIsActivity(MainActivity.this) && info.getNotice().getContent() != null) {
                    DialogUtil.showNoticeView(context, info.getNotice());
                }
            }
        });
    }

    private void initNewUI() {
    }

    /**
     * Adds the five tabs in bar order. Each tag string is the key later passed to
     * setCurrentTabByTag, so a tag changed here must also change in setCurrentTabChecked.
     */
    private void loadIntent() {
        tabHost = this.getTabHost();
        tabHost.addTab(tabHost
                .newTabSpec(getString(R.string.first_tab_host))
                .setIndicator(getString(R.string.first_tab_host))
                .setContent(new Intent(context, HomeActivity.class)));//首页
        tabHost.addTab(tabHost
                .newTabSpec(getString(R.string.second_tab_host))
                .setIndicator(getString(R.string.second_tab_host))
                .setContent(new Intent(context, GamePageActivity.class)));//游戏

        tabHost.addTab(tabHost
                .newTabSpec("赚金")
                .setIndicator("赚金")
                .setContent(new Intent(context, TaskWebActivity.class)));//赚金
        //客服中心
        tabHost.addTab(tabHost
                .newTabSpec("客服")
                .setIndicator("客服")
                .setContent(new Intent(context, KefuWebViewActivity.class)));//客服
        tabHost.addTab(tabHost
                .newTabSpec("我的")
                .setIndicator("我的")
                .setContent(new Intent(context, MenuFourActivity.class)));//我的
    }

    /**
     * @param homeTab      首页
     * @param gameTab      游戏
     * @param earnTab      赚金
     * @param serviceTab   客服
     * @param meTab        我的
     * @param darkHomeMenu 首页是否使用深色菜单
     */
    private void setCurrentTabChecked(boolean homeTab, boolean gameTab, boolean earnTab,
                                      boolean serviceTab, boolean meTab, boolean darkHomeMenu) {
        // 100 is set only for the earn tab. dispatchKeyEvent reads this value to decide whether
        // back may exit.
        currentPosition = earnTab ? 100 : 0;
        // Each flag is tested on its own, so if several were true the last matching branch would
        // decide the tab and icons. Every caller passes exactly one. For example, (false, true,
        // false, false, false, x) selects the game tab on a white bar with only the game icon
        // highlighted.
        if (homeTab) {
            tabHost.setCurrentTabByTag(getString(R.string.first_tab_host));
            // The dark style applies only here: the bar uses color_28, the selected label is
            // white, and the other labels turn color_99 with their dark-bar icons.
            if (darkHomeMenu) {
                menuParent.setBackgroundColor(getResources().getColor(R.color.color_28));
                firstRadioText.setTextColor(getResources().getColor(R.color.white));
                firstRadioImg.setImageResource(R.mipmap.homes_icon);
                secondRadioImg.setImageResource(R.mipmap.gameb_icon);
                threeRadioImg.setImageResource(R.mipmap.zhuanb_icon);
                fourRadioImg.setImageResource(R.mipmap.kefub_icon);
                five_radio_img.setImageResource(R.mipmap.myb_icon);
                secondRadioText.setTextColor(getResources().getColor(R.color.color_99));
                threeRadioText.setTextColor(getResources().getColor(R.color.color_99));
                fourRadioText.setTextColor(getResources().getColor(R.color.color_99));
                five_radio_text.setTextColor(getResources().getColor(R.color.color_99));
            } else {
                menuParent.setBackgroundColor(getResources().getColor(R.color.white));
                firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
                firstRadioImg.setImageResource(R.mipmap.homes_icon);
                secondRadioImg.setImageResource(R.mipmap.gamen_icon);
                threeRadioImg.setImageResource(R.mipmap.zhaunjn);
                fourRadioImg.setImageResource(R.mipmap.kefun_icon);
                five_radio_img.setImageResource(R.mipmap.myn_icon);
                secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
                threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
                fourRadioText.setTextColor(getResources().getColor(R.color.color_28));
                five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            }
        }
        // Each branch resets all five icons and labels, not just the selected one, so no highlight
        // from the previous tab is left behind.
        if (gameTab) {
            tabHost.setCurrentTabByTag(getString(R.string.second_tab_host));
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            firstRadioImg.setImageResource(R.mipmap.homen_icon);
            secondRadioImg.setImageResource(R.mipmap.games_icon);
            threeRadioImg.setImageResource(R.mipmap.zhaunjn);
            fourRadioImg.setImageResource(R.mipmap.kefun_icon);
            five_radio_img.setImageResource(R.mipmap.myn_icon);
            firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
            secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
            threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
            fourRadioText.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
        if (earnTab) {
            tabHost.setCurrentTabByTag("赚金");
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            firstRadioImg.setImageResource(R.mipmap.homen_icon);
            secondRadioImg.setImageResource(R.mipmap.gamen_icon);
            threeRadioImg.setImageResource(R.mipmap.zhaunjs);
            fourRadioImg.setImageResource(R.mipmap.kefun_icon);
            five_radio_img.setImageResource(R.mipmap.myn_icon);
            firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
            secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
            threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
            fourRadioText.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
        if (serviceTab) {
            tabHost.setCurrentTabByTag("客服");
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            firstRadioImg.setImageResource(R.mipmap.homen_icon);
            secondRadioImg.setImageResource(R.mipmap.gamen_icon);
            threeRadioImg.setImageResource(R.mipmap.zhaunjn);
            fourRadioImg.setImageResource(R.mipmap.kefus_icon);
            five_radio_img.setImageResource(R.mipmap.myn_icon);
            firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
            secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
            threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
            fourRadioText.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
        if (meTab) {
            tabHost.setCurrentTabByTag("我的");
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            firstRadioImg.setImageResource(R.mipmap.homen_icon);
            secondRadioImg.setImageResource(R.mipmap.gamen_icon);
            threeRadioImg.setImageResource(R.mipmap.zhaunjn);
            fourRadioImg.setImageResource(R.mipmap.kefun_icon);
            five_radio_img.setImageResource(R.mipmap.mys_icon);
            firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
            secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
            threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
            fourRadioText.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
    }

    /**
     * NEW_TASK lets a non-activity context start this screen; CLEAR_TOP removes any activities
     * stacked above an existing instance in the task.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the running-task list is not empty and its top activity belongs to
     * another package. An empty list returns false.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return !tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only to the first key-down of back (repeat count 0), so holding the key counts as
        // one press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // On the earn tab the press is swallowed: super is not called, so the default back
            // handling never runs.
            if (currentPosition == 100) {
                return false;
            }
            // Example: with firstTime at 0, a press at 10000 ms shows the toast and stores 10000.
            // A press at 11500 (1500 ms later, not above 2000) exits. A press at 12500 (2500 ms
            // later) would instead show the toast again.
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                Log.e("dasdsaasd", "dispatchKeyEvent1: ");
                Toast.makeText(context, getString(R.string.yyzatccx), Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                Log.e("dasdsaasd", "dispatchKeyEvent2: ");
                // Stops the tracking SDK, finishes the activity and ends the process.
                Tracking.exitSdk();
                finish();
                System.exit(0);
            }
            // Consumes the back press without calling super, so exiting happens only through the
            // branch above.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Each case also sets currentPosition directly, which decides how the back key behaves
     * afterwards.
     */
    @OnClick({R.id.first_radio_btn, R.id.second_radio_btn, R.id.three_radio_btn, R.id.four_radio_btn, R.id.five_radio_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_radio_btn://首页
                setCurrentTabChecked(true, false, false,
                        false, false, darkMenuMode);
                currentPosition = 0;
                break;
            case R.id.second_radio_btn://游戏
                setCurrentTabChecked(false, true, false,
                        false, false, darkMenuMode);
                currentPosition = 0;
                break;
            case R.id.three_radio_btn://赚金
                // Users who are not logged in are sent to login and the selected tab stays the
                // same.
                if (DataUtil.isLogin(context)) {
                    // After a logout has cleared the flag, 1001 is posted before the tab switch.
                    // Resetting the flag below makes this happen once per logout.
                    if (!loginRefreshNeeded) {
                        EventBus.getDefault().post(1001);
                    }
                    setCurrentTabChecked(false, false, true,
                            false, false, darkMenuMode);
                    loginRefreshNeeded = true;
                    currentPosition = 100;
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.four_radio_btn://客服
                setCurrentTabChecked(false, false, false,
                        true, false, darkMenuMode);
                currentPosition = 0;
                break;
            case R.id.five_radio_btn://我的
                setCurrentTabChecked(false, false, false,
                        false, true, darkMenuMode);
                currentPosition = 0;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the value getIntent returns; no tab is changed.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause so page time is measured between the two calls.
        StatService.onResume(this);

        //每次回到应用都尝试更新应用
        updateApp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);

    }

    /**
     * Integer.parseInt on the server's version code throws if the value is not numeric. Example:
     * installed 12 and server "13" shows the dialog; "12" shows nothing.
     */
    private void updateApp() {
        DataRequestUtil.getInstance(context).updateApp(new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo version) {
                if (DeviceUtil.getVersionCode(context) < Integer.parseInt(version.getVersion_code())) {
                    // Runs when the dialog button is confirmed: it shows the progress area in
                    // place of the button and starts downloading from the server URL.
                    showUpdateAppView(context, version.getUpdate_content(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            ensureButton.setVisibility(View.GONE);
                            updateLayout.setVisibility(View.VISIBLE);
                            downLoadAPK(version.getDown_url());
                        }
                    });
                }

            }
        });
    }

    private void downLoadAPK(String url) {
        // Requires a network connection and a non-empty URL; otherwise it shows a toast and
        // returns without downloading.
        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(url)) {
            ToastUitl.showShort(getString(R.string.yyxzljbnwk));
            return;
        }

        // A fixed file name in the install directory is used, so any older copy is deleted first
        // and the download writes a fresh file.
        String saveFileName = Configuration.getInstallDirectoryPath() + "985sy.apk";

        if (FileUtil.fileIsExists(saveFileName)) {
            FileUtil.deleteFile(saveFileName);
        }

        DownFileUtil.getInstance().downFile(url, saveFileName, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                // View updates are wrapped so that a failure here does not break the download
                // callback.
                try {
                    ensureButton.setVisibility(View.GONE);
                    updateLayout.setVisibility(View.VISIBLE);
                    ensureButton.setEnabled(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onLoading(long max, long progress, boolean isDownloading) {
                // Reports with zero progress are skipped, leaving the dialog as it was.
                if (progress > 0) {
                    try {
                        ensureButton.setVisibility(View.GONE);
                        updateLayout.setVisibility(View.VISIBLE);
                        ensureButton.setEnabled(false);
                        // The percentage is truncated: progress 512 of max 2048 gives 0.25 × 100 =
                        // 25%. The bar takes the long byte counts cast to int.
                        progressPercentText.setText((int) (((float) progress / max) * 100) + "%");
                        updateProgressBar.setMax((int) max);
                        updateProgressBar.setProgress((int) progress);
                    } catch (Exception ex) {
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                progressPercentText.setText("100%");
                updateLayout.setVisibility(View.GONE);
                ensureButton.setVisibility(View.VISIBLE);
                ensureButton.setEnabled(true);
                ToastUitl.showShort(getString(R.string.yyxzsbcxxz));
            }

            @Override
            public void onSuccess(final File t) {
                // The dialog is closed before the downloaded file is passed to
                // FileUtil.installApk.
                updateDialog.dismiss();
                FileUtil.installApk(context, t);
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 处理整数事件：切换底部标签或弹出活动窗口
     *
     * @param code
     */
    public void onEventMainThread(final Integer code) {
        // Each code selects a tab through setCurrentTabChecked, which also updates
        // currentPosition. Unknown codes are ignored.
        switch (code) {
            case 10:
                setCurrentTabChecked(true, false, false,
                        false, false, darkMenuMode);
                // Home is selected first, then "refreshData" is posted to other subscribers.
                EventBus.getDefault().post("refreshData");
                break;
            case 11:
                // Which dialog opens depends on DataUtil.getIsActivity. In both, confirming
                // without a login opens LoginActivity.
                if (DataUtil.getIsActivity(this)) {
                    DialogUtil.showWuYiActivityView(context, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            if (DataUtil.isLogin(context)) {
                                // The ad click is logged to the analytics agent with the user's
                                // age, sex, level and name from Constants before the ad page
                                // opens.
                                final Map<String, Object> map = new HashMap<>();
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                MobclickAgent.onEventObject(context, "ClickPop-upAds", map);
                                AdWebViewActivity.startAction(context, "nulls");
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    DialogUtil.showShouChongView(context, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            if (DataUtil.isLogin(context)) {
                                // For code 11 the earn page opens as a separate activity; code 8
                                // instead switches to the earn tab.
                                Intent intent = new Intent(context, TaskWebActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case 3: //开服表
                // The game tab is selected before the string event is posted. Codes 7, 12 and 14
                // follow the same pattern with their own strings.
                setCurrentTabChecked(false, true, false,
                        false, false, darkMenuMode);
                EventBus.getDefault().post("开服表");
                break;
            case 4:
                // Only records a task on the server; no tab or view changes.
                DataRequestUtil.getInstance(context).recordTask("browseMenuCenter", "");
                break;

            case 5://赚金
                // Unlike the bar button, this switch checks no login state.
                setCurrentTabChecked(false, false, true,
                        false, false, darkMenuMode);
                break;

            case 6://游戏
                setCurrentTabChecked(false, true, false,
                        false, false, darkMenuMode);
                break;

            case 7://排行榜
                setCurrentTabChecked(false, true, false,
                        false, false, darkMenuMode);
                EventBus.getDefault().post("排行榜");
                break;

            case 8://首充活动
                if (DataUtil.getIsActivity(this)) {
                    DialogUtil.showWuYiActivityView(context, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            if (DataUtil.isLogin(context)) {
                                final Map<String, Object> map = new HashMap<>();
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                MobclickAgent.onEventObject(context, "ClickPop-upAds", map);
                                AdWebViewActivity.startAction(context, "nulls");
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    DialogUtil.showShouChongView(context, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            if (DataUtil.isLogin(context)) {
                                setCurrentTabChecked(false, false, true,
                                        false, false, darkMenuMode);
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case 12://新游榜
                setCurrentTabChecked(false, true, false,
                        false, false, darkMenuMode);
                EventBus.getDefault().post("新游榜");
                break;

            case 13:
                setCurrentTabChecked(false, true, false,
                        false, false, darkMenuMode);
                break;
            case 14:
                setCurrentTabChecked(false, true, false,
                        false, false, darkMenuMode);
                EventBus.getDefault().post("首页分类");
                break;

            case 15:
                // Selects the earn tab and then posts the same "首页分类" string that code 14 posts
                // after selecting the game tab.
                setCurrentTabChecked(false, false, true,
                        false, false, darkMenuMode);
                EventBus.getDefault().post("首页分类");
                break;
            case 101://跳转首页浅色
                // The mode is saved first so that later home selections keep this light style; 102
                // does the same for the dark style.
                darkMenuMode = false;
                setCurrentTabChecked(true, false, false, false, false, false);
                break;
            case 102://跳转首页深色
                darkMenuMode = true;
                setCurrentTabChecked(true, false, false, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers String events here and Integer events to the handler above. Only "退出登录"
     * has an effect.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "退出登录":
                loginRefreshNeeded = false;
                break;
            default:
                break;

        }
    }

    /**
     * Returns null when the context is null; otherwise it builds, shows and returns a dialog that
     * cannot be cancelled.
     */
    public DialogPlus showUpdateAppView(Context context, String content, final CommonCallBack callBack) {
        if (context == null) {
            return null;
        }
        // A resume asks again; the dialog already shown keeps the download and its progress.
        if (updateDialog != null && updateDialog.isShowing()) {
            return updateDialog;
        }
        updateDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_update_app))
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();

        View view = updateDialog.getHolderView();
        TextView contentText = view.findViewById(R.id.content_text);
        // These views are saved in fields so that the download callbacks can update the dialog
        // shown last.
        updateLayout = view.findViewById(R.id.ll_update);
        progressPercentText = view.findViewById(R.id.progress_precent);
        ensureButton = view.findViewById(R.id.ensure_btn);
        updateProgressBar = view.findViewById(R.id.update_bar);
        contentText.setText(content);
        // The listener removes itself on the first layout pass and records the bar's width. It is
        // added before show, so it catches that first pass.
        ViewTreeObserver vto = updateProgressBar.getViewTreeObserver();
        updateProgressBar.setProgress(0);
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                updateProgressBar.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                progressBarWidth = updateProgressBar.getWidth();
            }
        });

        // The enabled state acts as a one-shot guard: the first click disables the button and runs
        // the callback, and later clicks only toggle visibility until onFailure re-enables it.
        ensureButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ensureButton.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
                if (ensureButton.isEnabled()) {
                    ensureButton.setEnabled(false);
                    callBack.getCallBack();
                }
            }
        });
        updateDialog.show();
        return updateDialog;
    }

    public void showUpdateView(Context context, String content, final CommonCallBack callBack) {
        // A MaterialDialog version of the same update prompt. It stores its views in the same
        // fields, replacing any views set by showUpdateAppView.
        MaterialDialog updateDialog = new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(R.layout.dialog_update_app, false)
                .show();
        //解决背景为黑色四角
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView contentText = updateDialog.getContentView().findViewById(R.id.content_text);
        updateLayout = updateDialog.getCustomView().findViewById(R.id.ll_update);
        progressPercentText = updateDialog.getCustomView().findViewById(R.id.progress_precent);
        ensureButton = updateDialog.getCustomView().findViewById(R.id.ensure_btn);
        updateProgressBar = updateDialog.getCustomView().findViewById(R.id.update_bar);
        contentText.setText(content);
        ViewTreeObserver vto = updateProgressBar.getViewTreeObserver();
        // Records the bar's width after the first layout pass, the same way as in
        // showUpdateAppView.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                updateProgressBar.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                progressBarWidth = updateProgressBar.getWidth();
            }
        });

        // Uses the same one-shot enabled guard as the other dialog, so the callback runs only once
        // until the button is re-enabled.
        ensureButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ensureButton.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
                if (ensureButton.isEnabled()) {
                    ensureButton.setEnabled(false);
                    callBack.getCallBack();
                }
            }
        });
    }
}
