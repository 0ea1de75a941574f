/*
 * Connects SearchGameActivity's annotated fields to the views with matching ids in its layout and
 * forwards clicks on the back, search and clear-history views to onViewClicked. The constructor
 * does all lookups and listener setup at once. It keeps the three clickable views so that unbind
 * can detach their listeners and clear every field. unbind can run only once: it nulls target
 * first, and a second call finds it null and throws.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Holds the bound activity until unbind, whose null check stops it from clearing twice.
 */
public class SearchGameActivity_ViewBinding implements Unbinder {
  private SearchGameActivity target;

  /**
   * The three clickable views are kept so that unbind can remove the listeners attached here.
   */
  private View view2131231886;

  private View view2131231895;

  private View view2131230906;

  @UiThread
  public SearchGameActivity_ViewBinding(SearchGameActivity target) {
    // With only the activity given, lookups start from its window's decor view, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGameActivity_ViewBinding(final SearchGameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is absent, and
    // castView checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.search_game_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.search_game_back, "field 'tvBack'", TextView.class);
    view2131231886 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    view2131231895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.homeSearchEdit = Utils.findRequiredViewAsType(source, R.id.home_search_edit, "field 'homeSearchEdit'", ClearableEditText.class);
    target.searchParent = Utils.findRequiredViewAsType(source, R.id.search_parent, "field 'searchParent'", RelativeLayout.class);
    target.gameFullListView = Utils.findRequiredViewAsType(source, R.id.game_full_list_view, "field 'gameFullListView'", ExpandListView.class);
    target.recommend_grid_view = Utils.findRequiredViewAsType(source, R.id.recommend_grid_view, "field 'recommend_grid_view'", GridView.class);
    target.history_grid_view = Utils.findRequiredViewAsType(source, R.id.history_grid_view, "field 'history_grid_view'", GridView.class);
    target.classify_grid_view = Utils.findRequiredViewAsType(source, R.id.classify_grid_view, "field 'classify_grid_view'", GridView.class);
    target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", LinearLayout.class);
    target.historyHint = Utils.findRequiredViewAsType(source, R.id.history_hint, "field 'historyHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.basket_parent, "field 'basketParent' and method 'onViewClicked'");
    target.basketParent = Utils.castView(view, R.id.basket_parent, "field 'basketParent'", LinearLayout.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendHint = Utils.findRequiredViewAsType(source, R.id.recommend_hint, "field 'recommendHint'", TextView.class);
    target.classifyHint = Utils.findRequiredViewAsType(source, R.id.classify_hint, "field 'classifyHint'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.searchText = null;
    target.homeSearchEdit = null;
    target.searchParent = null;
    target.gameFullListView = null;
    target.recommend_grid_view = null;
    target.history_grid_view = null;
    target.classify_grid_view = null;
    target.recommendParent = null;
    target.historyHint = null;
    target.basketParent = null;
    target.recommendHint = null;
    target.classifyHint = null;
    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;

    // Removing the listeners stops the views from keeping references to the listeners created
    // here, which call the activity.
    view2131231886.setOnClickListener(null);
    view2131231886 = null;
    view2131231895.setOnClickListener(null);
    view2131231895 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
  }
}
