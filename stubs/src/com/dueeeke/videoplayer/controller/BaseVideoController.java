// Stand-in for DKVideoPlayer (video player library): the controller layer over a VideoView; it hands
// each play state to its control components.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();

    public BaseVideoController(Context context) {
        super(context);
    }

    /** A private component lives elsewhere in the screen; only the others are shown on the controller. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (components.contains(component)) return;
        components.add(component);
        if (!isPrivate) addView(component.getView(), 0);
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : components) c.onPlayStateChanged(playState);
    }
}
