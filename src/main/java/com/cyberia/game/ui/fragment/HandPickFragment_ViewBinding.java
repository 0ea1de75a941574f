/*
 * Connects a HandPickFragment to its inflated layout. Each required view is looked up by id,
 * checked against the expected widget type and written into the fragment's fields. Ten of them,
 * from the five LinearLayout entries to the search and share texts, also get a debounced click
 * listener that passes the tapped view to the fragment's single onViewClicked. A reference to each
 * clickable view is kept here so unbind can remove its listener. unbind clears every field and may
 * be called only once per binding.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.game.R;
import com.cyberia.game.util.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class HandPickFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private HandPickFragment target;

  /**
   * Each of the ten fields below holds the same object as the matching fragment field. Listener
   * removal therefore does not depend on the fragment fields, which unbind nulls first.
   */
  private View llXinyouView;

  private View llVipView;

  private View zhjyView;

  private View llLjzxView;

  private View llZkView;

  private View signImageView;

  private View homeSearchEditView;

  private View homeSearchEditView1;

  private View shareImgView;

  private View shareImgView1;

  /**
   * Must run on the main thread with source holding every id below. A missing id or a wrong widget
   * type throws IllegalStateException with the quoted field description. Views bound before that
   * failure stay set on the fragment.
   */
  @UiThread
  public HandPickFragment_ViewBinding(final HandPickFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_xinyou, "field 'll_xinyou' and method 'onViewClicked'");
    target.ll_xinyou = Utils.castView(view, R.id.ll_xinyou, "field 'll_xinyou'", LinearLayout.class);
    llXinyouView = view;
    // Every clickable view repeats this forwarding. onViewClicked receives the view itself, so it
    // has to tell the ten sources apart by id or identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhjy, "field 'zhjy' and method 'onViewClicked'");
    target.zhjy = Utils.castView(view, R.id.zhjy, "field 'zhjy'", LinearLayout.class);
    zhjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ljzx, "field 'll_ljzx' and method 'onViewClicked'");
    target.ll_ljzx = Utils.castView(view, R.id.ll_ljzx, "field 'll_ljzx'", LinearLayout.class);
    llLjzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zk, "field 'll_zk' and method 'onViewClicked'");
    target.ll_zk = Utils.castView(view, R.id.ll_zk, "field 'll_zk'", LinearLayout.class);
    llZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: the typed lookup finds and casts in one call. Nothing is kept here
    // because there is no listener to remove.
    target.banner_main_zbtj = Utils.findRequiredViewAsType(source, R.id.banner_main_zbtj, "field 'banner_main_zbtj'", BGABanner.class);
    target.iv_bga_one = Utils.findRequiredViewAsType(source, R.id.iv_bga_one, "field 'iv_bga_one'", ImageView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.down_text = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'down_text'", TextView.class);
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
    target.game_top_parent = Utils.findRequiredViewAsType(source, R.id.game_top_parent, "field 'game_top_parent'", LinearLayout.class);
    target.tv_zbname = Utils.findRequiredViewAsType(source, R.id.tv_zbname, "field 'tv_zbname'", TextView.class);
    target.ll_biaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
    target.rl_zbtj = Utils.findRequiredViewAsType(source, R.id.rl_zbtj, "field 'rl_zbtj'", RelativeLayout.class);
    // Click bindings resume here. Order matters only in that a failing lookup stops binding every
    // view after it.
    view = Utils.findRequiredView(source, R.id.sign_image, "field 'signImage' and method 'onViewClicked'");
    target.signImage = Utils.castView(view, R.id.sign_image, "field 'signImage'", ImageView.class);
    signImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", TextView.class);
    homeSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_edit1, "field 'homeSearchEdit1' and method 'onViewClicked'");
    target.homeSearchEdit1 = Utils.castView(view, R.id.home_search_edit1, "field 'homeSearchEdit1'", TextView.class);
    homeSearchEditView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'onViewClicked'");
    // share_img and share_img1 are cast to TextView, so the layout must declare a TextView or a
    // subclass under these ids.
    target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", TextView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img1, "field 'share_img1' and method 'onViewClicked'");
    target.share_img1 = Utils.castView(view, R.id.share_img1, "field 'share_img1'", TextView.class);
    shareImgView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names do not match their ids here. game_name reads tv_game_name and game_intro reads
    // tv_game_js. These are separate from gameName and gameIntro, which were bound from game_name
    // and game_intro above, so two similarly named pairs point at different views.
    target.game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'game_name'", TextView.class);
    target.game_intro = Utils.findRequiredViewAsType(source, R.id.tv_game_js, "field 'game_intro'", TextView.class);
    target.intro_text = Utils.findRequiredViewAsType(source, R.id.tv_game_nr, "field 'intro_text'", TextView.class);
    target.tv_new_hd = Utils.findRequiredViewAsType(source, R.id.tv_new_hd, "field 'tv_new_hd'", TextView.class);
    target.tv_jimg = Utils.findRequiredViewAsType(source, R.id.tv_jimg, "field 'tv_jimg'", TextView.class);
    target.welfare_parent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfare_parent'", LinearLayout.class);
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", ImageView.class);
    // The cast needs MyRecyclerView at this id; a plain RecyclerView in the layout would fail the
    // type check.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPickFragment target = this.target;
    // The first call nulls target, so a second call throws here before reaching the listener
    // fields below, which would then already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the view hierarchy after unbind.
    target.ll_xinyou = null;
    target.ll_vip = null;
    target.zhjy = null;
    target.ll_ljzx = null;
    target.ll_zk = null;
    target.banner_main_zbtj = null;
    target.iv_bga_one = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.down_text = null;
    target.downBtn = null;
    target.game_top_parent = null;
    target.tv_zbname = null;
    target.ll_biaoqian = null;
    target.rl_zbtj = null;
    target.signImage = null;
    target.homeSearchEdit = null;
    target.homeSearchEdit1 = null;
    target.share_img = null;
    target.share_img1 = null;
    target.game_name = null;
    target.game_intro = null;
    target.intro_text = null;
    target.tv_new_hd = null;
    target.tv_jimg = null;
    target.welfare_parent = null;
    target.iv_game_img = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.appbar = null;
    target.loading = null;

    // Each listener is an anonymous class holding the fragment, so it is removed before the
    // reference is dropped. Otherwise the view would still point back at the fragment.
    llXinyouView.setOnClickListener(null);
    llXinyouView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    zhjyView.setOnClickListener(null);
    zhjyView = null;
    llLjzxView.setOnClickListener(null);
    llLjzxView = null;
    llZkView.setOnClickListener(null);
    llZkView = null;
    signImageView.setOnClickListener(null);
    signImageView = null;
    homeSearchEditView.setOnClickListener(null);
    homeSearchEditView = null;
    homeSearchEditView1.setOnClickListener(null);
    homeSearchEditView1 = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    shareImgView1.setOnClickListener(null);
    shareImgView1 = null;
  }
}
