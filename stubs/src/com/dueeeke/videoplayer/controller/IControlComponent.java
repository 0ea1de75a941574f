// Stand-in for DKVideoPlayer (video player library): a control overlay told about play-state changes.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    View getView();

    void onPlayStateChanged(int playState);
}
