/*
 * Binds the five views of the history list layout into a HistoryKfFragment and clears them again
 * on unbind. None of them gets a click listener, so no view references are kept here.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class HistoryKfFragment_ViewBinding implements Unbinder {
  private HistoryKfFragment target;

  /**
   * Must run on the main thread after inflation. A missing id or a wrong widget type throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public HistoryKfFragment_ViewBinding(HistoryKfFragment target, View source) {
    this.target = target;

    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryKfFragment target = this.target;
    // unbind works once: the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_time = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;
  }
}
