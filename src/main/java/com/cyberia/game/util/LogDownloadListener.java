/*
 * Receives the download manager's callbacks for a task and only writes each stage to Logcat under
 * a single tag, holding no state and never changing the download.
 */
package com.cyberia.game.util;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * A download listener that only logs each event.
 */
public class LogDownloadListener extends DownloadListener {
    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        // The same tag is handed to the base listener as its identifying tag.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "onProgress: " + progress.tag + " " + progress.currentSize + "/" + progress.totalSize);
    }

    @Override
    public void onError(Progress progress) {
        // The exception goes to Log.e so its stack trace is printed too.
        Log.e(TAG, "onError: " + progress.tag, progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.d(TAG, "onFinish: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress.tag);
    }
}
