// Stand-in for XPopup (popup window library): a popup that opens just below its anchor (atView)
// and shades the rest of the screen beneath it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getTopOffset(View content) {
        if (atView == null) return 0;
        int[] anchor = new int[2];
        int[] base = new int[2];
        atView.getLocationInWindow(anchor);
        content.getLocationInWindow(base);
        return anchor[1] + atView.getHeight() - base[1];
    }
}
