/*
 * Stores the two lists and the loading layout found under the fragment's root view, with rv_off
 * feeding timeListView and recyclerview feeding todayKFListView; unbind() nulls all three again.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the three views of WillKfFragment from act_menu_two.
 */
public class WillKfFragment_ViewBinding implements Unbinder {
  private WillKfFragment target;

  @UiThread
  public WillKfFragment_ViewBinding(final WillKfFragment target, View source) {
    this.target = target;

    target.timeListView = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'timeListView'", RecyclerView.class);
    target.todayKFListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'todayKFListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillKfFragment target = this.target;
    // The check runs before target is cleared, so only the first unbind() clears the fields and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeListView = null;
    target.todayKFListView = null;
    target.loading = null;
  }
}
