/*
 * Hosts a three-page game list (games, leaderboard, new games) whose header tabs, analytics events
 * and fragments follow the selected page, plus a drop-down popup that picks the game category held
 * in gameClassifyType. Page changes come from three paths: swipes through onPageSelected, header
 * taps through onViewClicked, and String events posted on EventBus through onEventMainThread. Each
 * path sets type and restyles the header. Choosing a category in the popup sets the title and
 * gameClassifyType, then fanying passes the category to the fragment for the current type.
 * initViewPage creates the fragments and registers on EventBus, so it must run before any of these
 * paths. On first launch it shows a guide, and when that guide is dismissed the first fragment
 * shows its own guide.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.GuideBuilder;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.TopBtFragment;
import com.cyberia.game.ui.fragment.TopBtsFragment;
import com.cyberia.game.ui.fragment.Toph5Fragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.guidance.GamePageComponent;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamePageActivity extends BasezActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tv_gmlaxia)
    TextView tv_gmlaxia;
    @BindView(R.id.rl_down)
    RelativeLayout rl_down;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    FragmentAdapter pagerAdapter;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_type_parent)
    LinearLayout game_type_parent;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.game_new_view)
    View gameNewView;
    //悬浮窗开始
    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.ll_tetle)
    LinearLayout ll_tetle;
    /**
     * Assigned in CustomPartShadowPopupView.onCreate and stay null until the popup has been built;
     * the popup's onShow callback recolors them.
     */
    private TextView btTabText;
    private TextView discountTabText;
    private TextView h5TabText;
    //悬浮窗结束
    private int type = 0;//0游戏，2排行榜，3新游榜
    private int kftype = 0;
    @BindView(R.id.tv_fenghe)
    TextView tv_fenghe;
    /**
     * Changed only by the popup rows, and starts at 1 so the first list opens in the BT category.
     */
    private int gameClassifyType = 1;//当前的是哪一个分类，1bt 2折扣 3h5 4gm
    /**
     * Built on the first showPartShadow call and reused afterwards.
     */
    private CustomPartShadowPopupView popupView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * 游戏区tab
     */
    TopBtFragment topBtFragment;
    /**
     * 排行榜tab
     */
    TopBtsFragment topBtsFragment;
    /**
     * 新游榜tab
     */
    Toph5Fragment toph5Fragment;
    @Override
    public int getLayoutId() {
        return R.layout.act_game_page;
    }

    /**
     * Sends the current category to the fragment of the current page. The leaderboard and
     * new-games fragments also receive topBtFragment.getTab(), so the first page's tab state
     * drives them too. For example, choosing category 2 while type is 2 calls
     * topBtsFragment.setgameClassifyType(2, 2, tab).
     */
    private void fanying() {

        if (type == 0) {
            topBtFragment.setgameClassifyType(gameClassifyType, type);
        } else if (type == 2) {
            topBtsFragment.setgameClassifyType(gameClassifyType, type, topBtFragment.getTab());

        } else if (type == 3) {
            toph5Fragment.setgameClassifyType(gameClassifyType, type, topBtFragment.getTab());

        }
    }

    private void showPartShadow(View view) {
        // The popup is anchored to the view passed on the first call; later calls reuse that
        // instance and ignore their argument.
        if (popupView == null)
            popupView = (CustomPartShadowPopupView)
                    new XPopup.Builder(this)

                            .atView(view)
                            .autoOpenSoftInput(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    // Each time the popup shows, the row of the current category
                                    // turns orange and the other two turn color_28.
                                    switch (gameClassifyType) {
                                        case 1: {
                                            btTabText.setTextColor(getResources().getColor(R.color.orange));
                                            discountTabText.setTextColor(getResources().getColor(R.color.color_28));
                                            h5TabText.setTextColor(getResources().getColor(R.color.color_28));
                                            break;
                                        }
                                        case 2: {
                                            btTabText.setTextColor(getResources().getColor(R.color.color_28));
                                            discountTabText.setTextColor(getResources().getColor(R.color.orange));
                                            h5TabText.setTextColor(getResources().getColor(R.color.color_28));
                                            break;
                                        }
                                        case 3: {
                                            btTabText.setTextColor(getResources().getColor(R.color.color_28));
                                            discountTabText.setTextColor(getResources().getColor(R.color.color_28));
                                            h5TabText.setTextColor(getResources().getColor(R.color.orange));
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onDismiss() {

                                }
                            })
                            .asCustom(new CustomPartShadowPopupView(this));

        popupView.show();
    }

    /**
     * Styles the three header tabs. A selected tab gets 17sp bold color_18 text with an orange4
     * underline view; an unselected one gets 14sp normal gray2 text with a transparent underline.
     * Each selected tab also logs a Umeng event.
     */
    private void showSelectView(boolean gameSel, boolean gameRankSel, boolean gameNewSel, boolean gamekeFuSel) {
        /**
         * 选择游戏
         */
        if (gameSel) {
            // Event attributes come from the static user fields in Constants; age is turned into a
            // String before logging.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            // The games-tab event name depends on the category; for example, gameClassifyType 3
            // logs "ClickH5Games".
            switch (gameClassifyType){
                case 1:{
                    MobclickAgent.onEventObject(this, "ClickBTGames", map);
                    break;
                }
                case 2:{
                    MobclickAgent.onEventObject(this, "ClickDiscountGames", map);
                    break;
                }
                case 3:{
                    MobclickAgent.onEventObject(this, "ClickH5Games", map);
                    break;
                }
                case 4:{
                    MobclickAgent.onEventObject(this, "ClickGMGames", map);
                    break;
                }
            }

            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        /**
         * 排行榜
         */
        if (gameRankSel) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(this, "ClickTheLeaderboard", map);
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        /**
         * 新游榜
         */
        if (gameNewSel) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(this, "ClickTheNewGameList", map);
            gameNewText.setTextColor(getResources().getColor(R.color.color_18));
            gameNewText.setTextSize(17);
            gameNewText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameNewView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameNewText.setTextColor(getResources().getColor(R.color.gray2));
            gameNewText.setTextSize(14);
            gameNewText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initViewPage.
        EventBus.getDefault().unregister(this);
    }


    public void initViewPage() {
        // Registers for the String events handled in onEventMainThread; a second registration of
        // the same object would be rejected by EventBus, so this method should run once per
        // instance.
        EventBus.getDefault().register(this);
        List<Fragment> fragments = new ArrayList<>();

        topBtFragment = new TopBtFragment();
        topBtsFragment = new TopBtsFragment();
        toph5Fragment = new Toph5Fragment();

        // The order in which fragments are added fixes the page indexes 0, 1 and 2 that
        // onPageSelected, onEventMainThread and onViewClicked all rely on.
        fragments.add(topBtFragment);
        fragments.add(topBtsFragment);
        fragments.add(toph5Fragment);

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        viewPage.setAdapter(pagerAdapter);
        viewPage.setOnPageChangeListener(this);

        // The flag defaults to true, so the guide appears on first launch only. It is cleared
        // before the guide is shown, so an interrupted guide is not repeated.
        boolean isFirst = SPUtils.getSharedBooleanData(GamePageActivity.this, "sp_key_first_new_seven_games_page", true);
        if (isFirst) {

            // Posting defers the guide until ll_selgame has been laid out, so the guide can
            // measure its target.
            ll_selgame.post(new Runnable() {
                @Override
                public void run() {
                    SPUtils.setSharedBooleanData(GamePageActivity.this, "sp_key_first_new_seven_games_page", false);

                    showGuideView();
                }
            });
        }
    }

    /**
     * Receives Strings posted on EventBus and delivers them on the main thread; strings that match
     * no case are ignored. The "首页分类" case calls topBtFragment.fenlei() before switching to page
     * 0.
     */
    public void onEventMainThread(String str) {

        switch (str) {
            case "排行榜":
                showSelectView(false, true, false, false);
                viewPage.setCurrentItem(1);
                break;
            case "新游榜":
                showSelectView(false, false, true, false);

                viewPage.setCurrentItem(2);
                break;

            case "首页分类":
                showSelectView(true, false, false, false);
                topBtFragment.fenlei();
                viewPage.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fires when the pager lands on a different page. It converts the position into type, pushes
     * the current category to the fragment now shown and restyles the header.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            type = 0;
            topBtFragment.setgameClassifyType(gameClassifyType, type);


            showSelectView(true, false, false, false);

        } else if (position == 1) {
            type = 2;
            topBtsFragment.setgameClassifyType(gameClassifyType, type,topBtFragment.getTab());

            showSelectView(false, true, false, false);

        } else if (position == 2) {
            type = 3;
            toph5Fragment.setgameClassifyType(gameClassifyType, type,topBtFragment.getTab());

            showSelectView(false, false, true, false);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * setCurrentItem triggers onPageSelected only when the page actually changes. Each tab case
     * therefore also sets type and restyles itself, so tapping the current tab still updates the
     * header.
     */
    @OnClick({R.id.ll_selgame, R.id.game_type_parent, R.id.game_rank_text, R.id.game_new_text,R.id.rl_down,R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_type_parent:
                viewPage.setCurrentItem(0);
                type = 0;
                showSelectView(true, false, false, false);
                break;

            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                type = 2;
                showSelectView(false, true, false, false);
                break;


            case R.id.game_new_text:
                viewPage.setCurrentItem(2);
                type = 3;
                showSelectView(false, false, true, false);
                break;
            case R.id.rl_down:{
               // rl_down opens the download manager and rl_search opens the game search screen
               // with argument 1; neither of them changes the page.
               DownManagerNewActivity.startAction(mContext);
               break;}
            case R.id.ll_selgame:{
                // The popup is anchored to tv_fenghe rather than to the row that was tapped.
                showPartShadow(tv_fenghe);
                break;}
            case R.id.rl_search:{
                SearchGameActivity.startAction(mContext, 1);
                break;}
        }
    }

    /**
     * A non-static inner class, so its row handlers can write the activity's title,
     * gameClassifyType and tab-text fields directly.
     */
    public class CustomPartShadowPopupView extends PartShadowPopupView {
        public CustomPartShadowPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            LinearLayout ll_bt = findViewById(R.id.ll_bt);
            LinearLayout ll_zk = findViewById(R.id.ll_zk);
            LinearLayout ll_h5 = findViewById(R.id.ll_h5);
            LinearLayout ll_gm = findViewById(R.id.ll_gm);

            btTabText = findViewById(R.id.tv_bt);
            discountTabText = findViewById(R.id.tv_zk);
            h5TabText = findViewById(R.id.tv_h5);

            // The discount, H5 and GM rows are shown only when their DataUtil flags are on; the BT
            // row is always visible.
            if(DataUtil.getIsOpenDis(getContext())){
                ll_zk.setVisibility(VISIBLE);
            }else{
                ll_zk.setVisibility(GONE);
            }

            if(DataUtil.getIsOpenH5(getContext())){
                ll_h5.setVisibility(VISIBLE);
            }else{
                ll_h5.setVisibility(GONE);
            }

            if(DataUtil.getIsOpenGm(getContext())){
                ll_gm.setVisibility(VISIBLE);
            }else{
                ll_gm.setVisibility(GONE);
            }

            // Each row sets the title, stores its category number, pushes it through fanying and
            // dismisses the popup. OnNoDoubleClickListener guards against repeated taps.
            ll_bt.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    title_text.setText("BT游戏");
                    gameClassifyType = 1;
                    fanying();
                    dismiss();
                }
            });
            ll_zk.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    title_text.setText("折扣游戏");
                    gameClassifyType = 2;
                    fanying();
                    dismiss();
                }
            });
            ll_h5.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    title_text.setText("H5游戏");
                    gameClassifyType = 3;
                    fanying();
                    dismiss();
                }
            });

            ll_gm.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Unlike the other rows, the GM title comes from a string resource.
                    title_text.setText(getString(R.string.simon_GM));
                    gameClassifyType = 4;
                    fanying();
                    dismiss();
                }
            });


        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.drawer_layout_left_head;
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            Log.e("tag", "CustomPartShadowPopupView onDismiss");
        }

        @Override
        protected void onShow() {
            super.onShow();
            Log.e("tag", "CustomPartShadowPopupView onShow");
        }
    }

    /**
     * Dims the screen with alpha 150, highlights ll_selgame and adds GamePageComponent's overlay.
     * Dismissing it starts topBtFragment.showGuideView1, so the two guides run one after the
     * other.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ll_selgame)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                topBtFragment.showGuideView1();
            }
        });
        builder.addComponent(new GamePageComponent());
        // show needs an Activity, so mContext is cast here.
        builder.createGuide().show((Activity) mContext);

    }
}
