/*
 * Looks up fifteen views of GamePageActivity under one root and stores them in its fields. Six of
 * these views also get a debouncing click listener that forwards the clicked view to the
 * activity's onViewClicked. Those six are also kept here, because unbind() must detach their
 * listeners after it has cleared the activity's fields. One binding serves one bind and one
 * unbind; a second unbind throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

/**
 * Fills GamePageActivity's views from act_game_page and sends clicks on the category selector,
 * the three page tabs, download and search to onViewClicked. unbind() reverses both.
 */
public class GamePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null to detect a second call.
   */
  private GamePageActivity target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View rl_downView;
  private View game_type_parentView;
  private View gameRankTextView;
  private View gameNewTextView;
  private View ll_selgameView;
  private View rl_searchView;

  @UiThread
  public GamePageActivity_ViewBinding(GamePageActivity target) {
    // For an activity, the decor view is the root that all the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or has the wrong type, naming the
   * field in the message, so a layout change shows up here at bind time rather than later.
   */
  @UiThread
  public GamePageActivity_ViewBinding(final GamePageActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tv_gmlaxia = Utils.findRequiredViewAsType(source, R.id.tv_gmlaxia, "field 'tv_gmlaxia'", TextView.class);
    // For clickable views the view is fetched once as a plain View and then cast for the field.
    // This way the same instance gets the listener and is remembered for unbind. The description
    // names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.rl_down, "field 'rl_down' and method 'onViewClicked'");
    target.rl_down = Utils.castView(view, R.id.rl_down, "field 'rl_down'", RelativeLayout.class);
    rl_downView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    // Bound as a plain View, so no cast is done.
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'game_type_parent' and method 'onViewClicked'");
    target.game_type_parent = Utils.castView(view, R.id.game_type_parent, "field 'game_type_parent'", LinearLayout.class);
    game_type_parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    gameRankTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gameRankView and gameNewView, like gameTypeView, get no listener; only the text and parent
    // views take clicks.
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    view = Utils.findRequiredView(source, R.id.game_new_text, "field 'gameNewText' and method 'onViewClicked'");
    target.gameNewText = Utils.castView(view, R.id.game_new_text, "field 'gameNewText'", TextView.class);
    gameNewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameNewView = Utils.findRequiredView(source, R.id.game_new_view, "field 'gameNewView'");
    view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
    target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
    ll_selgameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tetle = Utils.findRequiredViewAsType(source, R.id.ll_tetle, "field 'll_tetle'", LinearLayout.class);
    target.tv_fenghe = Utils.findRequiredViewAsType(source, R.id.tv_fenghe, "field 'tv_fenghe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rl_searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity's fields are cleared first; then each remembered view loses its listener, which
   * had held the activity through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    GamePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a second unbind() throws even if this one stops
    // halfway.
    this.target = null;

    target.title_text = null;
    target.tv_gmlaxia = null;
    target.rl_down = null;
    target.viewPage = null;
    target.gameTypeText = null;
    target.gameTypeView = null;
    target.game_type_parent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.gameNewText = null;
    target.gameNewView = null;
    target.ll_selgame = null;
    target.ll_tetle = null;
    target.tv_fenghe = null;
    target.rl_search = null;

    rl_downView.setOnClickListener(null);
    rl_downView = null;
    game_type_parentView.setOnClickListener(null);
    game_type_parentView = null;
    gameRankTextView.setOnClickListener(null);
    gameRankTextView = null;
    gameNewTextView.setOnClickListener(null);
    gameNewTextView = null;
    ll_selgameView.setOnClickListener(null);
    ll_selgameView = null;
    rl_searchView.setOnClickListener(null);
    rl_searchView = null;
  }
}
