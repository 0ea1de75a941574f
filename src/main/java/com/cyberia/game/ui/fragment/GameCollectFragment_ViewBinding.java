/*
 * Connects a GameCollectFragment to the refresh layout, header, loading layout and list in its
 * layout. The constructor fetches each view by id under the given root and throws if one is
 * missing or has the wrong type. unbind nulls those four fields and must be called at most once.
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

public class GameCollectFragment_ViewBinding implements Unbinder {
    private GameCollectFragment target;

    @UiThread
    public GameCollectFragment_ViewBinding(GameCollectFragment target, View source) {
        this.target = target;

        // The quoted string identifies the field in the exception thrown when the view is absent.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.materialheader = Utils.findRequiredViewAsType(source, R.id.materialheader, "field 'materialheader'", MaterialHeader.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GameCollectFragment target = this.target;
        // Calling unbind twice throws here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.materialheader = null;
        target.loading = null;
        target.fullListView = null;
    }
}
