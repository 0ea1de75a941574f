/*
 * Builds the "my" page: it binds the header, wallet and menu views, fills them from the member
 * info stored by DataUtil, and sends each tap to the matching screen. initView runs the one-time
 * setup: test entries that depend on a build flag, an asynchronous fetch of contact details into
 * serviceInfo, and a page-view analytics event. Each onResume reloads config, redraws through
 * showData once from stored data and again when the member-info request answers, and updates the
 * unread-message badge. onViewClicked switches on the tapped view id and sends most entries
 * through a login check that falls back to LoginActivity.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.TestActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.ActivityCenterActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.CurrencyDetailActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.manager.activity.MyGiftActivity;
import com.cyberia.game.ui.manager.activity.PayWebActivity;
import com.cyberia.game.ui.manager.activity.SelfPageActivity;
import com.cyberia.game.ui.manager.activity.SettingActivity;
import com.cyberia.game.ui.manager.activity.TaskWebActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * my(我的)
 *
 */

public class MenuFourActivity extends BaseCActivity {

    @BindView(R.id.cangcang_center)
    LinearLayout cangcang_center;
    @BindView(R.id.account_parent)
    LinearLayout accountParent;
    @BindView(R.id.account_safe_parent)
    LinearLayout accountSafeParent;
    @BindView(R.id.hdmx_parent)
    LinearLayout hdmxParent;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;

    @BindView(R.id.my_gift_parent)
    LinearLayout myGiftParent;

    /**
     * Holds the contact details delivered by getContactInformation in initView. It stays null
     * until that callback runs, and the QQ-group click checks for null and shows a toast instead
     * of trying to join.
     */
    ServiceInfo serviceInfo;
    @BindView(R.id.my_game_parent)
    LinearLayout myGameParent;
    @BindView(R.id.setting_parent)
    ImageView settingParent;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;

    /**
     * Shows the gold-coin balance as a whole number; showData writes "0" here when logged out or
     * when the value is empty or exactly "0".
     */
    @BindView(R.id.jb_text)
    TextView jbText;
    @BindView(R.id.rl_play)
    RelativeLayout rl_play;
    @BindView(R.id.play)
    TextView play;
    @BindView(R.id.ptb_text)
    TextView ptbText;
    @BindView(R.id.vip_icon)
    TextView vipIcon;
    @BindView(R.id.user_name_text)
    TextView userNameText;

    @BindView(R.id.my_jb_parent)
    LinearLayout myJbParent;
    @BindView(R.id.my_ptb_parent)
    LinearLayout myPtbParent;
    @BindView(R.id.my_msg_parent)
    ImageView myMsgParent;
    /**
     * Unread-message badge; onResume shows it only when the fetched count parses above zero.
     */
    @BindView(R.id.message_unread_text)
    TextView messageUnreadText;

    @BindView(R.id.my_service_parent)
    LinearLayout myServiceParent;
    @BindView(R.id.qq_qun_parent)
    LinearLayout qqQunParent;
    @BindView(R.id.my_flsq_parent)
    LinearLayout myFlsqParent;
    /**
     * Appears only in builds where is_merge_app is true, and its checked state mirrors the
     * "sp_key_channel" preference.
     */
    @BindView(R.id.isMy_box)
    CheckBox isMyBox;
    @BindView(R.id.test_gm_text)
    TextView test_gm_text;
    @BindView(R.id.test_h5_text)
    TextView testH5text;
    @BindView(R.id.ll_ptjs)
    LinearLayout ll_ptjs;
    @BindView(R.id.tv_vip_center)
    RelativeLayout vipImg;

    @BindView(R.id.ll_daijin)
    LinearLayout ll_daijin;
    @BindView(R.id.ll_tousu)
    LinearLayout ll_tousu;
    @BindView(R.id.ll_xhhs)
    LinearLayout ll_xhhs;
    @BindView(R.id.ll_zhaunyi)
    LinearLayout ll_zhaunyi;
    @BindView(R.id.ll_yaoqing)
    LinearLayout ll_yaoqing;
    @BindView(R.id.ll_qiandao)
    RelativeLayout ll_qiandao;

