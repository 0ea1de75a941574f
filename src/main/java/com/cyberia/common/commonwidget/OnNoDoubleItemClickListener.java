/*
 * Each listener instance keeps its own time of the last accepted click. Dropped clicks leave that
 * time unchanged, so a burst of taps lets one through per second.
 */
package com.cyberia.common.commonwidget;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Drops item clicks that come within 1 s of the last one passed on.
 */
public abstract class OnNoDoubleItemClickListener implements AdapterView.OnItemClickListener {
    private static final long MIN_DELAY = 1000;
    /**
     * Starting at -1000 lets the first click through. With the monotonic elapsedRealtime clock,
     * clicks at 5000, 5600 and 6000 pass, drop and pass.
     */
    private long lastClickTime = -MIN_DELAY;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            onNoDoubleClick(parent, view, position, id);
        }
    }

    protected abstract void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id);
}
