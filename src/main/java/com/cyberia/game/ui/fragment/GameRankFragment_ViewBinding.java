/*
 * Binds the rank screen's views into a GameRankFragment and later releases them. The constructor
 * looks up each required view by id and writes it into the fragment's fields. It also gives the
 * four tab views a click listener that forwards to onViewClicked. unbind clears those fields and
 * listeners, and can be called only once.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.HorizontalView;

public class GameRankFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private GameRankFragment target;

  /**
   * This and the other three view fields keep their own reference so unbind can still detach the
   * listener after the fragment's field has been nulled.
   */
  private View btTabView;

  private View disTabView;

  private View h5TabView;

  private View gmTabView;

  @UiThread
  public GameRankFragment_ViewBinding(final GameRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the layout has
    // no view with this id. castView throws when the view is not a TextView, so a layout mismatch
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.bt_tab, "field 'btTab' and method 'onViewClicked'");
    target.btTab = Utils.castView(view, R.id.bt_tab, "field 'btTab'", TextView.class);
    btTabView = view;
    // All four tabs call the same onViewClicked with the tapped view, so that method must tell the
    // tabs apart from the view. The debouncing listener drops a repeat click that arrives while
    // the previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_tab, "field 'disTab' and method 'onViewClicked'");
    target.disTab = Utils.castView(view, R.id.dis_tab, "field 'disTab'", TextView.class);
    disTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_tab, "field 'h5Tab' and method 'onViewClicked'");
    target.h5Tab = Utils.castView(view, R.id.h5_tab, "field 'h5Tab'", TextView.class);
    h5TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gm_tab, "field 'gm_tab' and method 'onViewClicked'");
    target.gm_tab = Utils.castView(view, R.id.gm_tab, "field 'gm_tab'", TextView.class);
    gmTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling, so the typed lookup is enough and no extra reference is
    // kept here.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.typeSelectParent = Utils.findRequiredViewAsType(source, R.id.type_select_parent, "field 'typeSelectParent'", LinearLayout.class);
    target.classifyListView = Utils.findRequiredViewAsType(source, R.id.classifyListView, "field 'classifyListView'", HorizontalView.class);
    target.classifyParent = Utils.findRequiredViewAsType(source, R.id.classify_parent, "field 'classifyParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTab = null;
    target.disTab = null;
    target.h5Tab = null;
    target.gm_tab = null;
    target.viewPage = null;
    target.typeSelectParent = null;
    target.classifyListView = null;
    target.classifyParent = null;

    // The anonymous listeners capture the fragment. Detaching them keeps the views from still
    // pointing at the fragment after unbind.
    btTabView.setOnClickListener(null);
    btTabView = null;
    disTabView.setOnClickListener(null);
    disTabView = null;
    h5TabView.setOnClickListener(null);
    h5TabView = null;
    gmTabView.setOnClickListener(null);
    gmTabView = null;
  }
}
