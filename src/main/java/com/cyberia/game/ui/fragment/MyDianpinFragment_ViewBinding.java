/*
 * Binds MyDianpinFragment's refresh layout, header, loading overlay and expandable list to views
 * in its layout, and clears them on unbind. The list field commentListView is looked up under the
 * id fullListView. unbind nulls every bound field and the fragment reference, so a second call
 * throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyDianpinFragment_ViewBinding implements Unbinder {
  private MyDianpinFragment target;

  @UiThread
  public MyDianpinFragment_ViewBinding(MyDianpinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given type. The
    // quoted field name is used in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'commentListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDianpinFragment target = this.target;
    // Because the reference is cleared before the fields, a repeated unbind stops here with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;
    target.commentListView = null;
  }
}
