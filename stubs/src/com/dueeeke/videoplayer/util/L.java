// Stand-in for DKVideoPlayer (video player library): its debug logger.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    public static void i(String msg) {
        Log.i("DKPlayer", msg);
    }
}