    @BindView(R.id.ll_tv_phone)
    LinearLayout ll_tv_phone;
    @BindView(R.id.tv_phone_text)
    TextView tv_phone_text;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    /**
     * Membership crown; showData hides it when logged out and passes it to
     * DataUtil.setmyVipImageView for a non-empty VIP level.
     */
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.tv_zqgz)
    TextView tv_zqgz;
    @BindView(R.id.rl_plays)
    RelativeLayout rl_plays;
    @BindView(R.id.rl_touxs)
    RelativeLayout rl_touxs;
    @BindView(R.id.tv_yueka)
    TextView tv_yueka;
    @BindView(R.id.tvMessagea)
    TextView tvMessagea;
    @BindView(R.id.tvMessageb)
    TextView tvMessageb;
    @BindView(R.id.tv_hy_tetle)
    TextView tv_hy_tetle;
    @Override
    public int getLayoutId() {
        return R.layout.act_menu_four;
    }

    @Override
    public void initView() {


        // The is_merge_app boolean resource decides per build whether the two test entries and the
        // channel checkbox appear; in other builds all three are hidden and get no listeners.
        if (getResources().getBoolean(R.bool.is_merge_app)) {
            testH5text.setVisibility(View.VISIBLE);
            test_gm_text.setVisibility(View.VISIBLE);
            isMyBox.setVisibility(View.VISIBLE);
            // The checkbox starts from the stored flag, unchecked when the key was never written.
            // setChecked runs before the listener is attached, so the initial state neither writes
            // the preference nor shows a toast.
            if (SPUtils.getSharedBooleanData(mContext, "sp_key_channel", false)) {
                isMyBox.setChecked(true);
            } else {
                isMyBox.setChecked(false);
            }

            // Each toggle writes the new state straight to the preference and shows a toast, so
            // the choice persists across launches.
            isMyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SPUtils.setSharedBooleanData(mContext, "sp_key_channel", isChecked);
                    showShortToast(getString(R.string.yyqtcyycxjr));
                }
            });

            // Both test entries open TestActivity and differ only in the boolean argument, true
            // here and false for test_gm_text; without a login they open LoginActivity instead.
            testH5text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        TestActivity.startAction(mContext, true);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
            });

            test_gm_text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        TestActivity.startAction(mContext, false);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
            });
        } else {
            isMyBox.setVisibility(View.GONE);
            testH5text.setVisibility(View.GONE);
            test_gm_text.setVisibility(View.GONE);
        }

        // The request answers asynchronously. Until getCallBack assigns serviceInfo the field is
        // null, so an early tap on the QQ-group entry takes the failure toast path.
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo info) {
                serviceInfo = info;
            }
        });

        // The same four keys, age1 (turned into a string), sex, level and username, all read from
        // Constants, go with every analytics event on this page; this one records that the page
        // was opened.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseMyPage", map);

    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen named status_bar_height at runtime. getIdentifier returns 0
        // when no such resource exists, and getDimensionPixelSize then throws
        // Resources.NotFoundException; the result is in pixels.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu page statistics are told the page resumed, and getConfigData is requested again on
        // every resume.
        StatService.onResume(this);
        DataRequestUtil.getInstance(mContext).getConfigData();

        // rl_plays shows unless "sp_key_is_get_ptjs" was stored as false; an absent key counts as
        // true, so a fresh install shows it.
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_ptjs", true)) {
            rl_plays.setVisibility(View.VISIBLE);
        } else {
            rl_plays.setVisibility(View.GONE);
        }


        // showData runs twice. The first call fills the page right away from the member info
        // already stored; the second runs when getMemberInfo answers. That callback ignores its
        // info argument and relies on showData reading DataUtil.getMemberInfo again.
        showData();
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo info) {
                showData();
            }
        });

        // The badge shows the count text exactly as received when it parses above zero, so "7"
        // shows "7"; "0" or a value StringUtil.isEmpty accepts hides it. A non-empty value must be
        // a plain decimal integer for parseInt.
        DataRequestUtil.getInstance(mContext).getMessageUnReadNum(new MessageNumCallBack() {
            @Override
            public void getCallBack(String num) {
                if (!StringUtil.isEmpty(num)) {
                    int numInt = Integer.parseInt(num);
                    if (numInt > 0) {
                        messageUnreadText.setVisibility(View.VISIBLE);
                        messageUnreadText.setText(num);
                    } else {
                        messageUnreadText.setVisibility(View.GONE);
                    }
                } else {
                    messageUnreadText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Redraws the header and wallet from DataUtil's stored member info. When logged in, each field
     * falls back to a placeholder string or the default avatar when its value is empty; when
     * logged out, the views go back to defaults. The month-card banner is decided after both
     * branches.
     */
    private void showData() {

        if (DataUtil.isLogin(mContext)) {
            MemberInfo mInfo = DataUtil.getMemberInfo(mContext);

            ll_tv_phone.setVisibility(View.VISIBLE);
            ll_user_name.setVisibility(View.VISIBLE);

            // A non-empty icon link is loaded as a round image with avatar_default as placeholder;
            // with no link the default avatar is set directly.
            if (!StringUtil.isEmpty(mInfo.getIcon_link())) {
                ImageLoaderUtils.displayRound(mContext, avatarImage, mInfo.getIcon_link(), R.mipmap.avatar_default);
            } else {
                avatarImage.setImageResource(R.mipmap.avatar_default);
            }

            if (!StringUtil.isEmpty(mInfo.getNick_name())) {
                nickNameText.setText(DataUtil.getMemberInfo(mContext).getNick_name());
            } else {

                nickNameText.setText(getString(R.string.yyzwnc));
            }

            if (!StringUtil.isEmpty(mInfo.getMobile())) {
                // The phone row joins a prefix string resource with the stored mobile number; an
                // empty number shows a separate string resource instead.
                tv_phone_text.setText(getString(R.string.yysjhwh) + DataUtil.getMemberInfo(mContext).getMobile());
            } else {
                tv_phone_text.setText(getString(R.string.yyshjzwbd));
            }

            // Only the exact string "1" counts as signed in and shows 已签到 (signed in); any other
            // value, null included, shows 签到 (sign in).
            if ("1".equals(mInfo.getIs_sign())) {
                tv_zqgz.setText("已签到");
            } else {
                tv_zqgz.setText("签到");
            }

            // parseInt needs a plain decimal integer. When the value is null or empty, rl_play
            // keeps whatever visibility the previous call left it with.
            if (!StringUtil.isEmpty(mInfo.getAvailable_voucher())) {
                int code_data = Integer.parseInt(mInfo.getAvailable_voucher());
                if (code_data > 0) {
                    rl_play.setVisibility(View.VISIBLE);
                    play.setText(DataUtil.getMemberInfo(mContext).getAvailable_voucher());
                } else {
                    rl_play.setVisibility(View.GONE);
                }
            }

            // The membership tip text comes from DataUtil.getApp_my_tips, and the account-name row
            // is forced visible because the logged-out branch hides it.
            tv_hy_tetle.setText(DataUtil.getApp_my_tips(mContext));
            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText(getString(R.string.yyzhwh) + DataUtil.getMemberInfo(mContext).getMember_name());

            // Only an exact "0" is replaced by the literal "0"; any other non-empty value is
            // formatted through StringUtil.getSingleDouble3.
            if (!StringUtil.isEmpty(mInfo.getPlatform_coins()) && !mInfo.getPlatform_coins().equals("0")) {
                ptbText.setText(StringUtil.getSingleDouble3(mInfo.getPlatform_coins()));
            } else {
                ptbText.setText("0");
            }

            // The "0" test is exact, so a value such as "0.00" goes on to the split and still
            // shows "0".
            if (!StringUtil.isEmpty(mInfo.getGold_coins()) && !mInfo.getGold_coins().equals("0")) {
                String money = mInfo.getGold_coins();
                // Only the part before the first dot is kept: "12.50" shows as "12", "3200" as is.
                money = money.split("\\.")[0];
                jbText.setText(money);
            } else {

                jbText.setText("0");
            }

            // Only an empty string selects 立即开通 (open now). Any other value, null included, counts
            // as a membership: the label becomes 立即续费 (renew now) and setmyVipImageView receives
            // the level and hgIcon.
            if ("".equals(mInfo.getVip_level())) {
                //会员等级为空
                vipIcon.setText("立即开通");
            } else {
                //已开通会员
                vipIcon.setText("立即续费");
                DataUtil.setmyVipImageView(mInfo.getVip_level(), hgIcon);
            }
        } else {

            // When logged out, the account-name, phone and voucher rows and the crown are hidden,
            // and every text goes back to its default, so a logout between resumes leaves no stale
            // data.
            userNameText.setVisibility(View.GONE);
            nickNameText.setText(getString(R.string.yynologin));
            ll_tv_phone.setVisibility(View.GONE);
            rl_play.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.GONE);
            vipIcon.setText("立即开通");
            hgIcon.setVisibility(View.GONE);

            avatarImage.setImageResource(R.mipmap.avatar_default);
            ptbText.setText("0");
            jbText.setText("0");
            tv_zqgz.setText("签到");
        }

        // Month-card visibility comes from DataUtil.getMonthcard whether or not the user is logged
        // in. Each showData call that finds it on logs ShowMyPageActivityBanner, so one resume can
        // log the event twice.
        if (DataUtil.getMonthcard(mContext)) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(this, "ShowMyPageActivityBanner", map);
            tv_yueka.setVisibility(View.VISIBLE);
        } else {
            tv_yueka.setVisibility(View.GONE);
        }

    }


    /**
     * ButterKnife sends clicks on every listed id to this method, which switches on the view id.
     */
    @OnClick({R.id.qq_qun_parent, R.id.my_flsq_parent, R.id.my_gift_parent, R.id.hdmx_parent, R.id.my_game_parent, R.id.account_safe_parent, R.id.setting_parent, R.id.account_parent, R.id.cangcang_center,
            R.id.my_jb_parent, R.id.my_ptb_parent, R.id.my_msg_parent, R.id.my_service_parent, R.id.tv_vip_center,
            R.id.ll_daijin, R.id.ll_tousu, R.id.ll_xhhs, R.id.ll_qiandao, R.id.ll_activity, R.id.ll_zhaunyi, R.id.ll_yaoqing, R.id.tv_yueka,
            R.id.tvMessagea, R.id.tvMessageb, R.id.ll_ptjs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Gated entries follow one pattern: open the target when DataUtil.isLogin is true,
            // otherwise open LoginActivity.
            case R.id.account_parent://个人中心
                if (DataUtil.isLogin(mContext)) {
                    SelfPageActivity.startAction(mContext, DataUtil.getUserId(mContext), true, "0");
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.account_safe_parent://帐号安全
                if (DataUtil.isLogin(mContext)) {
                    startActivity(AccountSafeActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.cangcang_center://交易收藏
                if (DataUtil.isLogin(mContext)) {
                    DealCollectActivity.startAction(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.hdmx_parent://金币明细
                if (DataUtil.isLogin(mContext)) {
                    startActivity(CurrencyDetailActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Logs ClickMyVoucher with the shared analytics keys before opening VoucherActivity;
            // logged-out taps log nothing.
            case R.id.ll_daijin: //代金券
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickMyVoucher", map);
                    VoucherActivity.startAction(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.ll_tousu: //投诉反馈
                if (DataUtil.isLogin(mContext)) {
                    ComplaintFeedbackActivity.startAction(mContext);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Needs a bound mobile number first, then both identity card and real name. Each
            // missing step shows a toast and opens BindPhoneActivity or IdentityCardActivity, and
            // only an account with all three reaches TrumpetRecyclingActivity. Every check reads
            // DataUtil.getMemberInfo again.
            case R.id.ll_xhhs: //小号回收
                if (DataUtil.isLogin(mContext)) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        showShortToast(getString(R.string.gyqrshssj));
                        startActivity(BindPhoneActivity.class);
                    } else {
                        if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card()) || StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                            showShortToast(getString(R.string.gyqrshs));
                            startActivity(IdentityCardActivity.class);
                        } else {
                            startActivity(TrumpetRecyclingActivity.class);
                        }
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_qiandao: //签到
                if (DataUtil.isLogin(mContext)) {
                    startActivity(TaskWebActivity.class);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            // The activity centre, the WebViewActivity entries with 1 and 3, the download manager,
            // settings and the two agreement links open without any login check.
            case R.id.ll_activity://活动中心
                startActivity(new Intent(mContext, ActivityCenterActivity.class));
                break;
            case R.id.ll_zhaunyi:
                WebViewActivity.startAction(mContext, 1);
                break;
            // Logs ClickToInviteFriends, then opens WebViewActivity with 2; logged-out users go to
            // LoginActivity with no event.
            case R.id.ll_yaoqing://邀请好友
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickToInviteFriends", map);
                    WebViewActivity.startAction(mContext, 2);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.my_gift_parent://礼包
                if (DataUtil.isLogin(mContext)) {
                    startActivity(MyGiftActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.my_game_parent://下载游戏
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.setting_parent://设置
                startActivity(SettingActivity.class);
                break;
            // Has no login check: it logs ClickMyCoin and then posts the boxed Integer 15 to the
            // default EventBus instead of opening a screen.
            case R.id.my_jb_parent://我的金币
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(this, "ClickMyCoin", map);
                EventBus.getDefault().post(15);
                break;
            // Logs ClickToRechargePlatformCoins and opens PayWebActivity with 1; the VIP entry
            // below uses the same screen with 4.
            case R.id.my_ptb_parent://平台币
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> localMap = new HashMap<>();
                    localMap.put("age1", String.valueOf(Constants.age));
                    localMap.put("sex", Constants.sex);
                    localMap.put("level", Constants.level);
                    localMap.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickToRechargePlatformCoins", localMap);
                    PayWebActivity.startAction(mContext, 1);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.my_msg_parent://我的消息
                if (DataUtil.isLogin(mContext)) {
                    startActivity(MessageNewListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Logs ClickToApplyForRebate before opening FlsqAlreadyActivity for logged-in users.
            case R.id.my_flsq_parent://返利申请
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> localMap = new HashMap<>();
                    localMap.put("age1", String.valueOf(Constants.age));
                    localMap.put("sex", Constants.sex);
                    localMap.put("level", Constants.level);
                    localMap.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickToApplyForRebate", localMap);
                    startActivity(new Intent(mContext, FlsqAlreadyActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.my_service_parent://客服中心
                WebViewActivity.startAction(mContext, 3);
                break;
            case R.id.tv_vip_center://VIP中心
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> localMap2 = new HashMap<>();
                    localMap2.put("age1", String.valueOf(Constants.age));
                    localMap2.put("sex", Constants.sex);
                    localMap2.put("level", Constants.level);
                    localMap2.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickJoinMembership", localMap2);
                    PayWebActivity.startAction(mContext, 4);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Joins only when serviceInfo has arrived, the QQ client is installed, and the group
            // key is non-empty and longer than 120 characters. A shorter or empty key shows the
            // same long toast, a missing client or missing serviceInfo shows its own short toast,
            // and the key is written to the error log on each tap past the client check.
            case R.id.qq_qun_parent://QQ 交流群
                if (serviceInfo != null) {
                    if (DeviceUtil.isQQClientAvailable(mContext)) {
                        Log.e("xxxxxx", "onViewClicked: "+serviceInfo.getGame_group_key());
                        if(serviceInfo.getGame_group_key()!=null&&!TextUtils.isEmpty(serviceInfo.getGame_group_key())) {
                          if( serviceInfo.getGame_group_key().length()>120){
                              DeviceUtil.joinQQGroup(mContext, serviceInfo.getGame_group_key());
                          }else{
                              showLongToast(getString(R.string.yyzwqqq));
                          }
                        }else{
                            showLongToast(getString(R.string.yyzwqqq));
                        }
                    } else {
                        showShortToast(getString(R.string.yybjwazqq));
                    }
                } else {
                    showShortToast(getString(R.string.yyhqxxsb));
                }
                break;

            // Logs BrowseMonthlyCardPage and ClickMyPageActivityBanner with identical maps, then
            // opens the pay_server string resource followed by "home/monthCard/" in
            // AdWebViewActivity.
            case R.id.tv_yueka: //月卡
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("age1", String.valueOf(Constants.age));
                    map2.put("sex", Constants.sex);
                    map2.put("level", Constants.level);
                    map2.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "BrowseMonthlyCardPage", map2);

                    Map<String, Object> localMap = new HashMap<>();
                    localMap.put("age1", String.valueOf(Constants.age));
                    localMap.put("sex", Constants.sex);
                    localMap.put("level", Constants.level);
                    localMap.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickMyPageActivityBanner", localMap);

                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            // Both agreement links build their URL from the pay_server string resource plus a
            // fixed path, "userAgreement" here titled 用户协议 (user agreement), and "privacyPolicy"
            // below titled 隐私政策 (privacy policy).
            case R.id.tvMessagea:
                AdWebViewActivity.startAction(this, getString(R.string.pay_server) + "userAgreement", "用户协议");
                break;

            case R.id.tvMessageb:
                AdWebViewActivity.startAction(this, getString(R.string.pay_server) + "privacyPolicy", "隐私政策");
                break;
        }
    }
}
