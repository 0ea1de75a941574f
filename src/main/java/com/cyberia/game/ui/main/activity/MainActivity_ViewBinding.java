/*
 * Looks up MainActivity's bottom menu by id under one root view and stores each view in the
 * activity's fields. It attaches a debounced click listener to the five tab buttons, and each
 * listener forwards the tapped view to the activity's onViewClicked. The constructor must run
 * after the activity's content is set, because every lookup is required and fails on a missing id.
 * unbind() may run only once; afterwards the activity's fields are null again and the buttons no
 * longer call into it.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Fills MainActivity's views from act_main and sends clicks on the five bottom tabs to
 * onViewClicked. unbind() reverses both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which tests it to refuse a second call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View firstRadioBtnView;
  private View secondRadioBtnView;
  private View threeRadioBtnView;
  private View fourRadioBtnView;
  private View five_radio_btnView;

  /**
   * Calling this before the activity sets its content leaves the ids unfound, so the first
   * required lookup throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // For an activity, the decor view is the root that all the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order. A missing id or a view of another type throws at that step,
   * and earlier fields and listeners stay set. The constructor never returns in that case, so no
   * Unbinder exists to undo them.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the message of the exception raised when the id is absent
    // or the cast fails.
    target.firstRadioImg = Utils.findRequiredViewAsType(source, R.id.first_radio_img, "field 'firstRadioImg'", ImageView.class);
    target.firstRadioText = Utils.findRequiredViewAsType(source, R.id.first_radio_text, "field 'firstRadioText'", TextView.class);
    // Each button is looked up once, and the same View serves the typed field, the saved reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.first_radio_btn, "field 'firstRadioBtn' and method 'onViewClicked'");
    // castView throws if the layout declares this id as anything other than a LinearLayout.
    target.firstRadioBtn = Utils.castView(view, R.id.first_radio_btn, "field 'firstRadioBtn'", LinearLayout.class);
    firstRadioBtnView = view;
    // Debounced, so a rapid double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures the final target parameter, so while the listener stays on
        // the view, the view keeps the activity reachable; unbind() removes it for that reason.
        target.onViewClicked(p0);
      }
    });
    target.secondRadioImg = Utils.findRequiredViewAsType(source, R.id.second_radio_img, "field 'secondRadioImg'", ImageView.class);
    target.secondRadioText = Utils.findRequiredViewAsType(source, R.id.second_radio_text, "field 'secondRadioText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_radio_btn, "field 'secondRadioBtn' and method 'onViewClicked'");
    target.secondRadioBtn = Utils.castView(view, R.id.second_radio_btn, "field 'secondRadioBtn'", LinearLayout.class);
    secondRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.threeRadioImg = Utils.findRequiredViewAsType(source, R.id.three_radio_img, "field 'threeRadioImg'", ImageView.class);
    target.threeRadioText = Utils.findRequiredViewAsType(source, R.id.three_radio_text, "field 'threeRadioText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three_radio_btn, "field 'threeRadioBtn' and method 'onViewClicked'");
    target.threeRadioBtn = Utils.castView(view, R.id.three_radio_btn, "field 'threeRadioBtn'", LinearLayout.class);
    threeRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fourRadioImg = Utils.findRequiredViewAsType(source, R.id.four_radio_img, "field 'fourRadioImg'", ImageView.class);
    target.fourRadioText = Utils.findRequiredViewAsType(source, R.id.four_radio_text, "field 'fourRadioText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.four_radio_btn, "field 'fourRadioBtn' and method 'onViewClicked'");
    target.fourRadioBtn = Utils.castView(view, R.id.four_radio_btn, "field 'fourRadioBtn'", LinearLayout.class);
    fourRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.five_radio_img = Utils.findRequiredViewAsType(source, R.id.five_radio_img, "field 'five_radio_img'", ImageView.class);
    target.five_radio_text = Utils.findRequiredViewAsType(source, R.id.five_radio_text, "field 'five_radio_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.five_radio_btn, "field 'five_radio_btn' and method 'onViewClicked'");
    target.five_radio_btn = Utils.castView(view, R.id.five_radio_btn, "field 'five_radio_btn'", LinearLayout.class);
    five_radio_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are framework ids, not the app's R, so the layout must declare them as
    // @android:id/tabcontent and @android:id/tabs or these lookups throw.
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.menuParent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menuParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // this.target is cleared on the first call, so a repeated unbind() fails loudly here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that may no longer
    // be shown.
    target.firstRadioImg = null;
    target.firstRadioText = null;
    target.firstRadioBtn = null;
    target.secondRadioImg = null;
    target.secondRadioText = null;
    target.secondRadioBtn = null;
    target.threeRadioImg = null;
    target.threeRadioText = null;
    target.threeRadioBtn = null;
    target.fourRadioImg = null;
    target.fourRadioText = null;
    target.fourRadioBtn = null;
    target.five_radio_img = null;
    target.five_radio_text = null;
    target.five_radio_btn = null;
    target.tabcontent = null;
    target.tabs = null;
    target.menuParent = null;

    // Each saved view is dereferenced without a null check. That holds because the constructor
    // either assigned all five or threw before this object existed.
    firstRadioBtnView.setOnClickListener(null);
    firstRadioBtnView = null;
    secondRadioBtnView.setOnClickListener(null);
    secondRadioBtnView = null;
    threeRadioBtnView.setOnClickListener(null);
    threeRadioBtnView = null;
    fourRadioBtnView.setOnClickListener(null);
    fourRadioBtnView = null;
    five_radio_btnView.setOnClickListener(null);
    five_radio_btnView = null;
  }
}
