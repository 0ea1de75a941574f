package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the feed player; the per-page overlays are added as its control components.
 */
public class StandardVideoController extends BaseVideoController {
    public StandardVideoController(Context context) {
        super(context);
    }
}
