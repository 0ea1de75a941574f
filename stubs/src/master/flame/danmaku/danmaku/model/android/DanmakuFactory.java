// Stand-in for DanmakuFlameMaster (bullet-comment renderer): makes bullet comments of a kind.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** Null for a kind the renderer does not draw. */
    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP) return null;
        return new BaseDanmaku(type);
    }
}
