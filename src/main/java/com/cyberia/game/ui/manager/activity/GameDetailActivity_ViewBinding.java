/*
 * Binds the views of GameDetailActivity's window to fields on that activity, routes their clicks
 * to it, and later releases those bindings. The constructor looks up each resource id under a root
 * view, checks its widget type and writes it into a field of the target. 24 of those views also
 * get a debouncing click listener that forwards to the target's single onViewClicked handler.
 * Those clickable views are kept in this object's own fields because unbind needs them to detach
 * listeners after it has nulled the target's fields. The layout must already be inflated before
 * construction, and unbind may run only once per instance.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandableTextView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;

import ezy.ui.layout.LoadingLayout;

/**
 * Implements Unbinder, so whoever creates this object keeps it and calls unbind when the
 * activity's views should be released.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * detects that the bindings were already released.
   */
  private GameDetailActivity target;

  /**
   * Each of these 24 fields holds a view that was given a click listener, paired one for one with
   * the setup in the constructor, so unbind can set that listener back to null; the one for
   * game_libao_parent has no matching field on the target at all.
   */
  private View rlBacksClickView;
  private View rlSearchClickView;
  private View rlSearchsClickView;
  private View rlBackClickView;
  private View gameInfoParentClickView;
  private View kfParentClickView;
  private View giftParentClickView;
  private View gameServiceBtnClickView;
  private View grounpQqBtnClickView;
  private View addCommentImageClickView;
  private View commentMoreClickView;
  private View llYyClickView;
  private View applyFanliBtnClickView;
  private View goldHintImgClickView;
  private View kaifuInfoParentClickView;
  private View rlMylibaoClickView;
  private View gameTypeTextClickView;
  private View gameRankTextClickView;
  private View gameNewTextClickView;
  private View llGmClickView;
  private View llActivityClickView;
  private View tvHuanyihuanClickView;
  private View llZdflClickView;
  private View gameLibaoParentClickView;
  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window;
   * setContentView must already have run, otherwise the required lookups below find nothing and
   * throw.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Delegates to the two-argument constructor, so both entry points share the same lookups, type
    // checks and listener wiring.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Every lookup below is required, so a layout that lacks any of
   * these ids, or declares one on a different widget type, fails here with an
   * IllegalStateException whose message carries the quoted description, instead of leaving a null
   * field that fails later.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view: the assignment inside castView keeps the
    // untyped View so it can be stored and given a listener, while castView's return value goes
    // into the typed field.
    View view;
    // findRequiredView throws if rl_backs is absent and reports the longer description, since both
    // the field and the click method depend on it; castView then checks for RelativeLayout and
    // reports only the field description on a mismatch.
    target.rl_backs = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_backs, "field 'rl_backs' and method 'onViewClicked'"), R.id.rl_backs, "field 'rl_backs'", RelativeLayout.class);
    // Saved here rather than read back from target.rl_backs later, because unbind nulls the
    // target's fields before it detaches the listeners.
    rlBacksClickView = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target,
    // so it keeps calling into the activity until unbind removes it. DebouncingOnClickListener
    // drops a click that arrives, on this or any other debouncing listener, before the re-enable
    // runnable it posted to the view has run, so two taps in one frame run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class forwards here and passes itself; onViewClicked gets
        // no other argument, so the view passed in is all it has to tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // rl_search and rl_searchs are distinct ids with distinct fields; each gets its own listener
    // but both end in the same handler.
    target.rl_search = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'"), R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_searchs = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_searchs, "field 'rl_searchs' and method 'onViewClicked'"), R.id.rl_searchs, "field 'rl_searchs'", RelativeLayout.class);
    rlSearchsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same three steps as rl_backs: typed field on the target, reference kept for unbind,
    // forwarding listener.
    target.rl_back = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'"), R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks go through findRequiredViewAsType, which combines the lookup and
    // the type check in one call and keeps no reference in this object.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.down_img = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'down_img'", ImageView.class);
    // Field names need not match ids: full_parent_view lands in fullParentView, so renaming an id
    // in the layout means changing the R.id constant here, not the field.
    target.fullParentView = Utils.findRequiredViewAsType(source, R.id.full_parent_view, "field 'fullParentView'", RelativeLayout.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
    target.featureParent = Utils.findRequiredViewAsType(source, R.id.feature_parent, "field 'featureParent'", LinearLayout.class);
    // Clickable container; its raw reference goes into gameInfoParentClickView so unbind can
    // remove the listener even after gameInfoParent is nulled.
    target.gameInfoParent = Utils.castView(view = Utils.findRequiredView(source, R.id.game_info_parent, "field 'gameInfoParent' and method 'onViewClicked'"), R.id.game_info_parent, "field 'gameInfoParent'", RelativeLayout.class);
    gameInfoParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_leixing = Utils.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rl_leixing'", RelativeLayout.class);
    // Bound with findRequiredView and no cast, so the target's chooseKf field must be typed as
    // View and the layout may use any widget for this id.
    target.chooseKf = Utils.findRequiredView(source, R.id.choose_kf, "field 'chooseKf'");
    target.kfParent = Utils.castView(view = Utils.findRequiredView(source, R.id.kf_parent, "field 'kfParent' and method 'onViewClicked'"), R.id.kf_parent, "field 'kfParent'", RelativeLayout.class);
    kfParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseGift = Utils.findRequiredView(source, R.id.choose_gift, "field 'chooseGift'");
    // Same as kfParent: a RelativeLayout that is both a field on the target and a click source.
    target.giftParent = Utils.castView(view = Utils.findRequiredView(source, R.id.gift_parent, "field 'giftParent' and method 'onViewClicked'"), R.id.gift_parent, "field 'giftParent'", RelativeLayout.class);
    giftParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // chooseActivity, unlike chooseKf and chooseGift, is type-checked as an ImageView, so the
    // layout must declare this id on an ImageView or a subclass.
    target.chooseActivity = Utils.findRequiredViewAsType(source, R.id.choose_activity, "field 'chooseActivity'", ImageView.class);
    target.gameServiceQq = Utils.findRequiredViewAsType(source, R.id.game_service_qq, "field 'gameServiceQq'", TextView.class);
    // castView checks gameServiceBtn against LinearLayout, not Button, so the layout must declare
    // game_service_btn on a LinearLayout or a subclass.
    target.gameServiceBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.game_service_btn, "field 'gameServiceBtn' and method 'onViewClicked'"), R.id.game_service_btn, "field 'gameServiceBtn'", LinearLayout.class);
    gameServiceBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.grpupQq = Utils.findRequiredViewAsType(source, R.id.grpup_qq, "field 'grpupQq'", TextView.class);
    // Ids and field names such as grpupQq and grounp_qq_btn are matched exactly as spelled, so the
    // layout id, the R constant and the target field must all keep these spellings together.
    target.grounpQqBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.grounp_qq_btn, "field 'grounpQqBtn' and method 'onViewClicked'"), R.id.grounp_qq_btn, "field 'grounpQqBtn'", Button.class);
    grounpQqBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The download area spans several fields bound in a row here: the container, its label, a size
    // text and two separate ProgressBars.
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", RelativeLayout.class);
    target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", RelativeLayout.class);
    // First of two GridViews; gridview1 is bound separately further down and the two are
    // independent fields.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.fanliParent = Utils.findRequiredViewAsType(source, R.id.fanli_parent, "field 'fanliParent'", LinearLayout.class);
    // Custom widgets such as ExpandableTextView and MyListView are type-checked the same way as
    // platform widgets, so the layout must use that class or a subclass for the id.
    target.featureText = Utils.findRequiredViewAsType(source, R.id.feature_text, "field 'featureText'", ExpandableTextView.class);
    target.gameInroText = Utils.findRequiredViewAsType(source, R.id.game_inro_text, "field 'gameInroText'", TextView.class);
    target.kfText = Utils.findRequiredViewAsType(source, R.id.kf_text, "field 'kfText'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
    target.giftText = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'giftText'", TextView.class);
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", TextView.class);
    target.gameIntroContentText = Utils.findRequiredViewAsType(source, R.id.game_intro_content_text, "field 'gameIntroContentText'", ExpandableTextView.class);
    target.gameIntroContentParent = Utils.findRequiredViewAsType(source, R.id.game_intro_content_parent, "field 'gameIntroContentParent'", LinearLayout.class);
    // giftListContentParent is checked as MyListView while tradeListContentParent below is a plain
    // ListView; swapping widget types in the layout breaks whichever cast no longer matches.
    target.giftListContentParent = Utils.findRequiredViewAsType(source, R.id.gift_list_content_parent, "field 'giftListContentParent'", MyListView.class);
    target.tradeListContentParent = Utils.findRequiredViewAsType(source, R.id.trade_list_content_parent, "field 'tradeListContentParent'", ListView.class);
    target.tradeNumText = Utils.findRequiredViewAsType(source, R.id.trade_num_text, "field 'tradeNumText'", TextView.class);
    target.libao_nums_text = Utils.findRequiredViewAsType(source, R.id.libao_nums_text, "field 'libao_nums_text'", TextView.class);
    target.tv_libaots = Utils.findRequiredViewAsType(source, R.id.tv_libaots, "field 'tv_libaots'", TextView.class);
    target.ll_gift_title = Utils.findRequiredViewAsType(source, R.id.ll_gift_title, "field 'll_gift_title'", LinearLayout.class);
    // Checked as ExpandableListView, so a plain ListView under comment_list_content_parent would
    // make castView throw.
    target.commentListContentParent = Utils.findRequiredViewAsType(source, R.id.comment_list_content_parent, "field 'commentListContentParent'", ExpandableListView.class);
    target.commentListParent = Utils.findRequiredViewAsType(source, R.id.comment_list_parent, "field 'commentListParent'", LinearLayout.class);
    // Id add_comment_img binds to field addCommentImage as a LinearLayout; castView checks the
    // class only, whatever the name suggests.
    target.addCommentImage = Utils.castView(view = Utils.findRequiredView(source, R.id.add_comment_img, "field 'addCommentImage' and method 'onViewClicked'"), R.id.add_comment_img, "field 'addCommentImage'", LinearLayout.class);
    addCommentImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // commentMore is a TextView click source; a text view reacts to clicks through this listener.
    target.commentMore = Utils.castView(view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onViewClicked'"), R.id.comment_more, "field 'commentMore'", TextView.class);
    commentMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.noCommentDataView = Utils.findRequiredViewAsType(source, R.id.no_comment_data_view, "field 'noCommentDataView'", LinearLayout.class);
    target.aParent = Utils.findRequiredViewAsType(source, R.id.a_parent, "field 'aParent'", LinearLayout.class);
    // Third ExpandableTextView in this layout, after featureText and gameIntroContentText, each
    // under its own id.
    target.fanliContentText = Utils.findRequiredViewAsType(source, R.id.fanli_content_text, "field 'fanliContentText'", ExpandableTextView.class);
    // ll_yy is clickable while ll_xz just below is bound without a listener, so only ll_yy reaches
    // onViewClicked.
    target.ll_yy = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_yy, "field 'll_yy' and method 'onViewClicked'"), R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
    llYyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
    // applyFanliBtn is checked as a TextView despite its name ending in Btn.
    target.applyFanliBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.apply_fanli_btn, "field 'applyFanliBtn' and method 'onViewClicked'"), R.id.apply_fanli_btn, "field 'applyFanliBtn'", TextView.class);
    applyFanliBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Id game_activity_listview binds to gameActListView; the id and field names differ, so search
    // by the R constant when tracing layout changes.
    target.gameActListView = Utils.findRequiredViewAsType(source, R.id.game_activity_listview, "field 'gameActListView'", ListView.class);
    // HorizontalView is a custom widget and must match the layout class exactly or as a subclass.
    target.picsListView = Utils.findRequiredViewAsType(source, R.id.picsListView, "field 'picsListView'", HorizontalView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_yytime = Utils.findRequiredViewAsType(source, R.id.tv_yytime, "field 'tv_yytime'", TextView.class);
    target.disDisTag = Utils.findRequiredViewAsType(source, R.id.dis_dis_tag, "field 'disDisTag'", TextView.class);
    target.disTag = Utils.findRequiredViewAsType(source, R.id.dis_tag, "field 'disTag'", TextView.class);
    // chooseGameInfo and choose_game_libao are bound as untyped Views, like chooseKf, chooseGift
    // and chooseKaifu.
    target.chooseGameInfo = Utils.findRequiredView(source, R.id.choose_game_info, "field 'chooseGameInfo'");
    target.choose_game_libao = Utils.findRequiredView(source, R.id.choose_game_libao, "field 'choose_game_libao'");
    // Id appbar binds to appBar, an AppBarLayout from the material library.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tsjsParent = Utils.findRequiredViewAsType(source, R.id.tsjs_parent, "field 'tsjsParent'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.goldHintParent = Utils.findRequiredViewAsType(source, R.id.gold_hint_parent, "field 'goldHintParent'", LinearLayout.class);
    target.ll_xiazai = Utils.findRequiredViewAsType(source, R.id.ll_xiazai, "field 'll_xiazai'", LinearLayout.class);
    // An ImageView that is itself a click source; goldHintParent just above is its container and
    // is bound with no listener.
    target.goldHintImg = Utils.castView(view = Utils.findRequiredView(source, R.id.gold_hint_img, "field 'goldHintImg' and method 'onViewClicked'"), R.id.gold_hint_img, "field 'goldHintImg'", ImageView.class);
    goldHintImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // NestedScrollView comes from androidx, so the layout must use that class, not the platform
    // ScrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
    target.activity_name = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activity_name'", TextView.class);
    target.ll_fankui = Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'll_fankui'", LinearLayout.class);
    // kaifuInfoParent is a clickable RelativeLayout bound the same way as kfParent and giftParent.
    target.kaifuInfoParent = Utils.castView(view = Utils.findRequiredView(source, R.id.kaifu_info_parent, "field 'kaifuInfoParent' and method 'onViewClicked'"), R.id.kaifu_info_parent, "field 'kaifuInfoParent'", RelativeLayout.class);
    kaifuInfoParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Id game_kaifu_listview binds to gameKFListView as a plain ListView.
    target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
    target.chooseKaifu = Utils.findRequiredView(source, R.id.choose_kaifu, "field 'chooseKaifu'");
    target.kaifuText = Utils.findRequiredViewAsType(source, R.id.kaifu_text, "field 'kaifuText'", TextView.class);
    target.game_libao_text = Utils.findRequiredViewAsType(source, R.id.game_libao_text, "field 'game_libao_text'", TextView.class);
    target.ll_viptable = Utils.findRequiredViewAsType(source, R.id.ll_viptable, "field 'll_viptable'", LinearLayout.class);
    // rl_mylibao is the clickable RelativeLayout among the surrounding text fields; the texts
    // after it take no clicks.
    target.rl_mylibao = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_mylibao, "field 'rl_mylibao' and method 'onViewClicked'"), R.id.rl_mylibao, "field 'rl_mylibao'", RelativeLayout.class);
    rlMylibaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_rewshu = Utils.findRequiredViewAsType(source, R.id.tv_rewshu, "field 'tv_rewshu'", TextView.class);
    target.tv_tongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tv_tongji'", TextView.class);
    target.tv_huida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tv_huida'", TextView.class);
    // game_type_text, game_rank_text and game_new_text are each a clickable TextView with its own
    // listener and kept reference; tv_kfts between them is not clickable.
    target.game_type_text = Utils.castView(view = Utils.findRequiredView(source, R.id.game_type_text, "field 'game_type_text' and method 'onViewClicked'"), R.id.game_type_text, "field 'game_type_text'", TextView.class);
    gameTypeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.game_rank_text = Utils.castView(view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'game_rank_text' and method 'onViewClicked'"), R.id.game_rank_text, "field 'game_rank_text'", TextView.class);
    gameRankTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_kfts = Utils.findRequiredViewAsType(source, R.id.tv_kfts, "field 'tv_kfts'", TextView.class);
    target.game_new_text = Utils.castView(view = Utils.findRequiredView(source, R.id.game_new_text, "field 'game_new_text' and method 'onViewClicked'"), R.id.game_new_text, "field 'game_new_text'", TextView.class);
    gameNewTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three Views paired with those texts are bound untyped and get no listener, so clicks on
    // them do not reach onViewClicked.
    target.game_type_view = Utils.findRequiredView(source, R.id.game_type_view, "field 'game_type_view'");
    target.game_rank_view = Utils.findRequiredView(source, R.id.game_rank_view, "field 'game_rank_view'");
    target.game_new_view = Utils.findRequiredView(source, R.id.game_new_view, "field 'game_new_view'");
    // vvvvv is bound as an untyped View and gets no listener; its field on the target is nulled in
    // unbind like the rest.
    target.vvvvv = Utils.findRequiredView(source, R.id.vvvvv, "field 'vvvvv'");
    // ll_gm is a clickable LinearLayout; ll_libai_list right after it is bound without a listener.
    target.ll_gm = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_gm, "field 'll_gm' and method 'onViewClicked'"), R.id.ll_gm, "field 'll_gm'", LinearLayout.class);
    llGmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_libai_list = Utils.findRequiredViewAsType(source, R.id.ll_libai_list, "field 'll_libai_list'", LinearLayout.class);
    // ll_activity is a clickable LinearLayout bound the same way as ll_gm.
    target.ll_activity = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'"), R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    llActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bt_qingjiao = Utils.findRequiredViewAsType(source, R.id.bt_qingjiao, "field 'bt_qingjiao'", TextView.class);
    // tv_huanyihuan is a clickable TextView; bt_qingjiao above is checked as a TextView too but
    // has no listener here.
    target.tv_huanyihuan = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_huanyihuan, "field 'tv_huanyihuan' and method 'onViewClicked'"), R.id.tv_huanyihuan, "field 'tv_huanyihuan'", TextView.class);
    tvHuanyihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_sdfl and ll_sdfl are bound without listeners, whereas ll_zdfl between them is clickable.
    target.tv_sdfl = Utils.findRequiredViewAsType(source, R.id.tv_sdfl, "field 'tv_sdfl'", TextView.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", GridView.class);
    target.ll_djj = Utils.findRequiredViewAsType(source, R.id.ll_djj, "field 'll_djj'", RelativeLayout.class);
    target.ll_you = Utils.findRequiredViewAsType(source, R.id.ll_you, "field 'll_you'", LinearLayout.class);
    // ll_zdfl is the last view that is both a target field and a click source.
    target.ll_zdfl = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_zdfl, "field 'll_zdfl' and method 'onViewClicked'"), R.id.ll_zdfl, "field 'll_zdfl'", LinearLayout.class);
    llZdflClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_sdfl = Utils.findRequiredViewAsType(source, R.id.ll_sdfl, "field 'll_sdfl'", LinearLayout.class);
    // iv_you is bound here but, unlike ll_you above, is checked as an ImageView.
    target.iv_you = Utils.findRequiredViewAsType(source, R.id.iv_you, "field 'iv_you'", ImageView.class);
    // Id player binds to mVideoView and is checked as the VideoView class from the video player
    // library in the imports, not the platform VideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // game_libao_parent only gets a click listener: the description names just the method, no
    // castView runs and no target field receives it, so gameLibaoParentClickView is the only
    // handle unbind has on this view.
    view = Utils.findRequiredView(source, R.id.game_libao_parent, "method 'onViewClicked'");
    gameLibaoParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null just
    // below.
    GameDetailActivity target = this.target;
    // A second call finds null and throws instead of doing nothing, so unbind must be called
    // exactly once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so a repeat call hits the check above and this object no
    // longer references the activity.
    this.target = null;

    // Nulls the same target fields the constructor set, in the same order; game_libao_parent has
    // no entry because no target field was set for it. Code in the activity that reads these
    // fields afterwards gets null.
    target.rl_backs = null;
    target.rl_search = null;
    target.rl_searchs = null;
    target.rl_back = null;
    target.loading = null;
    target.down_img = null;
    target.fullParentView = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.welfareParent = null;
    target.featureParent = null;
    target.gameInfoParent = null;
    target.rl_leixing = null;
    target.chooseKf = null;
    target.kfParent = null;
    target.chooseGift = null;
    target.giftParent = null;
    target.chooseActivity = null;
    target.gameServiceQq = null;
    target.gameServiceBtn = null;
    target.grpupQq = null;
    target.grounpQqBtn = null;
    target.downBtn = null;
    target.downText = null;
    target.tv_size = null;
    target.downProgress = null;
    target.loadProgress = null;
    target.recommendTitle = null;
    target.recommendParent = null;
    target.gridview = null;
    target.fanliParent = null;
    target.featureText = null;
    target.gameInroText = null;
    target.kfText = null;
    target.commentNumText = null;
    target.giftText = null;
    target.activityText = null;
    target.gameIntroContentText = null;
    target.gameIntroContentParent = null;
    target.giftListContentParent = null;
    target.tradeListContentParent = null;
    target.tradeNumText = null;
    target.libao_nums_text = null;
    target.tv_libaots = null;
    target.ll_gift_title = null;
    target.commentListContentParent = null;
    target.commentListParent = null;
    target.addCommentImage = null;
    target.commentMore = null;
    target.noDataView = null;
    target.noCommentDataView = null;
    target.aParent = null;
    target.fanliContentText = null;
    target.ll_yy = null;
    target.ll_xz = null;
    target.applyFanliBtn = null;
    target.gameActListView = null;
    target.picsListView = null;
    target.actTitle = null;
    target.tv_yy = null;
    target.tv_yytime = null;
    target.disDisTag = null;
    target.disTag = null;
    target.chooseGameInfo = null;
    target.choose_game_libao = null;
    target.appBar = null;
    target.tv_vip_name = null;
    target.tsjsParent = null;
    target.titleText = null;
    target.goldHintParent = null;
    target.ll_xiazai = null;
    target.goldHintImg = null;
    target.nestedScrollView = null;
    target.introText = null;
    target.activity_name = null;
    target.ll_fankui = null;
    target.kaifuInfoParent = null;
    target.gameKFListView = null;
    target.chooseKaifu = null;
    target.kaifuText = null;
    target.game_libao_text = null;
    target.ll_viptable = null;
    target.rl_mylibao = null;
    target.tv_rewshu = null;
    target.tv_tongji = null;
    target.tv_huida = null;
    target.game_type_text = null;
    target.game_rank_text = null;
    target.tv_kfts = null;
    target.game_new_text = null;
    target.game_type_view = null;
    target.game_rank_view = null;
    target.game_new_view = null;
    target.vvvvv = null;
    target.ll_gm = null;
    target.ll_libai_list = null;
    target.ll_activity = null;
    target.bt_qingjiao = null;
    target.tv_huanyihuan = null;
    target.tv_sdfl = null;
    target.gridview1 = null;
    target.ll_djj = null;
    target.ll_you = null;
    target.ll_zdfl = null;
    target.ll_sdfl = null;
    target.iv_you = null;
    target.mVideoView = null;
    target.iv_video = null;
    target.ll_bottom = null;

    // Listeners are removed after the fields because these references live on this object, not on
    // the target; setting each listener to null stops the anonymous listeners, which still hold
    // the activity, from running onViewClicked after unbind. Each reference is then dropped so
    // this object keeps no views.
    rlBacksClickView.setOnClickListener(null);
    rlBacksClickView = null;
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
    rlSearchsClickView.setOnClickListener(null);
    rlSearchsClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    gameInfoParentClickView.setOnClickListener(null);
    gameInfoParentClickView = null;
    kfParentClickView.setOnClickListener(null);
    kfParentClickView = null;
    giftParentClickView.setOnClickListener(null);
    giftParentClickView = null;
    gameServiceBtnClickView.setOnClickListener(null);
    gameServiceBtnClickView = null;
    grounpQqBtnClickView.setOnClickListener(null);
    grounpQqBtnClickView = null;
    addCommentImageClickView.setOnClickListener(null);
    addCommentImageClickView = null;
    commentMoreClickView.setOnClickListener(null);
    commentMoreClickView = null;
    llYyClickView.setOnClickListener(null);
    llYyClickView = null;
    applyFanliBtnClickView.setOnClickListener(null);
    applyFanliBtnClickView = null;
    goldHintImgClickView.setOnClickListener(null);
    goldHintImgClickView = null;
    kaifuInfoParentClickView.setOnClickListener(null);
    kaifuInfoParentClickView = null;
    rlMylibaoClickView.setOnClickListener(null);
    rlMylibaoClickView = null;
    gameTypeTextClickView.setOnClickListener(null);
    gameTypeTextClickView = null;
    gameRankTextClickView.setOnClickListener(null);
    gameRankTextClickView = null;
    gameNewTextClickView.setOnClickListener(null);
    gameNewTextClickView = null;
    llGmClickView.setOnClickListener(null);
    llGmClickView = null;
    llActivityClickView.setOnClickListener(null);
    llActivityClickView = null;
    tvHuanyihuanClickView.setOnClickListener(null);
    tvHuanyihuanClickView = null;
    llZdflClickView.setOnClickListener(null);
    llZdflClickView = null;
    // Last pair covers the view bound only for its click, the one click source that never had a
    // field on the target.
    gameLibaoParentClickView.setOnClickListener(null);
    gameLibaoParentClickView = null;
  }
}
