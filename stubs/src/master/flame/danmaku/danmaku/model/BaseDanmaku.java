// Stand-in for DanmakuFlameMaster (bullet-comment renderer): one bullet comment.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public CharSequence text;
    public int padding;
    public byte priority;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    /** When it appears, in ms of the danmaku clock. */
    public long time;
    /** Whether it has been shown once (for DrawHandler.Callback.danmakuShown). */
    public boolean shown;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
