// Stand-in for DanmakuFlameMaster (bullet-comment renderer): the danmaku clock.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
