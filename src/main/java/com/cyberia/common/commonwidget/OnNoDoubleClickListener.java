package com.cyberia.common.commonwidget;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops clicks that come within 1 s of the last one passed on.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_DELAY = 1000;
    private long lastClickTime = -MIN_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
