// Stand-in for Baidu Mobile Statistics (page-visit analytics service): visits are only written to the log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void onResume(Context context) {
        Log.i("StatService", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("StatService", "pause " + context.getClass().getSimpleName());
    }
}
