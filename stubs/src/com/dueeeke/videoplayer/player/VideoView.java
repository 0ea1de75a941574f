// Stand-in for DKVideoPlayer (video player library): no media is decoded here; the view keeps the URL
// and moves through the player's play states, telling the listeners and the controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.RenderViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * With no media engine, start steps from idle through preparing and prepared to playing, pause and
 * resume switch between playing and paused, and release returns to idle. Each step goes through
 * setState to the controller and the listeners.
 */
public class VideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private int state = STATE_IDLE;
    private RenderViewFactory renderViewFactory;
    private View renderView;
    private BaseVideoController controller;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            setState(STATE_PREPARING);
            setState(STATE_PREPARED);
            setState(STATE_PLAYING);
        }
    };

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** No sound is played and playback never reaches its end here, so these change nothing. */
    public void setMute(boolean mute) {
    }

    public void setLooping(boolean looping) {
    }

    public void setRenderViewFactory(RenderViewFactory factory) {
        renderViewFactory = factory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * From idle (with a URL set): preparing, prepared, then playing, reported after start() returns
     * (posted to the main looper, as a player reports them); from paused: playing again.
     */
    public void start() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
            return;
        }
        if (state != STATE_IDLE || url == null || url.isEmpty()) return;
        if (renderView == null && renderViewFactory != null) {
            renderView = renderViewFactory.createRenderView(getContext());
            addView(renderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        state = STATE_PREPARING;
        mainHandler.post(prepared);
    }

    public void pause() {
        if (state == STATE_PLAYING) setState(STATE_PAUSED);
    }

    public void resume() {
        if (state == STATE_PAUSED) setState(STATE_PLAYING);
    }

    public void release() {
        if (state == STATE_IDLE) return;
        mainHandler.removeCallbacks(prepared);
        if (renderView != null) removeView(renderView);
        renderView = null;
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) controller.setPlayState(state);
        // Listeners only ever get onPlayStateChanged here; onPlayerStateChanged, which
        // DKVideoPlayer calls on full-screen and small-window switches, is never called by this
        // stub.
        for (OnStateChangeListener l : new ArrayList<>(listeners)) l.onPlayStateChanged(state);
    }
}
