// Stand-in for OkGo (HTTP request library over OkHttp): the state of one download, as saved by
// DownloadManager and handed to the download listeners.
package com.lzy.okgo.model;

import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public PostRequest<?> request;
    public volatile int status = NONE;
    public String fileName;
    /** Set when the download first starts: the file inside OkDownload's folder. */
    public String filePath;
    /** Bytes so far and in all (-1 while unknown); fraction is their ratio, 0 to 1. */
    public long currentSize;
    public long totalSize = -1;
    public float fraction;
    public Serializable extra1;
    public Serializable extra2;
    /** Why the last attempt failed (status ERROR). */
    public transient Throwable exception;
}
