/*
 * Binds the views of a GameCenterActivity into that activity's fields and sends clicks on six of
 * them to its single onViewClicked handler. Construction looks up every view by id and fails if
 * any is missing or has the wrong type. It keeps the six clickable views so that unbind can later
 * remove their listeners and null every bound field. Bind once on the UI thread, then call unbind
 * at most once; a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class GameCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private GameCenterActivity target;

    /**
     * The six views that get click listeners are kept only so unbind can detach those listeners;
     * views bound without a listener need no reference here.
     */
    private View backImgView;
    private View selectImgView;
    private View leftParentView;
    private View resetTextView;
    private View ensureTextView;
    private View searchEditView;

    @UiThread
    public GameCenterActivity_ViewBinding(GameCenterActivity target) {
        // Searches from the window's decor view, so every id must already be in the activity's
        // inflated content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameCenterActivity_ViewBinding(final GameCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a ViewPagerFixed;
        // the quoted field name goes into that exception message.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        // Clickable views take two steps: look the view up once as a plain View, cast it into the
        // field, keep the raw reference for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        backImgView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a
        // later main-thread message, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same handler, which must tell the views apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'");
        target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
        selectImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_parent, "field 'leftParent' and method 'onViewClicked'");
        target.leftParent = Utils.castView(view, R.id.left_parent, "field 'leftParent'", LinearLayout.class);
        leftParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are bound for field access only and get no click handling, so unbind only
        // nulls their fields.
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
        target.typeListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'typeListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.reset_text, "field 'resetText' and method 'onViewClicked'");
        target.resetText = Utils.castView(view, R.id.reset_text, "field 'resetText'", TextView.class);
        resetTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ensure_text, "field 'ensureText' and method 'onViewClicked'");
        target.ensureText = Utils.castView(view, R.id.ensure_text, "field 'ensureText'", TextView.class);
        ensureTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search EditText also routes its clicks to onViewClicked, just like the buttons.
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onViewClicked'");
        target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", EditText.class);
        searchEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchListParent = Utils.findRequiredViewAsType(source, R.id.search_list_parent, "field 'searchListParent'", LinearLayout.class);
        target.searchFullListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchFullListView'", FullListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCenterActivity target = this.target;
        // Calling unbind a second time ends here with an exception instead of acting on nulled
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.viewPage = null;
        target.backImg = null;
        target.selectImg = null;
        target.leftParent = null;
        target.rightLayout = null;
        target.typeListView = null;
        target.resetText = null;
        target.ensureText = null;
        target.search_edit = null;
        target.searchListParent = null;
        target.searchFullListView = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer reference the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        selectImgView.setOnClickListener(null);
        selectImgView = null;
        leftParentView.setOnClickListener(null);
        leftParentView = null;
        resetTextView.setOnClickListener(null);
        resetTextView = null;
        ensureTextView.setOnClickListener(null);
        ensureTextView = null;
        searchEditView.setOnClickListener(null);
        searchEditView = null;
    }
}
