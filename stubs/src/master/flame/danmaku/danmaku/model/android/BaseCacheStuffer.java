// Stand-in for DanmakuFlameMaster (bullet-comment renderer): draws one bullet comment's text.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    /** Hooks around drawing; none are needed here. */
    public abstract static class Proxy {
    }

    /** Draws the comment with its top-left corner at (left, top). */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, Paint paint);
}
