/*
 * Binds and releases the view fields of Toph5Fragment that carry @BindView. The constructor looks
 * up each id in the source view and assigns the result to the fragment; unbind clears those same
 * fields, and it can do so only once. Adapters, champion views and the other plain fields are left
 * alone.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class Toph5Fragment_ViewBinding implements Unbinder {
  private Toph5Fragment target;

  /**
   * Each lookup throws with the field name if its id is missing from the layout or the view has
   * another type, so the layout must contain all eight ids.
   */
  @UiThread
  public Toph5Fragment_ViewBinding(Toph5Fragment target, View source) {
    this.target = target;

    target.bt_ListView = Utils.findRequiredViewAsType(source, R.id.bt_ListView, "field 'bt_ListView'", ListView.class);
    target.zk_ListView = Utils.findRequiredViewAsType(source, R.id.zk_ListView, "field 'zk_ListView'", ListView.class);
    target.h5_ListView = Utils.findRequiredViewAsType(source, R.id.h5_ListView, "field 'h5_ListView'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  /**
   * A second call throws, because target is cleared on the first; the fragment's view fields are
   * set to null so the views are no longer held.
   */
  @Override
  @CallSuper
  public void unbind() {
    Toph5Fragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bt_ListView = null;
    target.zk_ListView = null;
    target.h5_ListView = null;
    target.noDataView = null;
    target.contentParent = null;
    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;
  }
}
