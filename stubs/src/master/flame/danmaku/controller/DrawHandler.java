// Stand-in for DanmakuFlameMaster (bullet-comment renderer): the renderer's callback type.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        /** The view is prepared and may be started. */
        void prepared();

        /** Called on every drawn frame with the danmaku clock. */
        void updateTimer(DanmakuTimer timer);

        /** An item came on screen for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every kept item has crossed the screen. */
        void drawingFinished();
    }
}
