// Stand-in for DanmakuFlameMaster (bullet-comment renderer): draws a comment's text (spans drawn as
// plain text) with its shadow colour and border.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {
    @Override
    public void drawDanmaku(BaseDanmaku d, Canvas canvas, float left, float top, Paint paint) {
        String text = d.text.toString();
        float baseline = top + d.padding - paint.ascent();
        if (d.borderColor != Color.TRANSPARENT) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            border.setColor(d.borderColor);
            canvas.drawRect(left, top, left + paint.measureText(text) + 2 * d.padding,
                    top + paint.descent() - paint.ascent() + 2 * d.padding, border);
        }
        paint.setColor(d.textColor);
        paint.setShadowLayer(2f, 1f, 1f, d.textShadowColor);
        // The text is drawn as one line. DanmakuFlameMaster lays out spanned text with
        // StaticLayout, but here a line break starts no new line.
        canvas.drawText(text, left + d.padding, baseline, paint);
    }
}
