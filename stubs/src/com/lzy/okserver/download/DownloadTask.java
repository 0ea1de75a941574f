// Stand-in for OkServer (OkGo's download manager): one download. start() queues the transfer on
// OkDownload's thread pool, where OkHttp 3 writes the response into OkDownload's folder, resuming a
// part-file with a Range header; pause() stops it. Listeners hear of it on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Least time between two onProgress calls while bytes arrive. */
    private static final long REFRESH_MS = 300;

    public final Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /** Replaces any listener with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public DownloadTask extra1(Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    public DownloadTask extra2(Serializable extra) {
        progress.extra2 = extra;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Adds the download to DownloadManager's saved list. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Queues the transfer; a finished download whose file is still there only reports onFinish again. */
    public void start() {
        // OkServer throws IllegalStateException when start() comes before save(). This stub has no
        // such check and starts a download that was never saved.
        File done = progress.filePath == null ? null : new File(progress.filePath);
        if (progress.status == Progress.FINISH && done != null && done.exists()) {
            post(Event.FINISH, done);
            return;
        }
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.exception = null;
        setStatus(Progress.WAITING);
        post(Event.START, null);
        post(Event.PROGRESS, null);
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        setStatus(Progress.PAUSE);
        OkDownload.getInstance().getThreadPool().remove(this);
        if (call != null) call.cancel();
        post(Event.PROGRESS, null);
    }

    /** Stops the download, forgets it and, if asked, deletes its file. */
    public DownloadTask remove(boolean deleteFile) {
        pause();
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().getTaskMap().remove(progress.tag);
        post(Event.REMOVE, null);
        return this;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        File file = new File(progress.filePath != null ? progress.filePath
                : new File(OkDownload.getInstance().getFolder(), progress.fileName).getPath());
        progress.filePath = file.getPath();
        // Resume only when the file on disk holds exactly the bytes counted so far.
        long from = file.length() == progress.currentSize ? progress.currentSize : 0;
        Request.Builder request = progress.request.toOkHttp();
        if (from > 0) request.header("Range", "bytes=" + from + "-");
        setStatus(Progress.LOADING);
        post(Event.PROGRESS, null);
        try {
            call = OkDownload.getInstance().client.newCall(request.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                ResponseBody body = response.body();
                boolean append = response.code() == 206;
                progress.currentSize = append ? from : 0;
                progress.totalSize = body.contentLength() < 0 ? -1 : progress.currentSize + body.contentLength();
                progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                file.getAbsoluteFile().getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    long last = 0;
                    int n;
                    while (progress.status == Progress.LOADING && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        if (progress.totalSize > 0) progress.fraction = (float) progress.currentSize / progress.totalSize;
                        if (SystemClock.uptimeMillis() - last >= REFRESH_MS) {
                            last = SystemClock.uptimeMillis();
                            post(Event.PROGRESS, null);
                        }
                    }
                }
            }
            if (progress.status != Progress.LOADING) return;
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            setStatus(Progress.FINISH);
            post(Event.PROGRESS, null);
            post(Event.FINISH, file);
        } catch (IOException e) {
            if (progress.status != Progress.LOADING) return; // cancelled by pause()
            progress.exception = e;
            setStatus(Progress.ERROR);
            post(Event.PROGRESS, null);
            post(Event.ERROR, null);
        } finally {
            call = null;
        }
    }

    private void setStatus(int status) {
        progress.status = status;
        DownloadManager.getInstance().save();
    }

    private enum Event { START, PROGRESS, ERROR, FINISH, REMOVE }

    private void post(final Event event, final File file) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : new ArrayList<>(listeners.values())) {
                    switch (event) {
                        case START: l.onStart(progress); break;
                        case PROGRESS: l.onProgress(progress); break;
                        case ERROR: l.onError(progress); break;
                        case FINISH: l.onFinish(file, progress); break;
                        case REMOVE: l.onRemove(progress); break;
                    }
                }
            }
        });
    }
}
