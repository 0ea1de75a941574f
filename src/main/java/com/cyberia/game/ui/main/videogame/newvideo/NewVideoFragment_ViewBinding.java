/*
 * Binds the fragment's five view fields to the views with ids rv, refreshLayout, materialheader,
 * actionBtn2 and mMyDanmakuView, and sets them back to null on unbind. findRequiredViewAsType
 * fails when a view is missing or has another type, so the layout must contain all five.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class NewVideoFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards means the binding has been cleared.
   */
  private NewVideoFragment target;

  @UiThread
  public NewVideoFragment_ViewBinding(NewVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    target.actionBtn2 = Utils.findRequiredViewAsType(source, R.id.actionBtn2, "field 'actionBtn2'", QMUIRoundButton.class);
    target.mMyDanmakuView = Utils.findRequiredViewAsType(source, R.id.mMyDanmakuView, "field 'mMyDanmakuView'", DanmakuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoFragment target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.materialheader = null;
    target.actionBtn2 = null;
    target.mMyDanmakuView = null;
  }
}
