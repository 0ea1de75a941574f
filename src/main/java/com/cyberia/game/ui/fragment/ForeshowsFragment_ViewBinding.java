/*
 * Connects a ForeshowsFragment to the views in its layout, then disconnects them. The constructor
 * looks up each view by id under the given root view and stores it in a field of the fragment.
 * Each lookup throws if the view is missing or has the wrong type, so the layout must contain all
 * six ids. unbind nulls those fields and drops the target, so it may run only once per binding.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ForeshowsFragment_ViewBinding implements Unbinder {
    private ForeshowsFragment target;

    @UiThread
    public ForeshowsFragment_ViewBinding(ForeshowsFragment target, View source) {
        this.target = target;

        // The quoted string names the field in the error message raised when the lookup fails.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
        target.tv_myy = Utils.findRequiredViewAsType(source, R.id.tv_myy, "field 'tv_myy'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ForeshowsFragment target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding stops holding the fragment
        // either way.
        this.target = null;

        target.tradeListView = null;
        target.loading = null;
        target.refreshLayout = null;
        target.materialheader = null;
        target.tv_myy = null;
        target.ll_bottom = null;
    }
}
