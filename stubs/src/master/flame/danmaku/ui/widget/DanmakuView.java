// Stand-in for DanmakuFlameMaster (bullet-comment renderer): a view that keeps its bullet comments
// and its own clock, and draws each comment from its time on: scrolling right to left, or fixed at top.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Keeps the comments and a clock built on SystemClock.uptimeMillis that stands still while paused.
 * onDraw draws each comment whose time has come and whose duration has not run out, with the
 * duration scaled by scrollSpeedFactor. It keeps redrawing while running and any comment is due or
 * visible. All work happens on the calling thread and in onDraw, with no separate drawing thread
 * as in the library.
 */
public class DanmakuView extends View {
    /** How long a comment stays on screen at speed factor 1, as in the library. */
    private static final long DURATION = 3800;

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean paused = true;
    private boolean shown = true;
    private boolean finishReported;
    private long clockBase;
    private long runningSince;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        items.clear();
        items.addAll(parser.getDanmakus().getCollection());
        prepared = true;
        // The prepared callback fires synchronously, inside prepare, whereas the library prepares
        // on its own handler thread and reports afterwards.
        if (callback != null) callback.prepared();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Starts the clock from 0. */
    public void start() {
        clockBase = 0;
        paused = true;
        resume();
    }

    public void restart() {
        start();
    }

    public void pause() {
        if (paused) return;
        clockBase = getCurrentTime();
        paused = true;
    }

    public void resume() {
        if (!paused || !prepared) return;
        runningSince = SystemClock.uptimeMillis();
        paused = false;
        invalidate();
    }

    public long getCurrentTime() {
        return paused ? clockBase : clockBase + SystemClock.uptimeMillis() - runningSince;
    }

    /** With duplicate merging on, a text already kept is not added again. */
    public void addDanmaku(BaseDanmaku danmaku) {
        if (config != null && config.duplicateMerging) {
            for (BaseDanmaku d : items) if (d.text.toString().equals(danmaku.text.toString())) return;
        }
        items.add(danmaku);
        finishReported = false;
        invalidate();
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void hide() {
        shown = false;
        invalidate();
    }

    /** Stops and forgets everything; prepare is needed again. */
    public void release() {
        pause();
        items.clear();
        prepared = false;
        invalidate();
    }

    /** Wipes the drawn frame; the next frame draws again what is due. */
    public void clear() {
        invalidate();
    }

    /** Drops the comments whose time has come (those on screen and those already gone by). */
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        for (Iterator<BaseDanmaku> it = items.iterator(); it.hasNext(); ) {
            if (it.next().time <= now) it.remove();
        }
        invalidate();
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setDrawingCacheEnabled(enable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepared || !shown) return;
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) callback.updateTimer(timer);
        long duration = (long) (DURATION * config.scrollSpeedFactor);
        boolean pending = false;
        for (int i = 0; i < items.size(); i++) {
            BaseDanmaku d = items.get(i);
            long elapsed = now - d.time;
            if (elapsed < 0) pending = true;
            if (elapsed < 0 || elapsed > duration) continue;
            pending = true;
            paint.setTextSize(d.textSize * config.scaleTextSize);
            float width = paint.measureText(d.text.toString()) + 2 * d.padding;
            float lineHeight = paint.descent() - paint.ascent() + 2 * d.padding;
            Integer lines = config.maxLines.get(d.type);
            int lane = Boolean.TRUE.equals(config.preventOverlap.get(d.type)) && lines != null ? i % lines : 0;
            float left = d.type == BaseDanmaku.TYPE_FIX_TOP ? (getWidth() - width) / 2
                    : getWidth() - (getWidth() + width) * elapsed / duration;
            config.cacheStuffer.drawDanmaku(d, canvas, left, lane * lineHeight, paint);
            if (!d.shown) {
                d.shown = true;
                if (callback != null) callback.danmakuShown(d);
            }
        }
        if (!pending && !items.isEmpty() && !finishReported) {
            finishReported = true;
            if (callback != null) callback.drawingFinished();
        }
        if (!paused && pending) postInvalidateOnAnimation();
    }
}
