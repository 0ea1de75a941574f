package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import com.dueeeke.videoplayer.render.RenderViewFactory;

/**
 * Render surface of the full-page feed player: a TextureView that fills the page.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public View createRenderView(Context context) {
        return new TextureView(context);
    }
}
