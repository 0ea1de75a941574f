/*
 * Binds MenuFourActivity's profile menu by looking up each id in the layout under one root and
 * storing it in the matching activity field. Tappable rows, icons and labels also get a debounced
 * click listener that forwards the tapped view to the activity's onViewClicked. Display views such
 * as avatarImage, nickNameText and messageUnreadText get a field but no listener. unbind() undoes
 * both halves once; a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Fills MenuFourActivity's views from act_menu_four and sends clicks on the ids of its @OnClick
 * list to onViewClicked. unbind() reverses both.
 */
public class MenuFourActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), which is how a repeated unbind() is
   * detected.
   */
  private MenuFourActivity target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View cangcang_centerView;
  /**
   * There is one saved view per clickable id. Each must be non-null when unbind() runs, since
   * unbind() calls setOnClickListener on every one without a check.
   */
  private View accountParentView;
  private View accountSafeParentView;
  private View hdmxParentView;
  private View ll_activityView;
  private View myGiftParentView;
  private View myGameParentView;
  private View settingParentView;
  private View myJbParentView;
  private View myPtbParentView;
  private View myMsgParentView;
  private View myServiceParentView;
  private View qqQunParentView;
  private View myFlsqParentView;
  private View ll_ptjsView;
  /**
   * Holds the view of id tv_vip_center; it is named after the field vipImg, not after the id.
   */
  private View vipImgView;
  private View ll_daijinView;
  private View ll_tousuView;
  private View ll_xhhsView;
  private View ll_zhaunyiView;
  private View ll_yaoqingView;
  private View ll_qiandaoView;
  private View tv_yuekaView;
  private View tvMessageaView;
  private View tvMessagebView;

  /**
   * The activity's layout must already be set, otherwise the first required lookup throws.
   */
  @UiThread
  public MenuFourActivity_ViewBinding(MenuFourActivity target) {
    // For an activity, the decor view is the root that all the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run in declaration order, with clickable and display views interleaved. A missing id
   * or a wrong view type throws at that step, and everything bound before it stays bound. The
   * constructor never returns then, so no Unbinder exists to call unbind() on.
   */
  @UiThread
  public MenuFourActivity_ViewBinding(final MenuFourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so the same object can be cast for the field and kept
    // for the listener. The description text only feeds the exception raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.cangcang_center, "field 'cangcang_center' and method 'onViewClicked'");
    // castView throws if the layout declares this id as anything other than a LinearLayout.
    target.cangcang_center = Utils.castView(view, R.id.cangcang_center, "field 'cangcang_center'", LinearLayout.class);
    cangcang_centerView = view;
    // ButterKnife's debounce flag is static. After any debounced click, clicks on every other row
    // bound here are also ignored until the re-enable task posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class, so the view
        // keeps the activity reachable until unbind() clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'accountParent' and method 'onViewClicked'");
    target.accountParent = Utils.castView(view, R.id.account_parent, "field 'accountParent'", LinearLayout.class);
    accountParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_parent, "field 'accountSafeParent' and method 'onViewClicked'");
    target.accountSafeParent = Utils.castView(view, R.id.account_safe_parent, "field 'accountSafeParent'", LinearLayout.class);
    accountSafeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hdmx_parent, "field 'hdmxParent' and method 'onViewClicked'");
    target.hdmxParent = Utils.castView(view, R.id.hdmx_parent, "field 'hdmxParent'", LinearLayout.class);
    hdmxParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
    target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    ll_activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_gift_parent, "field 'myGiftParent' and method 'onViewClicked'");
    target.myGiftParent = Utils.castView(view, R.id.my_gift_parent, "field 'myGiftParent'", LinearLayout.class);
    myGiftParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_game_parent, "field 'myGameParent' and method 'onViewClicked'");
    target.myGameParent = Utils.castView(view, R.id.my_game_parent, "field 'myGameParent'", LinearLayout.class);
    myGameParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_parent, "field 'settingParent' and method 'onViewClicked'");
    // Unlike the rows, this id must be an ImageView in the layout; changing it to a container type
    // would fail this cast as soon as the binding is made.
    target.settingParent = Utils.castView(view, R.id.setting_parent, "field 'settingParent'", ImageView.class);
    settingParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and typed in one call and get no saved View, since nothing has
    // to be detached from them later.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    target.jbText = Utils.findRequiredViewAsType(source, R.id.jb_text, "field 'jbText'", TextView.class);
    target.rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.ptbText = Utils.findRequiredViewAsType(source, R.id.ptb_text, "field 'ptbText'", TextView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_jb_parent, "field 'myJbParent' and method 'onViewClicked'");
    target.myJbParent = Utils.castView(view, R.id.my_jb_parent, "field 'myJbParent'", LinearLayout.class);
    myJbParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ptb_parent, "field 'myPtbParent' and method 'onViewClicked'");
    target.myPtbParent = Utils.castView(view, R.id.my_ptb_parent, "field 'myPtbParent'", LinearLayout.class);
    myPtbParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_msg_parent, "field 'myMsgParent' and method 'onViewClicked'");
    // This is also an ImageView, so only taps on the icon itself reach onViewClicked.
    target.myMsgParent = Utils.castView(view, R.id.my_msg_parent, "field 'myMsgParent'", ImageView.class);
    myMsgParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // messageUnreadText gets no listener; of these two, only my_msg_parent above reacts to taps.
    target.messageUnreadText = Utils.findRequiredViewAsType(source, R.id.message_unread_text, "field 'messageUnreadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_service_parent, "field 'myServiceParent' and method 'onViewClicked'");
    target.myServiceParent = Utils.castView(view, R.id.my_service_parent, "field 'myServiceParent'", LinearLayout.class);
    myServiceParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qun_parent, "field 'qqQunParent' and method 'onViewClicked'");
    target.qqQunParent = Utils.castView(view, R.id.qq_qun_parent, "field 'qqQunParent'", LinearLayout.class);
    qqQunParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_flsq_parent, "field 'myFlsqParent' and method 'onViewClicked'");
    target.myFlsqParent = Utils.castView(view, R.id.my_flsq_parent, "field 'myFlsqParent'", LinearLayout.class);
    myFlsqParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // isMyBox is bound as a CheckBox, but this binding attaches no click or check-change handling
    // to it.
    target.isMyBox = Utils.findRequiredViewAsType(source, R.id.isMy_box, "field 'isMyBox'", CheckBox.class);
    target.test_gm_text = Utils.findRequiredViewAsType(source, R.id.test_gm_text, "field 'test_gm_text'", TextView.class);
    target.testH5text = Utils.findRequiredViewAsType(source, R.id.test_h5_text, "field 'testH5text'", TextView.class);
    // The @OnClick list names this id; onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.ll_ptjs, "field 'll_ptjs' and method 'onViewClicked'");
    target.ll_ptjs = Utils.castView(view, R.id.ll_ptjs, "field 'll_ptjs'", LinearLayout.class);
    ll_ptjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field name differ here. tv_vip_center is stored in vipImg as a
    // RelativeLayout, so a change to either side must keep the id constant and the cast type in
    // step.
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'vipImg' and method 'onViewClicked'");
    target.vipImg = Utils.castView(view, R.id.tv_vip_center, "field 'vipImg'", RelativeLayout.class);
    vipImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daijin, "field 'll_daijin' and method 'onViewClicked'");
    target.ll_daijin = Utils.castView(view, R.id.ll_daijin, "field 'll_daijin'", LinearLayout.class);
    ll_daijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tousu, "field 'll_tousu' and method 'onViewClicked'");
    target.ll_tousu = Utils.castView(view, R.id.ll_tousu, "field 'll_tousu'", LinearLayout.class);
    ll_tousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xhhs, "field 'll_xhhs' and method 'onViewClicked'");
    target.ll_xhhs = Utils.castView(view, R.id.ll_xhhs, "field 'll_xhhs'", LinearLayout.class);
    ll_xhhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhaunyi, "field 'll_zhaunyi' and method 'onViewClicked'");
    target.ll_zhaunyi = Utils.castView(view, R.id.ll_zhaunyi, "field 'll_zhaunyi'", LinearLayout.class);
    ll_zhaunyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'll_yaoqing' and method 'onViewClicked'");
    target.ll_yaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'll_yaoqing'", LinearLayout.class);
    ll_yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'll_qiandao' and method 'onViewClicked'");
    // This one is cast to RelativeLayout, not LinearLayout; the cast follows the field's declared
    // type, not the name.
    target.ll_qiandao = Utils.castView(view, R.id.ll_qiandao, "field 'll_qiandao'", RelativeLayout.class);
    ll_qiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More display views with no listener, bound between the clickable rows in the activity's
    // field order.
    target.ll_tv_phone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'll_tv_phone'", LinearLayout.class);
    target.tv_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tv_phone_text'", TextView.class);
    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
    target.tv_zqgz = Utils.findRequiredViewAsType(source, R.id.tv_zqgz, "field 'tv_zqgz'", TextView.class);
    target.rl_plays = Utils.findRequiredViewAsType(source, R.id.rl_plays, "field 'rl_plays'", RelativeLayout.class);
    target.rl_touxs = Utils.findRequiredViewAsType(source, R.id.rl_touxs, "field 'rl_touxs'", RelativeLayout.class);
    // From here the three clickable views are TextViews. Their listeners are saved like the rows'
    // so unbind() can detach them.
    view = Utils.findRequiredView(source, R.id.tv_yueka, "field 'tv_yueka' and method 'onViewClicked'");
    target.tv_yueka = Utils.castView(view, R.id.tv_yueka, "field 'tv_yueka'", TextView.class);
    tv_yuekaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessagea, "field 'tvMessagea' and method 'onViewClicked'");
    target.tvMessagea = Utils.castView(view, R.id.tvMessagea, "field 'tvMessagea'", TextView.class);
    tvMessageaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessageb, "field 'tvMessageb' and method 'onViewClicked'");
    target.tvMessageb = Utils.castView(view, R.id.tvMessageb, "field 'tvMessageb'", TextView.class);
    tvMessagebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding, so a missing tv_hy_tetle still throws after every listener above
    // is already attached.
    target.tv_hy_tetle = Utils.findRequiredViewAsType(source, R.id.tv_hy_tetle, "field 'tv_hy_tetle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFourActivity target = this.target;
    // this.target was nulled by the first call, so any second call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity stops referencing views of a
    // layout that may be torn down.
    target.cangcang_center = null;
    target.accountParent = null;
    target.accountSafeParent = null;
    target.hdmxParent = null;
    target.ll_activity = null;
    target.myGiftParent = null;
    target.myGameParent = null;
    target.settingParent = null;
    target.avatarImage = null;
    target.nickNameText = null;
    target.jbText = null;
    target.rl_play = null;
    target.play = null;
    target.ptbText = null;
    target.vipIcon = null;
    target.userNameText = null;
    target.myJbParent = null;
    target.myPtbParent = null;
    target.myMsgParent = null;
    target.messageUnreadText = null;
    target.myServiceParent = null;
    target.qqQunParent = null;
    target.myFlsqParent = null;
    target.isMyBox = null;
    target.test_gm_text = null;
    target.testH5text = null;
    target.ll_ptjs = null;
    target.vipImg = null;
    target.ll_daijin = null;
    target.ll_tousu = null;
    target.ll_xhhs = null;
    target.ll_zhaunyi = null;
    target.ll_yaoqing = null;
    target.ll_qiandao = null;
    target.ll_tv_phone = null;
    target.tv_phone_text = null;
    target.ll_user_name = null;
    target.ll_bg = null;
    target.hgIcon = null;
    target.tv_zqgz = null;
    target.rl_plays = null;
    target.rl_touxs = null;
    target.tv_yueka = null;
    target.tvMessagea = null;
    target.tvMessageb = null;
    target.tv_hy_tetle = null;

    // Listeners are removed only after the fields. Each saved view is used without a null check,
    // which holds because the constructor either assigned all of them or threw before this object
    // existed.
    cangcang_centerView.setOnClickListener(null);
    cangcang_centerView = null;
    accountParentView.setOnClickListener(null);
    accountParentView = null;
    accountSafeParentView.setOnClickListener(null);
    accountSafeParentView = null;
    hdmxParentView.setOnClickListener(null);
    hdmxParentView = null;
    ll_activityView.setOnClickListener(null);
    ll_activityView = null;
    myGiftParentView.setOnClickListener(null);
    myGiftParentView = null;
    myGameParentView.setOnClickListener(null);
    myGameParentView = null;
    settingParentView.setOnClickListener(null);
    settingParentView = null;
    myJbParentView.setOnClickListener(null);
    myJbParentView = null;
    myPtbParentView.setOnClickListener(null);
    myPtbParentView = null;
    myMsgParentView.setOnClickListener(null);
    myMsgParentView = null;
    myServiceParentView.setOnClickListener(null);
    myServiceParentView = null;
    qqQunParentView.setOnClickListener(null);
    qqQunParentView = null;
    myFlsqParentView.setOnClickListener(null);
    myFlsqParentView = null;
    ll_ptjsView.setOnClickListener(null);
    ll_ptjsView = null;
    vipImgView.setOnClickListener(null);
    vipImgView = null;
    ll_daijinView.setOnClickListener(null);
    ll_daijinView = null;
    ll_tousuView.setOnClickListener(null);
    ll_tousuView = null;
    ll_xhhsView.setOnClickListener(null);
    ll_xhhsView = null;
    ll_zhaunyiView.setOnClickListener(null);
    ll_zhaunyiView = null;
    ll_yaoqingView.setOnClickListener(null);
    ll_yaoqingView = null;
    ll_qiandaoView.setOnClickListener(null);
    ll_qiandaoView = null;
    tv_yuekaView.setOnClickListener(null);
    tv_yuekaView = null;
    tvMessageaView.setOnClickListener(null);
    tvMessageaView = null;
    // After this last step, the binding holds neither the activity nor any view.
    tvMessagebView.setOnClickListener(null);
    tvMessagebView = null;
  }
}
