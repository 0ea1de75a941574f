/*
 * Fills articlesFragment's list, refresh container, material header and loading layout from the
 * given root; the list is an ExpandListView and the container a SmartRefreshLayout, and a missing
 * or mistyped id throws while binding. unbind() clears the four fields.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the four views of articlesFragment from fragment_foreshowc.
 */
public class articlesFragment_ViewBinding implements Unbinder {
  private articlesFragment target;

  @UiThread
  public articlesFragment_ViewBinding(final articlesFragment target, View source) {
    // No listeners are attached here, so unbind() only has fields to clear.
    this.target = target;

    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    articlesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() throws instead of nulling the fields twice.
    this.target = null;

    target.tradeListView = null;
    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;
  }
}
