// Stand-in for GuideView (first-run guide overlay library): a dark mask over the whole window with a
// hole over the target view and the components placed beside it; a tap anywhere dismisses it.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The hole and each component's place are worked out once, in show, from the target's position in
 * the window relative to the decor view, so later moves of the target are not followed. A click
 * anywhere on the mask removes it and tells the listener.
 */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] t = new int[2];
        int[] d = new int[2];
        builder.targetView.getLocationInWindow(t);
        decor.getLocationInWindow(d);
        final RectF target = new RectF(t[0] - d[0], t[1] - d[1],
                t[0] - d[0] + builder.targetView.getWidth(), t[1] - d[1] + builder.targetView.getHeight());
        final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mask = new FrameLayout(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(builder.alpha << 24);
                if (builder.graphStyle == 1) canvas.drawOval(target, clear);
                else canvas.drawRect(target, clear);
            }
        };
        mask.setWillNotDraw(false);
        mask.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component c : builder.components) {
            View v = c.getView(inflater);
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            float x = target.left;
            float y = target.top;
            switch (c.getAnchor()) {
                case Component.ANCHOR_LEFT: x = target.left - w; break;
                case Component.ANCHOR_RIGHT: x = target.right; break;
                case Component.ANCHOR_BOTTOM: y = target.bottom; break;
                case Component.ANCHOR_TOP: y = target.top - h; break;
            }
            boolean vertical = c.getAnchor() == Component.ANCHOR_LEFT || c.getAnchor() == Component.ANCHOR_RIGHT;
            float free = vertical ? target.height() - h : target.width() - w;
            float shift = c.getFitPosition() == Component.FIT_END ? free
                    : c.getFitPosition() == Component.FIT_CENTER ? free / 2 : 0;
            if (vertical) y += shift;
            else x += shift;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
            // offsets are in dp, as in the library
            lp.leftMargin = (int) (x + c.getXOffset() * density);
            lp.topMargin = (int) (y + c.getYOffset() * density);
            mask.addView(v, lp);
        }
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (mask == null || mask.getParent() == null) return;
        ((ViewGroup) mask.getParent()).removeView(mask);
        if (builder.listener != null) builder.listener.onDismiss();
    }
}
