// Stand-in for Reyun Tracking (install/ad attribution analytics): the exit is only written to the log.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {
    public static void exitSdk() {
        Log.i("Tracking", "exitSdk");
    }
}
