/*
 * Connects TopBtFragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the matching fragment field, and routes clicks on the three sort labels to onViewClicked.
 * unbind undoes this by nulling those fields and removing the click listeners. The label views are
 * also kept here, since unbind needs them after the fragment's fields are cleared.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TopBtFragment_ViewBinding implements Unbinder {
  private TopBtFragment target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View morenView;
  private View newView;
  private View hotView;

  @UiThread
  public TopBtFragment_ViewBinding(final TopBtFragment fragment, View source) {
    target = fragment;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails here at bind time.
    fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
    fragment.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    fragment.lv_fl = Utils.findRequiredViewAsType(source, R.id.lv_fl, "field 'lv_fl'", ListView.class);
    View view;
    // The description string names both the field and the method, so an error about a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tvMoren' and method 'onViewClicked'");
    fragment.tvMoren = Utils.castView(view, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    morenView = view;
    // The debouncing listener drops a click that lands while an earlier one is still being
    // handled, so a fast double tap does not fire two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    fragment.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    fragment.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBtFragment target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.materialheader = null;
    target.loading = null;
    target.lv_fl = null;
    target.tvMoren = null;
    target.tvNew = null;
    target.tvHot = null;

    // Removing the listeners stops the views from holding references to the fragment after
    // unbinding.
    morenView.setOnClickListener(null);
    morenView = null;
    newView.setOnClickListener(null);
    newView = null;
    hotView.setOnClickListener(null);
    hotView = null;
  }
}
