/*
 * Finds the list, the loading layout and the bottom bar under the fragment's root view and stores
 * them in the fragment's fields; unbind() later nulls them again. Each lookup throws if its id is
 * absent or of another type, so a mismatch between layout and fragment fails at bind time.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the three views of WeekNewGame10Fragment from fragment_week_top_game.
 */
public class WeekNewGame10Fragment_ViewBinding implements Unbinder {
  private WeekNewGame10Fragment target;

  @UiThread
  public WeekNewGame10Fragment_ViewBinding(final WeekNewGame10Fragment target, View source) {
    this.target = target;

    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekNewGame10Fragment target = this.target;
    // target doubles as the bound flag: a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeListView = null;
    target.loading = null;
    target.ll_bottom = null;
  }
}
