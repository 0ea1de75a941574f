/*
 * Binds XiaoFeiFragment's four view fields by id from the inflated root view and sets them to null
 * on unbind. Every id is required, so a layout without one of them fails during binding.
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

public class XiaoFeiFragment_ViewBinding implements Unbinder {
  private XiaoFeiFragment target;

  @UiThread
  public XiaoFeiFragment_ViewBinding(XiaoFeiFragment target, View source) {
    this.target = target;

    // Each lookup casts the view to the field's type, and the error names the field when the id is
    // absent or the type differs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoFeiFragment target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;
    target.fullListView = null;
  }
}
