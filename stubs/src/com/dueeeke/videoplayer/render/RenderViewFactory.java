// Stand-in for DKVideoPlayer (video player library): makes the surface view the video is drawn on.
package com.dueeeke.videoplayer.render;

import android.content.Context;
import android.view.View;

public abstract class RenderViewFactory {
    public abstract View createRenderView(Context context);
}
