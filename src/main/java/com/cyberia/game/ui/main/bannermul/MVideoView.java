package com.cyberia.game.ui.main.bannermul;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Carousel video player (a plain VideoView, declared in layouts).
 */
public class MVideoView extends VideoView {
    public MVideoView(Context context) {
        super(context);
    }

    public MVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
