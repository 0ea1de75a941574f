/*
 * Downloads a url into a file. downFile calls start() at once on the caller's thread, then OkHttp
 * streams the body in 8 KB chunks on its own thread. The progress of each chunk, and finally
 * success or failure, is posted to the main thread. One shared instance holds the client and the
 * main-thread handler, and every callback except start() arrives through that handler in the order
 * it was posted.
 */
package com.cyberia.common.commonutils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file with OkHttp on its own thread and reports to the caller on the main thread.
 */
public class DownFileUtil {
    private static DownFileUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized DownFileUtil getInstance() {
        if (instance == null) {
            instance = new DownFileUtil();
        }
        return instance;
    }

    public void downFile(String url, final String saveFilePath, final FileDownInterface callBack) {
        callBack.start();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final File file = new File(saveFilePath);
                try {
                    if (!response.isSuccessful()) {
                        fail(callBack, "HTTP " + response.code());
                        return;
                    }
                    // contentLength() is -1 when the length is unknown, and onLoading then reports
                    // the bytes so far as max too; for example, after 8192 bytes the call is
                    // onLoading(8192, 8192, true).
                    final long max = response.body().contentLength();
                    long done = 0;
                    // Creates any missing parent folders of saveFilePath before the file is
                    // opened.
                    file.getParentFile().mkdirs();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            final long progress = done;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(max > 0 ? max : progress, progress, true);
                                }
                            });
                        }
                    } finally {
                        // Closing in finally releases the file even if a read fails; the
                        // IOException then reaches the outer catch.
                        out.close();
                    }
                    // Posted after every progress update, so on the main thread onSuccess comes
                    // after the last onLoading.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partly written file so that a failed download leaves no partial
                    // file behind.
                    file.delete();
                    fail(callBack, e.getMessage());
                } finally {
                    // Runs on every path, including the early return for a non-success code, so
                    // the connection is released.
                    response.close();
                }
            }
        });
    }

    private void fail(final FileDownInterface callBack, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(msg);
            }
        });
    }

    public interface FileDownInterface {
        void start();

        void onLoading(long max, long progress, boolean isDownloading);

        void onFailure(String error);

        void onSuccess(File file);
    }
}
