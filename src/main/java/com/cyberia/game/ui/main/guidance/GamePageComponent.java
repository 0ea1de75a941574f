/*
 * Supplies the guide library with the bubble to draw over the highlighted target. The bubble is a
 * white text view built in code, anchored below the target and aligned to its start. It is given a
 * y offset of 10 and no x offset.
 */
package com.cyberia.game.ui.main.guidance;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * First-visit guide bubble of GamePageActivity, shown under the category selector.
 */
public class GamePageComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView bubble = new TextView(inflater.getContext());
        bubble.setText("点这里切换 BT、折扣、H5、GM 游戏");
        bubble.setTextColor(Color.WHITE);
        // setTextSize with a single argument takes scaled pixels (sp), so the bubble follows the
        // user's font size.
        bubble.setTextSize(15);
        return bubble;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
