/*
 * Binds the four @BindView fields of TradingRecordAllFragment from the inflated view and clears
 * them on unbind; the adapter, pageInfo and other fields are not touched.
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

public class TradingRecordAllFragment_ViewBinding implements Unbinder {
  private TradingRecordAllFragment target;

  /**
   * Throws with the field name if an id is missing from the layout or the view has the wrong type.
   */
  @UiThread
  public TradingRecordAllFragment_ViewBinding(TradingRecordAllFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  /**
   * A second call throws, since target is set to null on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradingRecordAllFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;
    target.fullListView = null;
  }
}
